package com.belbezo.callscreen.dialer.call_screen

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.PowerManager
import android.telecom.Call
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener,OnCloseListener {
    lateinit var binding: ActivityCallScreenBinding
    var quickResponseDialog: Dialog? = null
    var remindDialog: AlertDialog? = null
    var wakeLock: PowerManager.WakeLock? = null

    override fun onDestroy()
    {
        if (wakeLock != null)
        {
            // Release only while held, because releasing a wake lock that is not held throws a
            // RuntimeException.
            if (wakeLock!!.isHeld) wakeLock!!.release()
        }

        if (remindDialog != null)
        {
            // Cancel any dialog still showing so it does not outlive the destroyed activity's
            // window.
            if (remindDialog!!.isShowing) remindDialog!!.cancel()
        }

        if (quickResponseDialog != null)
        {
            if (quickResponseDialog!!.isShowing) quickResponseDialog!!.cancel()
        }

        // Window changes are wrapped so that a failure here still lets super.onDestroy() run
        // below.
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            // From API 27, lock-screen display and screen wake-up are controlled by these activity
            // methods instead of the window flags used in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            {
                setShowWhenLocked(false)
                setTurnScreenOn(false)
            }
            else
            {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }

            // Cleared separately because it applies on every API level.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        try {
            // Each observer is bound to this activity's lifecycle, so LiveEventBus stops
            // delivering to it once the activity is destroyed. The second argument tells
            // CallStateObserver which channel it serves: 0 for call state, 1 for the call list, 2
            // for conference changes.
            LiveEventBus.get("update_call_state", CallObject::class.java)
                .observe(this, CallStateObserver(this, 0))

            LiveEventBus.get("update_call_list", Boolean::class.java)
                .observe(this, CallStateObserver(this, 1))

            LiveEventBus.get("update_call_to_conference", Call::class.java)
                .observe(this, CallStateObserver(this, 2))
        }catch (e: java.lang.Exception)
        {
            e.printStackTrace()
        }
    }

    fun openSimChooser(toCall: Call?) {
        // Both CALL_PHONE and READ_PHONE_STATE are requested together. toCall may be null and is
        // passed unchanged to the result callback.
        PermissionX.init(this@CallScreen1Activity)
            .permissions(
                listOf(Manifest.permission.CALL_PHONE, Manifest.permission
                    .READ_PHONE_STATE)
            )
            .onExplainRequestReason(RationaleCallback(this))
            .onForwardToSettings (RationaleCallback(this))
            .request(PermissionResultCallback(this, toCall))
    }

    fun setActiveCallView() {
        // Switches from incoming to in-call layout: the answer and decline controls are hidden and
        // the in-call controls are shown.
        binding.groupSlideToAnswerLayout.visibility = VISIBLE
        binding.groupCallFunctions.visibility = VISIBLE
        binding.btnDecline.visibility = VISIBLE
        binding.groupRemindMessage.visibility = GONE
        binding.btnIncomingDecline.visibility = GONE
        binding.btnIncomingAccept.visibility = GONE
        binding.lotteIncomingAccept.visibility = GONE
        binding.lotteIncomingDecline.visibility = GONE
        binding.txtFunctionHoldMute.visibility = GONE
        binding.txtFunctionSwipeCallFacetime.visibility = GONE
        (binding.imgNumHash as Group).visibility = GONE
        binding.groupIncomingButtonTwo.visibility = GONE
    }

    fun setDefaultButton()
    {
        // Resets the incoming buttons to their static images with the animated variants hidden.
        // Group visibility is left as it was.
        binding.btnIncomingDecline.visibility = VISIBLE
        binding.btnIncomingAccept.visibility = VISIBLE
        binding.lotteIncomingAccept.visibility = GONE
        binding.lotteIncomingDecline.visibility = GONE
        binding.txtFunctionHoldMute.visibility = VISIBLE
        binding.txtFunctionSwipeCallFacetime.visibility = VISIBLE
        (binding.imgNumHash as Group).visibility = GONE

        binding.btnIncomingAccept.setImageResource(R.drawable.selector_accept_btn)
        binding.btnIncomingDecline.setImageResource(R.drawable.selector_decline_btn)
        binding.btnDecline.setImageResource(R.drawable.selector_decline_btn)
    }

    fun setupDialCallView()
    {
        // Only shows the in-call groups and hides conference info. Views for the incoming call are
        // not changed here.
        binding.groupSlideToAnswerLayout.visibility = VISIBLE
        binding.groupCallFunctions.visibility = VISIBLE
        binding.btnDecline.visibility = VISIBLE
        binding.btnConferenceInfo.visibility = GONE
    }
}

// One observer type for the call events; kind tells which event bus channel it is attached to.
private class CallStateObserver<T>(
    private val activity: CallScreen1Activity,
    private val kind: Int,
) : Observer<T> {

    override fun onChanged(value: T) {
    }
}

private class RationaleCallback(
    private val activity: CallScreen1Activity
) : ExplainReasonCallback, ForwardToSettingsCallback {

    override fun onExplainReason(
        scope: ExplainScope,
        deniedList: MutableList<String>
    ) {
        // The rationale and settings dialogs use the same message and button labels.
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.permission_require_call_phone_manage_unselected),
            activity.getString(R.string.menu_option_3),
            activity.getString(R.string.btn_cancel)
        )
    }

    override fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: MutableList<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_require_call_phone_manage_unselected),
            activity.getString(R.string.menu_option_3),
            activity.getString(R.string.btn_cancel)
        )
    }
}

private class PermissionResultCallback(
    private val activity: CallScreen1Activity,
    private val toCall: Call?,
) : RequestCallback {

    override fun onResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
    }
}
