package com.belbezo.callscreen.dialer.dialer_feature

import android.view.View
import com.belbezo.callscreen.dialer.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * This coroutine body toggles the settings indicator and the footer color; a null needToShow is
 * treated like false.
 */
class DialerActivityOnCreateBlock(
    private val needToShow: Boolean?,
    private val activity: DialerActivity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>,
    ): Any? {
        // It runs synchronously on a fresh copy and never suspends, which is why Unit is returned
        // directly.
        val block = create(scope, completion) as DialerActivityOnCreateBlock
        block.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any exception carried in the resumed result is rethrown before the views are touched.
        result.getOrThrow()
        if (needToShow == true) {
            activity.binding.viewSetting.visibility = View.VISIBLE
            activity.binding.mainFooter.setBackgroundColor(
                activity.getColor(R.color.dialer_unselected_navigation_color)
            )
        } else {
            activity.binding.viewSetting.visibility = View.GONE
            activity.binding.mainFooter.setBackgroundColor(
                activity.getColor(R.color.dialer_selected_navigation_color)
            )
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DialerActivityOnCreateBlock(needToShow, activity, completion as Continuation<Any?>)
    }
}
