/*
 * Applies the settings-indicator state to DialerActivity's views. True shows viewSetting with the
 * unselected footer colour, while false or null hides it and uses the selected colour.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.view.View
import com.belbezo.callscreen.dialer.R

class DialerActivityOnCreateBlock(
    private val needToShow: Boolean?,
    private val activity: DialerActivity,
) {

    fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is rethrown here before any view is changed.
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
}
