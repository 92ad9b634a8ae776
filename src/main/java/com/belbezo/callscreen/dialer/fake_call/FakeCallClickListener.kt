/*
 * Handles each click on the fake call caller info screen: closing it, checking and saving the
 * caller's name, number and photo flag, choosing a photo, removing it, or opening a contact
 * picker. It reads and writes the activity's binding views and its isImageSelected flag directly,
 * so it depends on that activity's layout and state. The chooser and the contact picker report
 * back to the activity under request codes 0 and 12345.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.Preferences

// One listener shared by several views of the caller info screen; classId selects the action.
class FakeCallClickListener(private val activity: FakeCallCallerInfoActivity, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Each field is checked on its own, so both blank fields get an error on the same
                // click; a field with only spaces counts as blank because of trim.
                if (activity.binding.editTextName.text?.trim().isNullOrBlank())
                    activity.binding.editTextName.error =
                        activity.getString(R.string.enter_valid_name)

                if (activity.binding.editTextNumber.text?.trim().isNullOrBlank())
                    activity.binding.editTextNumber.error =
                        activity.getString(R.string.enter_valid_mobile_number)

                // Saving happens only when both trimmed fields hold text; otherwise the screen
                // stays open with the errors set above.
                if (!activity.binding.editTextName.text?.trim().isNullOrBlank()
                    && !activity.binding.editTextNumber.text?.trim().isNullOrBlank()) {
                    // The saved flag is whatever isImageSelected holds now, which case 3 resets to
                    // false.
                    Preferences.setFakeCallImageSelected(
                        activity.applicationContext,
                        activity.isImageSelected
                    )
                    // The trimmed text is stored, so "  Ann " is saved as "Ann".
                    Preferences.setFakeCallerName(
                        activity.applicationContext,
                        activity.binding.editTextName.text?.trim().toString()
                    )
                    Preferences.setFakeCallerNumber(
                        activity.applicationContext,
                        activity.binding.editTextNumber.text?.trim().toString()
                    )
                    activity.finish()
                    activity.startActivity(
                        Intent(
                            activity.applicationContext,
                            SuccessActivity::class.java
                        ).putExtra("success_type", 3)
                    )
                }
            }

            2 -> {
                // ACTION_GET_CONTENT with type image/jpeg offers only JPEG images, and the chooser
                // title comes from select_photo.
                val chooseFile = Intent().apply {
                    type = "image/jpeg"
                    action = Intent.ACTION_GET_CONTENT
                }
                activity.startActivityForResult(
                    Intent.createChooser(
                        chooseFile,
                        activity.getString(R.string.select_photo)
                    ), 0
                )
            }

            3 -> {
                // Returns to the no-photo state by clearing the flag, hiding the remove button and
                // loading the placeholder circle-cropped, with memory and disk caching turned off.
                activity.isImageSelected = false
                activity.binding.buttonRemovePhoto.visibility = View.GONE
                Glide.with(activity.applicationContext)
                    .load(R.drawable.ic_contact_unknown_white)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .into(activity.binding.imageCaller)
            }
            else -> {
                // Any classId other than 0 to 3 opens the contact picker; the transition set right
                // after the start gives it the slide animation.
                activity.startActivityForResult(Intent(activity.applicationContext, ContactPickActivity::class.java), 12345)
                activity.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
            }
        }
    }
}
