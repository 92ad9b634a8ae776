/*
 * Gives a snackbar action a listener bound to that same snackbar, so a tap on the action closes
 * it.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Every id, including unknown ones, only dismisses the snackbar, so the id has no effect on
 * behaviour.
 */
class SnackbarDismissClickListener(private val snackbar: Snackbar, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 to 8 have their own branches and else takes every other value, negative ones
        // included; all end in the same dismiss.
        when(id) {
            8 -> {snackbar.dismiss()}
            7 -> {snackbar.dismiss()}
            6 -> {snackbar.dismiss()}
            5 -> {snackbar.dismiss()}
            4 -> {snackbar.dismiss()}
            3 -> {snackbar.dismiss()}
            2 -> {snackbar.dismiss()}
            1 -> {snackbar.dismiss()}
            0 -> {snackbar.dismiss()}
            else -> {snackbar.dismiss()}
        }
    }
}
