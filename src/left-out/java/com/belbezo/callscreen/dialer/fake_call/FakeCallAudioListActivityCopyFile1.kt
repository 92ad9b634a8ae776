/*
 * Continuation for activity.copyFile that keeps the label and result it reads; on resumption it
 * stores the result, sets label's sign bit and calls copyFile again with null arguments and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belbezo.callscreen.dialer.fake_call

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FakeCallAudioListActivityCopyFile1(val activity : FakeCallAudioListActivity, continuation : Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the call as a resumption
        label=label or Int.MIN_VALUE
        return activity.copyFile(null,null,this)
    }
}
