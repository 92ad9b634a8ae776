/*
 * Shows one explanation screen about the overlay permission; its only wiring is the close image,
 * whose action the shared help click handler picks by id 17.
 */
package com.belbezo.callscreen.dialer.overlay_info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener

/** Tells why the app asks to draw over other apps; its close button finishes it. */
class OverlayInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay_info)
        findViewById<android.view.View>(R.id.imageClose).setOnClickListener(HelpActivityClickListener(this, 17))
    }
}
