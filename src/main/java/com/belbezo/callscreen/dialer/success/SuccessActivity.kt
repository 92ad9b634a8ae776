/*
 * Shows a SuccessDialog when launched with a "success_type" extra and closes itself once that
 * dialog reports closing through onDialogClose.
 */
package com.belbezo.callscreen.dialer.success

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belbezo.callscreen.dialer.common.OnCloseListener

class SuccessActivity : AppCompatActivity(), OnCloseListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is added only while the activity is alive and the extra exists, so onCreate
        // without the extra leaves an empty activity.
        if (!isFinishing && !isDestroyed && intent.hasExtra("success_type")) {
            val successType = intent.getIntExtra("success_type", 1)
            val bundle = Bundle()
            bundle.putInt("success_type", successType)
            val fragment: Fragment = SuccessDialog()
            fragment.arguments = bundle

            try {
                val fm = supportFragmentManager
                val className = SuccessDialog::class.java.name
                val ft = fm.beginTransaction()
                ft.add(fragment, className)
                // commitAllowingStateLoss lets the add go through after state is saved, and any
                // IllegalStateException from the transaction is ignored.
                ft.commitAllowingStateLoss()
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    override fun onDialogClose() {
        if (!isFinishing) {
            finish()
        }
    }
}
