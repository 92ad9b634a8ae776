/*
 * Does Telecom's part for CallService tests: android.telecom.Call objects are built through hidden
 * constructors and Robolectric shadows and share one InCallAdapter whose binder interface is a
 * dynamic proxy. Every command a call sends passes through the proxy, which appends its name and
 * arguments to commands and the addressed call id to targets at the same index; sentTo pairs them
 * back up by that index. add, setConference and remove all use the lazily created service, so the
 * first of them starts it, and setConference also reaches into the service's Phone and the calls'
 * hidden fields.
 */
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
    /**
     * Entries look like a method name followed by the non-id arguments in brackets, in the order
     * the commands were sent.
     */
    val commands = mutableListOf<String>()
    /** The Telecom call id each command in [commands] was addressed to, in the same order. */
    private val targets = mutableListOf<Any?>()
    /**
     * Gives each new call a distinct id: call0, call1 and so on.
     */
    private var nextId = 0

    private val adapter: InCallAdapter by lazy {
        // The adapter interface is internal and not on the compile classpath, so it is loaded by
        // name.
        val iface = Class.forName("com.android.internal.telecom.IInCallAdapter")
        // Object methods are answered directly so hashing or printing the proxy is never recorded
        // as a command.
        val proxy = Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
                "hashCode" -> 0; "equals" -> false; else -> "IInCallAdapter"
            }
            // The first argument is the call id and is dropped here; a method answerCall called
            // with ("call0", 0) is recorded as "answerCall(0)", and one without arguments as its
            // bare name.
            commands.add(method.name + (args?.drop(1)?.joinToString(",", "(", ")") ?: ""))
            targets.add(args?.firstOrNull())
            // Returning null treats every recorded method as void.
            null
        }
        // InCallAdapter's constructor taking that interface is not public, so it is called by
        // reflection.
        ReflectionHelpers.callConstructor(InCallAdapter::class.java, ClassParameter(iface, proxy))
    }

    /**
     * Created on first use and shared by every call of this instance.
     */
    val service: CallService by lazy { Robolectric.setupService(CallService::class.java) }

    fun newCall(state: Int, number: String): Call {
        // Call's public constructors are hidden, so this one is called by reflection; the Phone
        // starts null and is only set by setConference.
        val call = ReflectionHelpers.callConstructor(
            Call::class.java,
            ClassParameter(android.telecom.Phone::class.java, null),
            ClassParameter(String::class.java, "call${nextId++}"),
            ClassParameter(InCallAdapter::class.java, adapter),
            ClassParameter(String::class.java, "com.belbezo.callscreen.dialer"),
            ClassParameter(Int::class.javaPrimitiveType, 34)
        )
        val details = Shadow.newInstanceOf(Call.Details::class.java)
        // Handle and state are set on the Details as well as the shadow, so code reading
        // call.details sees the same number and state.
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null))
        ReflectionHelpers.setField(details, "mState", state)
        Shadow.extract<ShadowCall>(call).setDetails(details)
        Shadow.extract<ShadowCall>(call).setState(state)
        return call
    }

    /** Telecom adds the call to the service's list, then tells the service. */
    fun add(call: Call): Call {
        // The shadow's call list is updated before onCallAdded, so the service already finds the
        // call among its calls when it is told.
        Shadow.extract<ShadowInCallService>(service as InCallService).addCall(call)
        service.onCallAdded(call)
        return call
    }

    fun setState(call: Call, state: Int) {
        Shadow.extract<ShadowCall>(call).setState(state)
        // Setting the state alone notifies nobody; triggerStateChanged then calls the registered
        // callbacks with the new state.
        Shadow.extract<ShadowCall>(call).triggerStateChanged(state)
    }

    /** The commands sent for [call]. */
    fun sentTo(call: Call): List<String> =
        commands.filterIndexed { i, _ -> targets[i] == Shadow.extract<ShadowCall>(call).id }

    /**
     * Telecom's view of a conference: [conference] gets its property and exactly [children] as
     * participants (calls no longer listed leave it).
     */
    fun setConference(conference: Call, vararg children: Call) {
        // setConference works on the service's own Phone and its id-to-call map, the structures
        // Call uses to turn child ids into Call objects.
        val phone = ReflectionHelpers.getField<android.telecom.Phone>(service, "mPhone")
        val byId = ReflectionHelpers.getField<MutableMap<String, Call>>(phone, "mCallByTelecomCallId")
        val ids = ReflectionHelpers.getField<MutableList<String>>(conference, "mChildrenIds")
        // Clears the parent of every previous child, so calls missing from the new list leave the
        // conference.
        ids.forEach { byId[it]?.let { old -> ReflectionHelpers.setField(old, "mParentId", null) } }
        ids.clear()
        // Resets the cached child list so the next getChildren rebuilds it from the new ids.
        ReflectionHelpers.setField(conference, "mChildrenCached", false)
        // Replaces all property bits with PROPERTY_CONFERENCE alone.
        ReflectionHelpers.setField(conference.details, "mCallProperties", Call.Details.PROPERTY_CONFERENCE)
        for (call in listOf(conference, *children)) {
            // The conference and each child must be in the map under their ids and share the
            // Phone, otherwise child ids cannot be resolved to calls.
            byId[Shadow.extract<ShadowCall>(call).id] = call
            ReflectionHelpers.setField(call, "mPhone", phone)
        }
        for (child in children) {
            ids.add(Shadow.extract<ShadowCall>(child).id)
            ReflectionHelpers.setField(child, "mParentId", Shadow.extract<ShadowCall>(conference).id)
        }
    }

    fun remove(call: Call) {
        // Mirrors add in the same order: first off the shadow's list, then onCallRemoved.
        Shadow.extract<ShadowInCallService>(service as InCallService).removeCall(call)
        service.onCallRemoved(call)
    }
}
