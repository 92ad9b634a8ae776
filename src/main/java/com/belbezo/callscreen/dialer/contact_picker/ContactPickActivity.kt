/*
 * Places ContactsFragment in contact_pick_container with pick mode on. The fragment then sets the
 * result and closes this screen.
 */
package com.belbezo.callscreen.dialer.contact_picker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.ContactsFragment

/**
 * In-app contact picker: shows the contacts list in pick mode, which finishes this screen with the
 * chosen contact's "lookupkey" as the result.
 */
class ContactPickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_pick)
        // Only on a first launch. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            val fragment = ContactsFragment()
            fragment.arguments = Bundle().apply { putBoolean("isForPick", true) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.contact_pick_container, fragment)
                .commit()
        }
    }
}
