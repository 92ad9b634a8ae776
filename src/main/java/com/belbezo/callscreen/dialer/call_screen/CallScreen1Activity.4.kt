package com.belbezo.callscreen.dialer.call_screen

import android.telecom.Call
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.TelecomAdapter

// Holds the show/hide routines for the hold, keypad, merge and swap call functions,
// which update the call-screen buttons, icons and labels to match the current call state.
class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener, OnCloseListener {
    lateinit var binding: ActivityCallScreenBinding

    var conferenceCall: Call? = null

    var isHoldCallFunctionEnable: Boolean = false

    var isMergeCallFunctionEnable: Boolean = false

    var isSwapCallFunctionEnable: Boolean = false

    /**
     * Each show/hide pair repurposes one slot: on shows pause icon and "hold", off restores mute
     * icon and "mute". The flag records which role the slot currently has.
     */
    fun showHoldFunction(show: Boolean) {
        if (show) {
            isHoldCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_pause_black_24dp)
                .into(binding.imgFunctionBgKeypad)
            binding.imgFunctionAddCallMergeCall.isActivated = true
            binding.txtHoldCallerName.text = getString(R.string.hold)
        } else {
            isHoldCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_mute_white)
                .into(binding.imgFunctionBgKeypad)
            binding.imgFunctionAddCallMergeCall.isActivated = false
            binding.txtHoldCallerName.text = getString(R.string.mute)
        }
    }

    fun showKeypad(show: Boolean) {
        if (show) {
            binding.groupKeypad.visibility = View.VISIBLE
            binding.groupCallFunctions.visibility = View.GONE
            binding.groupSlideToAnswerLayout.visibility = View.GONE
            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE
            // A held call's banner would overlap the keypad, so it is hidden while the keypad is
            // open and restored on close.
            if (CallManager.getHoldCall(getCalls()) != null) {
                showHoldCallView(false)
            }
        } else {
            binding.groupKeypad.visibility = View.GONE
            binding.groupCallFunctions.visibility = View.VISIBLE
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.txtBtnDecline.visibility = View.VISIBLE
            binding.txtCallerName.visibility = View.VISIBLE
            binding.txtCallTimer.visibility = View.VISIBLE
            (binding.imgRemindMe as Chronometer).visibility = View.VISIBLE
            // Clears typed digits so reopening the keypad starts empty.
            binding.txtKeypadDial.text = ""
            if (CallManager.getHoldCall(getCalls()) != null) {
                showHoldCallView(true)
            }
            // With an active call the timer is shown; otherwise the call state text fills that
            // spot, for example while only a held call remains.
            if (CallManager.getActiveCall(getCalls()) != null) {
                showCallTimer()
            } else {
                showCallStateText()
            }

            // Conference info appears only when the tracked conference call is the active one;
            // with no conference call the button keeps whatever visibility it already had.
            conferenceCall?.let {
                if (CallManager.getActiveCall(getCalls()) == it) {
                    binding.btnConferenceInfo.visibility = View.VISIBLE
                } else {
                    binding.btnConferenceInfo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * On swaps the add-call slot to merge and always enables it; off restores add and enables it
     * only when the telecom adapter allows adding a call.
     */
    fun showMergeFunction(show: Boolean) {
        if (show) {
            isMergeCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_merge_call_white)
                .into(binding.imgBackground)
            binding.txtHold.text = getString(R.string.merge)
            binding.imgContactPicture.isEnabled = true
        } else {
            isMergeCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_add_call_white)
                .into(binding.imgBackground)
            binding.txtHold.text = getString(R.string.add)
            // A missing adapter instance yields null, which is treated the same as being unable to
            // add a call.
            when (TelecomAdapter.getInstance()?.canAddCall()) {
                true -> binding.imgContactPicture.isEnabled = true
                false -> binding.imgContactPicture.isEnabled = false
                null -> binding.imgContactPicture.isEnabled = false
            }
        }
    }

    /**
     * On turns the facetime slot into swap and enables it; off restores the facetime icon and
     * label and disables the button.
     */
    fun showSwapFunction(show: Boolean) {
        if (show) {
            isSwapCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_swap_call_white)
                .into(binding.imgFunctionBgSwipeCallFacetime)
            (binding.slideToAnswerBackground as MaterialTextView).text = getString(R.string.swap)
            binding.imgFunctionBgHoldMute.isEnabled = true
        } else {
            isSwapCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_facetime_white)
                .into(binding.imgFunctionBgSwipeCallFacetime)
            (binding.slideToAnswerBackground as MaterialTextView).text = getString(R.string.facetime)
            binding.imgFunctionBgHoldMute.isEnabled = false
        }
    }
}
