/*
 * Shows the premium feature slides and forwards to the subscription screen. The pager gets a
 * FeatureSlidePagerAdapter, and TabLayoutMediator links the tab strip to its pages. Continue
 * starts BecomePremiumActivity1 with the same isFromSetting flag this screen received, then
 * finishes, so Back from the purchase screen skips this one.
 */
package com.belbezo.callscreen.dialer.become_premium

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.become_premium.adapter.FeatureSlidePagerAdapter
import com.belbezo.callscreen.dialer.databinding.ActivityBecomePremiumBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The premium offer: the feature slider and a button on to the subscription screen
 * (BecomePremiumActivity1). Extra "isFromSetting" tells whether the settings row opened it.
 */
class BecomePremiumActivity : AppCompatActivity() {
    lateinit var binding: ActivityBecomePremiumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBecomePremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.BECOME_PREMIUM_ACTIVITY)
        )
        binding.viewPager.adapter = FeatureSlidePagerAdapter(this)
        // The empty tab configurator leaves the tabs without text, so they serve only as page
        // indicators.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.backLayout.setOnClickListener { finish() }
        binding.buttonContinue.setOnClickListener {
            startActivity(
                Intent(this, BecomePremiumActivity1::class.java)
                    .putExtra("isFromSetting", intent.getBooleanExtra("isFromSetting", false))
            )
            finish()
        }
    }
}
