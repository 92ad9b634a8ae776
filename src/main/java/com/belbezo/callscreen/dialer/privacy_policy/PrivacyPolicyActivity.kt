/*
 * Inflates the privacy-policy layout through view binding and connects two shared handlers: an
 * app-bar offset listener keyed by this screen's constant, and a click handler for the back row.
 */
package com.belbezo.callscreen.dialer.privacy_policy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivityPrivacyPolicyBinding
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * The privacy policy text under a collapsing title, with back.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any listener setup below reads its views.
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.PRIVACY_POLICY_ACTIVITY)
        )
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 18))
    }
}
