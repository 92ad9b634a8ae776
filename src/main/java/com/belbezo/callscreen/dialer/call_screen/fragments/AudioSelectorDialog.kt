/*
 * Shows a bottom sheet for choosing where call audio goes, built from the CallAudioState that the
 * caller puts in the arguments under "audio_state". onViewCreated adds Bluetooth rows at the top
 * of the layout, then passes the speaker, wired headset and earpiece rows through initItem. A row
 * is hidden when its route is missing from the supported mask, and it is tinted with the accent
 * colour when it is the current route. Tapping a row sends the choice to TelecomAdapter.instance
 * and closes the sheet. The window can show over the lock screen and, when overlay permission is
 * granted, as an overlay window.
 */
package com.belbezo.callscreen.dialer.call_screen.fragments

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.CallAudioState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.TelecomAdapter

class AudioSelectorDialog : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Lets the sheet appear above the keyguard, so the route can be changed while the screen
        // is locked during a call.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        // The overlay window type is only requested when the app may draw over other apps;
        // TYPE_PHONE serves the same purpose before API 26.
        if (Settings.canDrawOverlays(context)) {
            dialog.window?.setType(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.audio_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller must supply this argument; every row's visibility and highlight is derived
        // from it.
        val audioState = arguments?.getParcelable<CallAudioState>("audio_state")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, one row is added per supported Bluetooth device instead of one generic
            // row. With a single device and the route on Bluetooth, that device counts as active
            // even if activeBluetoothDevice does not match it. With two devices, only the one
            // equal to activeBluetoothDevice is highlighted.
            audioState?.supportedBluetoothDevices?.forEach { device ->
                val isActive = audioState.route == CallAudioState.ROUTE_BLUETOOTH &&
                        (audioState.supportedBluetoothDevices.size == 1 ||
                                device == audioState.activeBluetoothDevice)
                // Inflated without a parent; the LinearLayout supplies layout params when addView
                // inserts the row at index 0, above the static rows.
                val textView = layoutInflater.inflate(R.layout.audio_route_item, null, false) as TextView
                var deviceName: String? = null

                try {
                    // The alias (the name the user gave the device) exists from API 30; before
                    // that the plain device name is used. Without BLUETOOTH_CONNECT either read
                    // throws, leaving the name null so the generic label below is used.
                    deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) device?.alias else device?.name
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (deviceName == null) {
                    deviceName = getString(R.string.audio_route_bluetooth)
                }

                textView.text = deviceName
                if (isActive) {
                    textView.isSelected = true
                    activity?.let {
                        textView.setTextColor(it.getColor(R.color.colorAccent))
                    }
                    TextViewCompat.setCompoundDrawableTintList(textView, activity?.let {
                        ColorStateList.valueOf(it.getColor(R.color.colorAccent))
                    })
                    TextViewCompat.setCompoundDrawableTintMode(textView, PorterDuff.Mode.SRC_ATOP)
                }
                // Picks a specific Bluetooth device rather than a route, so the call can move
                // between headsets.
                textView.setOnClickListener {
                    TelecomAdapter.instance?.setBluetoothDevice(device)
                    dismiss()
                }
                (view as LinearLayout).addView(textView, 0)
            }
        } else {
            // Before API 28 the platform cannot list devices, so a single generic Bluetooth row
            // goes through the same mask and active check as the other routes.
            val textView = layoutInflater.inflate(R.layout.audio_route_item, null, false) as TextView
            textView.text = getString(R.string.audio_route_bluetooth)
            initItem(textView, CallAudioState.ROUTE_BLUETOOTH, audioState)
            (view as LinearLayout).addView(textView, 0)
        }

        initItem(view.findViewById<TextView>(R.id.audio_route_speaker),
                 CallAudioState.ROUTE_SPEAKER,
                 audioState)

        initItem(view.findViewById<TextView>(R.id.audio_route_headset),
                 CallAudioState.ROUTE_WIRED_HEADSET,
                 audioState)

        initItem(view.findViewById<TextView>(R.id.audio_route_earpiece),
                 CallAudioState.ROUTE_EARPIECE,
                 audioState)
    }

    /**
     * Route constants are single bits, so ANDing with supportedRouteMask tests support. For
     * example, a mask of SPEAKER|EARPIECE with WIRED_HEADSET gives 0, and the row becomes GONE.
     * The click listener is attached in every case, so tapping the current route sends it again.
     */
    fun initItem(view: TextView?, route: Int, audioState: CallAudioState?) {
        // Kotlin evaluates the infix `and` before `==`, so this compares the masked value with 0.
        if (audioState!!.supportedRouteMask and route == 0) {
            view?.visibility = View.GONE
        } else if (audioState.route == route) {
            view?.isSelected = true
            activity?.let {
                view?.setTextColor(it.getColor(R.color.colorAccent))
            }
            if (view != null) {
                TextViewCompat.setCompoundDrawableTintMode(view, PorterDuff.Mode.SRC_ATOP)
                TextViewCompat.setCompoundDrawableTintList(view, activity?.let {
                    ColorStateList.valueOf(it.getColor(R.color.colorAccent))
                })
            }
        }
        view?.setOnClickListener {
            TelecomAdapter.instance?.setAudioRoute(route)
            dismiss()
        }
    }

    /**
     * The body is empty and super is not called, so nothing is written to the bundle.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
    }
}
