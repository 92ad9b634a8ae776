package com.belbezo.callscreen.dialer.service

import android.net.Uri
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.InCallService
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCall
import org.robolectric.shadows.ShadowInCallService
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

/**
 * Does Telecom's part in tests: binds CallService, builds android.telecom.Call objects whose
 * commands (answer, reject, disconnect, DTMF...) are recorded in [commands].
 */
class TestCalls {
    val commands = mutableListOf<String>()
    private var nextId = 0

    private val adapter: InCallAdapter by lazy {
        val iface = Class.forName("com.android.internal.telecom.IInCallAdapter")
        val proxy = Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
                "hashCode" -> 0; "equals" -> false; else -> "IInCallAdapter"
            }
            commands.add(method.name + (args?.drop(1)?.joinToString(",", "(", ")") ?: ""))
            null
        }
        ReflectionHelpers.callConstructor(InCallAdapter::class.java, ClassParameter(iface, proxy))
    }

    val service: CallService by lazy { Robolectric.setupService(CallService::class.java) }

    fun newCall(state: Int, number: String): Call {
        val call = ReflectionHelpers.callConstructor(
            Call::class.java,
            ClassParameter(android.telecom.Phone::class.java, null),
            ClassParameter(String::class.java, "call${nextId++}"),
            ClassParameter(InCallAdapter::class.java, adapter),
            ClassParameter(String::class.java, "com.belbezo.callscreen.dialer"),
            ClassParameter(Int::class.javaPrimitiveType, 34)
        )
        val details = Shadow.newInstanceOf(Call.Details::class.java)
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null))
        ReflectionHelpers.setField(details, "mState", state)
        Shadow.extract<ShadowCall>(call).setDetails(details)
        Shadow.extract<ShadowCall>(call).setState(state)
        return call
    }

    /** Telecom adds the call to the service's list, then tells the service. */
    fun add(call: Call): Call {
        Shadow.extract<ShadowInCallService>(service as InCallService).addCall(call)
        service.onCallAdded(call)
        return call
    }

    fun setState(call: Call, state: Int) {
        Shadow.extract<ShadowCall>(call).setState(state)
        Shadow.extract<ShadowCall>(call).triggerStateChanged(state)
    }

    fun remove(call: Call) {
        Shadow.extract<ShadowInCallService>(service as InCallService).removeCall(call)
        service.onCallRemoved(call)
    }
}
