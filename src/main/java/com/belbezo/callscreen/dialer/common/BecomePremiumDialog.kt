/*
 * Shows a non-cancelable bottom sheet that pitches the premium upgrade with an auto-advancing
 * feature slider. onCreateView binds the layout by hand into DialogBecomePremiumBinding.
 * onViewCreated wires the pager, its dot tabs, a repeating Timer and the three buttons, and
 * onDestroyView cancels that Timer. The Timer fires on its own thread and hands each tick to the
 * main thread through lifecycleScope, where the pager moves one page forward. Every button
 * dismisses the sheet; only the premium button also opens BecomePremiumActivity.
 */
package com.belbezo.callscreen.dialer.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.DialogBecomePremiumBinding
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.become_premium.adapter.FeatureSlidePagerAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class BecomePremiumDialog : BottomSheetDialogFragment() {
    var currentPage = 0
    /**
     * Held so the slider timer can be cancelled when the view is torn down or rebuilt; null when
     * no timer runs.
     */
    private var slideTimer: Timer? = null
    lateinit var binding: DialogBecomePremiumBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_become_premium, null, false)
        // Bind the views, reporting the first required one that is missing
        var missingId = R.id.animation_view_premium
        // Each nested check sets missingId before it looks up the next view, so when a lookup
        // returns null, missingId names that view; the binding is built only when every lookup
        // succeeds.
        if (ViewBindings.findChildViewById(view, R.id.animation_view_premium) as LottieAnimationView? != null) {
            missingId = R.id.dialog_become_premium_subtitle
            if (ViewBindings.findChildViewById(view, R.id.dialog_become_premium_subtitle) as MaterialTextView? != null) {
                missingId = R.id.dialog_become_premium_title
                if (ViewBindings.findChildViewById(view, R.id.dialog_become_premium_title) as MaterialTextView? != null) {
                    missingId = R.id.dialog_button_become_premium
                    val buttonBecomePremium =
                        ViewBindings.findChildViewById(view, R.id.dialog_button_become_premium) as MaterialTextView?
                    if (buttonBecomePremium != null) {
                        missingId = R.id.dialog_button_watch_video
                        val buttonWatchVideo =
                            ViewBindings.findChildViewById(view, R.id.dialog_button_watch_video) as MaterialTextView?
                        if (buttonWatchVideo != null) {
                            missingId = R.id.ivCloseButton
                            val closeButton =
                                ViewBindings.findChildViewById(view, R.id.ivCloseButton) as AppCompatImageView?
                            if (closeButton != null) {
                                missingId = R.id.tab_layout
                                val tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout) as TabLayout?
                                if (tabLayout != null) {
                                    missingId = R.id.view_pager
                                    val viewPager = ViewBindings.findChildViewById(view, R.id.view_pager) as ViewPager2?
                                    if (viewPager != null) {
                                        binding = DialogBecomePremiumBinding(
                                            view as ConstraintLayout, buttonBecomePremium, buttonWatchVideo,
                                            closeButton, tabLayout, viewPager
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the exception point at the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Does not call super, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
    override fun onStart() {
        super.onStart()
        // Back presses and outside taps no longer close the sheet, so the buttons are the only way
        // out.
        dialog?.setCancelable(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.behavior
        // A peek height this large makes the collapsed state show the whole sheet rather than a
        // partial peek.
        bottomSheet.peekHeight = 5000
        if (activity != null) {
            binding.viewPager.adapter = FeatureSlidePagerAdapter(activity as AppCompatActivity)
        }
        // The configure block is empty: the mediator only creates one tab per page and keeps the
        // selected tab in step with the pager, so the tabs act as page dots.
        val autoTransitionDots = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab?, position: Int ->
        }
        autoTransitionDots.attach()
        // Auto-advance the feature slider every 4.5 seconds
        slideTimer?.cancel()
        // The cancel just above keeps a rebuilt view from running two timers; the task first runs
        // 4.5 s after scheduling and then every 4.5 s.
        Timer(false).also { slideTimer = it }.schedule(object : TimerTask() {
            override fun run() {
                // run executes on the timer thread, so the pager update is posted to the main
                // thread; isAdded skips ticks that arrive after the fragment has left its host.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isAdded) {
                        currentPage = binding.viewPager.currentItem + 1
                        // Wraps after the last slide: with 4 icons, item 3 gives a next index of
                        // 4, which equals the size, so the slider returns to item 0.
                        if (currentPage == Constants.premiumFeatureIcons.size) {
                            currentPage = 0
                        }
                        binding.viewPager.setCurrentItem(currentPage++, true)
                    }
                }
            }
        }, 4500L, 4500L)
        binding.dialogButtonWatchVideo.setOnClickListener {
            dismiss()
        }
        binding.dialogButtonBecomePremium.setOnClickListener {
            dismiss()
            startActivity(Intent(activity, BecomePremiumActivity::class.java).putExtra("isFromSetting", false))
        }
        binding.ivCloseButton.setOnClickListener {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss lets the sheet be shown even after the host saved its state;
            // a swallowed IllegalStateException leaves it unshown.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
    override fun onDestroyView() {
        // Stops the ticks before the view goes away, since a later tick would read
        // binding.viewPager.
        slideTimer?.cancel()
        slideTimer = null
        super.onDestroyView()
    }
    /**
     * The dialog is created with this theme, not the one passed to setStyle in onCreate.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
