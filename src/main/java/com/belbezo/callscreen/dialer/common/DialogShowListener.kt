/*
 * Makes a bottom-sheet dialog open fully when shown: it finds the sheet's frame, sets the frame to
 * wrap its content and expands its behavior.
 */
package com.belbezo.callscreen.dialer.common

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.belbezo.callscreen.dialer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Show listener of a bottom-sheet dialog: the sheet wraps its content and opens expanded, as
 * DownloadDialog does inline.
 */
class DialogShowListener(private val dialogFragment: DialogFragment, private val classId: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The dialog must be a BottomSheetDialog or the cast throws; without a sheet frame the
        // dialog is left as it is.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
