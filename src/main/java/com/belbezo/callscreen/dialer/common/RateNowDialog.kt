/*
 * Shows a bottom sheet that asks for a star rating, then either opens the app's store page or
 * swaps in a feedback form that is sent by email. onCreateView inflates the layout and builds the
 * binding by hand, and onViewCreated attaches every listener through that binding, so the lateinit
 * binding must be set before onViewCreated runs. The rating listener picks the path from the stars
 * given, and the submit button turns away empty feedback with a shake. The companion capitalize
 * helper formats the device name placed in the email body.
 */
package com.belbezo.callscreen.dialer.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbezo.callscreen.dialer.databinding.DialogRateNowBinding
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R

class RateNowDialog : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRateNowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the root view is returned alone and the
        // fragment attaches it itself.
        val view = inflater.inflate(R.layout.dialog_rate_now, null, false);
        // Id of the view checked last, reported when that view is missing
        var missingId = R.id.dialog_rating_button_cancel
        // Each required child is looked up in turn, and missingId is moved to a view's id just
        // before that view is looked up. When a lookup returns null the nested ifs fall through,
        // and missingId still names the view that was not found, e.g. a missing icon is reported
        // as dialog_rating_icon.
        val cancelButton = ViewBindings.findChildViewById(view, R.id.dialog_rating_button_cancel) as MaterialTextView?
        if (cancelButton != null) {
            missingId = R.id.dialog_rating_button_feedback_cancel
            val feedbackCancelButton =
                ViewBindings.findChildViewById(view, R.id.dialog_rating_button_feedback_cancel) as MaterialTextView?
            if (feedbackCancelButton != null) {
                missingId = R.id.dialog_rating_button_feedback_submit
                val feedbackSubmitButton =
                    ViewBindings.findChildViewById(view, R.id.dialog_rating_button_feedback_submit) as MaterialTextView?
                if (feedbackSubmitButton != null) {
                    missingId = R.id.dialog_rating_feedback
                    val feedbackText =
                        ViewBindings.findChildViewById(view, R.id.dialog_rating_feedback) as AppCompatEditText?
                    if (feedbackText != null) {
                        missingId = R.id.dialog_rating_feedback_title
                        // The feedback title, icon and rating title are checked for presence only
                        // and are not stored in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.dialog_rating_feedback_title) as MaterialTextView?) != null) {
                            missingId = R.id.dialog_rating_icon
                            if ((ViewBindings.findChildViewById(view, R.id.dialog_rating_icon) as AppCompatImageView?) != null) {
                                missingId = R.id.dialog_rating_title
                                if ((ViewBindings.findChildViewById(view, R.id.dialog_rating_title) as MaterialTextView?) != null) {
                                    missingId = R.id.feedback_view_group
                                    val feedbackGroup =
                                        ViewBindings.findChildViewById(view, R.id.feedback_view_group) as Group?
                                    if (feedbackGroup != null) {
                                        missingId = R.id.rating_bar
                                        val ratingBar =
                                            ViewBindings.findChildViewById(view, R.id.rating_bar) as AppCompatRatingBar?
                                        if (ratingBar != null) {
                                            missingId = R.id.rating_view_group
                                            val ratingGroup =
                                                ViewBindings.findChildViewById(view, R.id.rating_view_group) as Group?
                                            if (ratingGroup != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with any other root type throws ClassCastException
                                                // here.
                                                binding = DialogRateNowBinding(
                                                    view as ConstraintLayout, cancelButton, feedbackCancelButton,
                                                    feedbackSubmitButton, feedbackText, feedbackGroup, ratingBar,
                                                    ratingGroup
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Nothing is saved and the default state saving is skipped
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun getTheme(): Int {
        // The bottom sheet dialog is built with the theme this returns, so this style, not the one
        // passed to setStyle, styles the dialog window.
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the dialog is made cancelable again each time the fragment
        // becomes visible.
        dialog?.setCancelable(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingBar.progressDrawable

        // Fires on each rating change. A rating of 4 or more goes to the store page, and anything
        // lower, such as 3.5, shows the feedback form. An IllegalStateException thrown anywhere in
        // the handler is caught and printed instead of crashing.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, _, _ ->
            try {
                val rating = ratingBar.rating
                when {

                    rating >= 4 -> {
                        try {
                            // Tries the market: scheme first; if no activity handles it, the web
                            // store address is tried, and if that also fails the trace is printed.
                            context?.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${context?.packageName}")
                                )
                            )
                        } catch (anf: ActivityNotFoundException) {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=${context?.packageName}")
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        // Dismisses whether or not a store page was opened.
                        dismiss()
                    }
                    else -> {
                        // Hides the rating views and shows the feedback views in the same sheet,
                        // which stays open.
                        binding.ratingViewGroup.visibility = View.GONE
                        binding.feedbackViewGroup.visibility = View.VISIBLE
                    }

                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        binding.dialogRatingButtonCancel.setOnClickListener {
            dismiss()
        }
        binding.dialogRatingButtonFeedbackCancel.setOnClickListener {
            dismiss()
        }
        binding.dialogRatingButtonFeedbackSubmit.setOnClickListener {
            // Null or empty text only shakes the input and returns, so nothing is sent and the
            // sheet stays open.
            if (binding.dialogRatingFeedback.text.isNullOrEmpty()) {
                val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                binding.dialogRatingFeedback.startAnimation(shake)
                return@setOnClickListener
            }

            val emailIntent = Intent(Intent.ACTION_SEND)
            // This MIME type keeps the chooser to apps that accept email-style messages.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.support_email))
            ) //here you can set the recipients
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT, getString(R.string.email_subject) + " 1.7.0"
            )
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive. Manufacturer "acme" with model "acme x1" gives "Acme
            // X1", while model "X1" gives "Acme X1" by prefixing the capitalized manufacturer.
            val deviceModel =
                if (model.startsWith(manufacturer, ignoreCase = false)) capitalize(model) else capitalize(
                    manufacturer
                ) + " " + model
            val systemVersion = Build.VERSION.SDK_INT
            // The body is the user's text, a blank line, then a Device line and a SystemVersion
            // line; trimIndent strips the shared indentation of the raw string.
            emailIntent.putExtra(
                Intent.EXTRA_TEXT, binding.dialogRatingFeedback.text.toString() + "\n\n" + """
                            Device: $deviceModel
                            SystemVersion: $systemVersion
                            """.trimIndent()
            )
            // A chooser is shown on every submit, and the sheet is dismissed right after it is
            // launched.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
            dismiss()
        }

    }

    companion object {
        /**
         * Uppercases the first letter at the start and after each whitespace, leaving every other
         * character as it is. Non-letters do not use up the pending capital, so "  9abc" becomes "
         * 9Abc" and "aBC" becomes "ABC"; an empty string is returned unchanged.
         */
        @JvmStatic
        fun capitalize(s: String): String {
            if (TextUtils.isEmpty(s)) {
                return s
            }
            val arr = s.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                // The continue skips the append below, so the uppercased letter is not added a
                // second time.
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    // The whitespace itself is still appended below; only the next letter is
                    // affected.
                    capitalizeNext = true
                }
                phrase.append(c)
            }
            return phrase.toString()
        }
    }
}
