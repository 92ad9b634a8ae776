/*
 * Handles a broadcast by reading the stored fake caller name and number from Preferences and
 * passing them, with the context, to NotificationUtils to build the accept/decline notification.
 */
package com.belbezo.callscreen.dialer.fake_call.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbezo.callscreen.dialer.utils.NotificationUtils;
import com.belbezo.callscreen.dialer.utils.Preferences;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Nothing is done for a null context, and the intent's contents are never read.
        if (context != null) {
            try {
                NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
                Preferences preferences = Preferences.INSTANCE;
                notificationUtils.createAcceptDeclineFakeNotification(preferences.getFakeCallerName(context), preferences.getFakeCallerNumber(context), context);
            } catch (Exception e) {
                // Any failure in reading the preferences or building the notification is printed
                // and swallowed, so onReceive returns normally.
                e.printStackTrace();
            }
        }
    }
}
