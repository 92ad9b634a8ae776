/*
 * Groups the views of a rating sheet under a ConstraintLayout root: a rating bar, a feedback text
 * field, three text buttons and two ConstraintLayout Group helpers. It has no inflate or bind, so
 * callers find each view themselves and pass them all to the public constructor. The @NonNull
 * marks are not checked at runtime, so the constructor stores whatever it receives.
 */
package com.belbezo.callscreen.dialer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The rate sheet's views (dialog_rate_now), looked up by RateNowDialog itself.
 */
public final class DialogRateNowBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot for the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView dialogRatingButtonCancel;
    @NonNull
    public final MaterialTextView dialogRatingButtonFeedbackCancel;
    @NonNull
    public final MaterialTextView dialogRatingButtonFeedbackSubmit;
    @NonNull
    public final AppCompatEditText dialogRatingFeedback;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call can
     * show or hide a whole set of the sheet's views.
     */
    @NonNull
    public final Group feedbackViewGroup;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final Group ratingViewGroup;

    /**
     * Stores each argument as given, with no lookup and no null check.
     */
    public DialogRateNowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView dialogRatingButtonCancel,
                                @NonNull MaterialTextView dialogRatingButtonFeedbackCancel,
                                @NonNull MaterialTextView dialogRatingButtonFeedbackSubmit,
                                @NonNull AppCompatEditText dialogRatingFeedback, @NonNull Group feedbackViewGroup,
                                @NonNull AppCompatRatingBar ratingBar, @NonNull Group ratingViewGroup) {
        this.rootView = rootView;
        this.dialogRatingButtonCancel = dialogRatingButtonCancel;
        this.dialogRatingButtonFeedbackCancel = dialogRatingButtonFeedbackCancel;
        this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
        this.dialogRatingFeedback = dialogRatingFeedback;
        this.feedbackViewGroup = feedbackViewGroup;
        this.ratingBar = ratingBar;
        this.ratingViewGroup = ratingViewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
