/*
 * Marks a phone-number data row as super-primary in the background, using the
 * "phone_number_data_id" extra, or -1 when it is missing; any exception is printed and dropped.
 */
package com.belbezo.callscreen.dialer.service

import android.content.Intent

import androidx.core.app.JobIntentService

import com.belbezo.callscreen.dialer.utils.FunctionHelper

class ContactUpdateService : JobIntentService(){

    override fun onHandleWork(intent: Intent) {
        try {
            FunctionHelper.setSuperPrimary(this, intent.getLongExtra("phone_number_data_id", -1L))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
