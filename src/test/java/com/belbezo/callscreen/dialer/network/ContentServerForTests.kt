/*
 * Launches a Java source-file server as a child process once per JVM and gives tests its base URL.
 * start caches that URL so later calls reuse the same process. A shutdown hook destroys the
 * process when the JVM exits. await lets tests wait on asynchronous app work by advancing
 * Robolectric's main looper.
 */
package com.belbezo.callscreen.dialer.network

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * Starts the content-server stand-in (stubs/server) on loopback once per test JVM, on a free port
 * so that test runs side by side do not share one server.
 */
object ContentServerForTests {
    private var url: String? = null

    /**
     * The server counts as up once a TCP connection to the port succeeds; any exception means not
     * yet.
     */
    private fun up(port: Int) = try { Socket(InetAddress.getLoopbackAddress(), port).close(); true } catch (e: Exception) { false }

    /** Returns the server's base URL, as the remote-config `url` setting gives it. */
    @Synchronized
    fun start(): String {
        url?.let { return it }
        // Binding port 0 lets the OS pick a free port. The socket is closed right away so the
        // server can take that port.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // Uses the java binary of the running JVM. The source path is relative, so tests must run
        // from the directory that holds stubs/server.
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/ContentServer.java", port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Polls 300 times at 100 ms intervals, about 30 s, before failing with
        // IllegalStateException.
        repeat(300) {
            if (up(port)) return "http://127.0.0.1:$port/".also { url = it }
            Thread.sleep(100)
        }
        error("content server did not start")
    }

    /** Runs the main looper (with its delayed posts) until [done] holds, for up to 10 s. */
    fun await(done: () -> Boolean) {
        repeat(200) {
            // Each round moves the paused main looper's clock forward 100 ms, running delayed
            // posts that come due. It then sleeps 50 ms so background threads can progress. 200
            // rounds advance the looper 20 s in total.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }
}
