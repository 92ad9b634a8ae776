/*
 * Hosts a four-tab dialer screen (keypad, contacts, recent, favourites) that shows one fragment at
 * a time in the container layout. onCreate builds the four fragments once, shows the keypad, and
 * wires a footer click listener per tab. Each tab handler checks the shared flag (1 keypad, 2
 * contacts, 3 recent, 4 favourites), so tapping the current tab does nothing; otherwise it updates
 * the icon and text selection, the footer color and the settings view, then swaps the fragment.
 * onResume can jump to contacts based on the launching intent, and the view model's
 * needToShowBottomView can later override the footer color and settings visibility.
 */
package com.belbezo.callscreen.dialer.add_call_dialer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityDialerBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.ContactsFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.KeypadFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import kotlinx.coroutines.launch

class AddCallDialerDialerActivity : AppCompatActivity() {

    lateinit var binding: ActivityDialerBinding
    var contactsFragment: ContactsFragment? = null
    var favouriteFragment: FavouriteFragment? = null
    var keypadFragment: KeypadFragment? = null
    var recentFragment: RecentFragment? = null
    /**
     * Index of the visible tab, used by every tab handler as its guard. It starts at 1 because
     * onCreate commits the keypad fragment first.
     */
    var flag = 1

    private val dialerViewModel: DialerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initialize all tab fragments
        contactsFragment = ContactsFragment()
        // The contacts tab receives isForPick set to false through its arguments, which are
        // attached before the fragment is ever committed.
        val bundle = Bundle()
        bundle.putBoolean("isForPick", false)
        contactsFragment?.setArguments(bundle)
        favouriteFragment = FavouriteFragment()
        keypadFragment = KeypadFragment()
        recentFragment = RecentFragment()

        // keypad fragment on top by default
        binding.viewSetting.visibility = View.GONE
        // The keypad tab hides the settings controls, matching what its click handler does later.
        binding.groupSettings.visibility = View.GONE
        // allowStateLoss lets the replace go through even after the state has been saved, at the
        // cost of the change possibly being lost on restore.
        keypadFragment?.let { fragment ->
            supportFragmentManager.commit(allowStateLoss = true) { replace(binding.containerLayout.id, fragment) }
        }

        // CLICK TO CHANGE  BOTTOM TABS
        binding.viewContacts.setOnClickListener { selectContactsTab() }
        binding.viewKeypad.setOnClickListener {
            // Skips all the work when the keypad is already showing, so the fragment is not
            // replaced again.
            if (flag != 1) {
                binding.imageviewKeypad.isSelected = true
                binding.imageviewContact.isSelected = false
                binding.imageviewRecent.isSelected = false
                binding.imageviewFavourite.isSelected = false
                binding.textFavourite.isSelected = false
                binding.textRecent.isSelected = false
                binding.textContact.isSelected = false
                binding.textKeypad.isSelected = true
                // Only the keypad tab uses the selected navigation color; the other three tabs set
                // the unselected color.
                val color = getColor(R.color.dialer_selected_navigation_color)
                binding.mainFooter.setBackgroundColor(color)
                binding.viewSetting.visibility = View.GONE
                keypadFragment?.let { fragment ->
                    supportFragmentManager.commit(allowStateLoss = true) { replace(binding.containerLayout.id, fragment) }
                }
                flag = 1
            }
        }
        binding.viewRecent.setOnClickListener {
            if (flag != 3) {
                binding.imageviewRecent.isSelected = true
                binding.imageviewFavourite.isSelected = false
                binding.imageviewContact.isSelected = false
                binding.imageviewKeypad.isSelected = false
                binding.textFavourite.isSelected = false
                binding.textRecent.isSelected = true
                binding.textContact.isSelected = false
                binding.textKeypad.isSelected = false
                val color =
                    getColor(R.color.dialer_unselected_navigation_color)
                binding.mainFooter.setBackgroundColor(color)
                // Recent and favourites show the settings view, while the contacts handler leaves
                // it unchanged. After recent and then contacts, for example, the settings view
                // stays visible.
                binding.viewSetting.visibility = View.VISIBLE
                recentFragment?.let { fragment ->
                    supportFragmentManager.commit(allowStateLoss = true) { replace(binding.containerLayout.id, fragment) }
                }
                flag = 3
            }
        }
        binding.viewFavourite.setOnClickListener {
            if (flag != 4) {
                binding.imageviewRecent.isSelected = false
                binding.imageviewFavourite.isSelected = true
                binding.imageviewContact.isSelected = false
                binding.imageviewKeypad.isSelected = false
                binding.textFavourite.isSelected = true
                binding.textRecent.isSelected = false
                binding.textContact.isSelected = false
                binding.textKeypad.isSelected = false
                val color =
                    getColor(R.color.dialer_unselected_navigation_color)
                binding.mainFooter.setBackgroundColor(color)
                binding.viewSetting.visibility = View.VISIBLE
                favouriteFragment?.let { fragment ->
                    supportFragmentManager.commit(allowStateLoss = true) { replace(binding.containerLayout.id, fragment) }
                }
                flag = 4
            }
        }

        // Each new value from the shared view model restyles the footer. Because this runs after a
        // tab handler, it can overwrite the color and settings visibility that the tab set.
        dialerViewModel.needToShowBottomView.let {
            it.observe(this@AddCallDialerDialerActivity) { needToShow ->
                lifecycleScope.launch {
                    updateFooter(needToShow)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val intent = intent
        // Since && binds tighter than ||, the condition reads as (VIEW or (CONTACT and not DIAL))
        // and no data. An ACTION_VIEW intent with a data URI therefore stays on the current tab.
        // The check runs on every resume, but the flag guard in selectContactsTab turns repeats
        // into no-ops.
        if ((intent.action == Intent.ACTION_VIEW || intent.action == "com.android.phone.action.CONTACT" && intent.action != Intent.ACTION_DIAL) && intent.data == null) {
            selectContactsTab()
        }
    }

    /**
     * Public, so it can be called from outside this activity as well as from onResume and the
     * contacts click listener. It leaves the settings view as it was.
     */
    fun selectContactsTab() {
        if (flag != 2) {
            binding.imageviewContact.isSelected = true
            binding.imageviewRecent.isSelected = false
            binding.imageviewFavourite.isSelected = false
            binding.imageviewKeypad.isSelected = false
            binding.textFavourite.isSelected = false
            binding.textRecent.isSelected = false
            binding.textContact.isSelected = true
            binding.textKeypad.isSelected = false
            val color = getColor(R.color.dialer_unselected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
            contactsFragment?.let { fragment ->
                supportFragmentManager.commit(allowStateLoss = true) { replace(binding.containerLayout.id, fragment) }
            }
            flag = 2
        }
    }

    /**
     * Shows or hides the settings view and changes the footer background color based on [needToShow].
     *
     * @param needToShow When it's true, the settings view is shown and the footer uses the unselected
     * navigation color. Otherwise the settings view is hidden and the footer uses the selected navigation color.
     */
    private fun updateFooter(needToShow: Boolean?) {
        // A null value is treated like false, so it hides the settings view and uses the selected
        // color.
        if (needToShow == true) {
            binding.viewSetting.visibility = View.VISIBLE
            val color = getColor(R.color.dialer_unselected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
        } else {
            binding.viewSetting.visibility = View.GONE
            val color = getColor(R.color.dialer_selected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
        }
    }

}
