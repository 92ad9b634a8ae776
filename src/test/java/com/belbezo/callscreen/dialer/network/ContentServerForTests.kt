package com.belbezo.callscreen.dialer.network

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.Socket

/** Starts the content-server stand-in (stubs/server) on loopback once per test JVM. */
object ContentServerForTests {
    const val URL = "http://127.0.0.1:8089/"

    private fun up() = try { Socket(InetAddress.getLoopbackAddress(), 8089).close(); true } catch (e: Exception) { false }

    @Synchronized
    fun start(): String {
        if (up()) return URL
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/ContentServer.java", "8089")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(300) { if (up()) return URL; Thread.sleep(100) }
        error("content server did not start")
    }

    /** Runs the main looper (with its delayed posts) until [done] holds, for up to 10 s. */
    fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }
}
