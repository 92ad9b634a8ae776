/*
 * Continues a ringtone tap once the permission library reports back. The activity receives the
 * tapped entry only when every requested permission was granted; partial or full denial does
 * nothing.
 */
package com.belbezo.callscreen.dialer.ringtone

import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.permissionx.guolindev.callback.RequestCallback

/** Result of the storage/media permission request for a tapped ringtone. */
class RingtoneActivityRequestCallback(
    private val activity: RingtoneActivity,
    private val data: RingtoneEntity.Data
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) activity.onRingtoneSelected(data)
    }
}
