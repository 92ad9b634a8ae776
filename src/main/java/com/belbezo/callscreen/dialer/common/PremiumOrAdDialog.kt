/*
 * Shows a non-cancelable bottom sheet that lets the user choose between watching a video and going
 * premium, then forwards the choice to its host. onResume takes both listeners from the parent
 * fragment, or from the host context when there is none, so that host must implement
 * OnWatchVideoClickListener and OnBecomePremiumClickListener. Each button dismisses the sheet
 * before calling its listener; the close image only dismisses.
 */
package com.belbezo.callscreen.dialer.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.DialogPremiumOrAdBinding

class PremiumOrAdDialog : BottomSheetDialogFragment() {
    var watchVideoClickListener: OnWatchVideoClickListener? = null
    var becomePremiumClickListener: OnBecomePremiumClickListener? = null
    lateinit var binding: DialogPremiumOrAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPremiumOrAdBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (parentFragment != null) {
            // These casts throw ClassCastException if the host lacks either interface, and any
            // listener assigned from outside is replaced on every resume.
            watchVideoClickListener = parentFragment as OnWatchVideoClickListener
            becomePremiumClickListener = parentFragment as OnBecomePremiumClickListener
        } else if (context != null) {
            watchVideoClickListener = context as OnWatchVideoClickListener
            becomePremiumClickListener = context as OnBecomePremiumClickListener
        }
    }

    /**
     * Does not call super, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonWatchVideo.setOnClickListener {
            // isAdded skips clicks after the fragment is detached; if dismiss throws
            // IllegalStateException, it is printed and the listener is not called.
            if (isAdded)
                try {
                    dismiss()
                    watchVideoClickListener?.onWatchVideoClick()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
        }
        binding.buttonBecomePremium.setOnClickListener {
            if (isAdded)
                try {
                    dismiss()
                    becomePremiumClickListener?.onBecomePremiumClick()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
        }
        binding.imageCloseDialog.setOnClickListener {
            if (isAdded)
                try {
                    dismiss()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Committing with state loss allowed lets the sheet be shown after the host saved its
            // state; a swallowed IllegalStateException leaves it unshown.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
