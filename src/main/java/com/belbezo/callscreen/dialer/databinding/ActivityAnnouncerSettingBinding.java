/*
 * Holds typed references to the thirty children of the activity_announcer_setting layout: the ad
 * block, app bar and toolbar parts, buttons, text inputs, setting rows, two sliders, four switches
 * and value labels. inflate always builds the tree without attaching it, attaches by hand if
 * asked, then hands the root to bind. bind looks up each id in turn in field order and breaks to
 * one shared throw at the first miss, so the error names exactly one id. Only after every lookup
 * succeeds does it call the constructor, so a returned binding has no null field.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

/**
 * Shares the ad, app bar, back, toolbar, title and bottom line ids with
 * ActivityAnnouncerNumberBinding, so both layouts must define those ids under the same names for
 * their bind methods to succeed.
 */
public final class ActivityAnnouncerSettingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding over the ad child, so its inner views are reached through this object
     * rather than as fields here.
     */
    public final ActivitySpeedDialBinding adLayoutNativeSmall;
    public final AppBarLayout appbarLayout;
    public final RelativeLayout backLayout;
    /**
     * Typed as MaterialTextView, not MaterialButton like buttonSet and buttonTest, so only text
     * view methods are available on it without a cast.
     */
    public final MaterialTextView buttonSave;
    public final MaterialButton buttonSet;
    public final MaterialButton buttonTest;
    public final MaterialCardView cardDefaultDialer;
    /**
     * The three text inputs are looked up in the order after, before, test name, which is the
     * order the missing-view error follows.
     */
    public final AppCompatEditText editTextSayAfter;
    public final AppCompatEditText editTextSayBefore;
    public final AppCompatEditText editTextTestName;
    public final AppCompatImageView imageClose;
    /**
     * Seven row containers. By name, four pair with the SwitchButton fields, two pair with the
     * value labels, and the language row pairs with textSpeakLanguage.
     */
    public final RelativeLayout layoutSpeakCallerName;
    public final RelativeLayout layoutSpeakDuration;
    public final RelativeLayout layoutSpeakEnableSilent;
    public final RelativeLayout layoutSpeakEnableVibrate;
    public final RelativeLayout layoutSpeakNumberOfTimes;
    public final RelativeLayout layoutSpeakSelectLanguage;
    public final RelativeLayout layoutSpeakUnknownNumber;
    /**
     * Material Slider rather than SeekBar, so values are floats read with getValue() and bounded
     * by the slider's valueFrom and valueTo.
     */
    public final Slider seekbarPitch;
    public final Slider seekbarSpeechRate;
    /**
     * The custom SwitchButton from the views.switch_button package, not the framework Switch, so
     * its API is the one defined there.
     */
    public final SwitchButton switchSpeakCallerName;
    public final SwitchButton switchSpeakEnableSilent;
    public final SwitchButton switchSpeakEnableVibrate;
    public final SwitchButton switchSpeakUnknownNumber;
    /**
     * The labels that show the current duration, language and repeat count beside their rows.
     */
    public final MaterialTextView textSpeakDurationValue;
    public final MaterialTextView textSpeakLanguage;
    public final MaterialTextView textSpeakNumberOfTimesValue;
    public final Toolbar toolbar;
    public final MaterialTextView toolbarTitle;
    /**
     * A plain View, so any widget class with the view_bottom_line id passes the lookup.
     */
    public final View viewBottomLine;

    /**
     * Parameters match fields by name; the coordinator root is kept for getRoot().
     */
    public ActivityAnnouncerSettingBinding(CoordinatorLayout coordinatorLayout, ActivitySpeedDialBinding adLayoutNativeSmall, AppBarLayout appbarLayout, RelativeLayout backLayout, MaterialTextView buttonSave, MaterialButton buttonSet, MaterialButton buttonTest, MaterialCardView cardDefaultDialer, AppCompatEditText editTextSayAfter, AppCompatEditText editTextSayBefore, AppCompatEditText editTextTestName, AppCompatImageView imageClose, RelativeLayout layoutSpeakCallerName, RelativeLayout layoutSpeakDuration, RelativeLayout layoutSpeakEnableSilent, RelativeLayout layoutSpeakEnableVibrate, RelativeLayout layoutSpeakNumberOfTimes, RelativeLayout layoutSpeakSelectLanguage, RelativeLayout layoutSpeakUnknownNumber, Slider seekbarPitch, Slider seekbarSpeechRate, SwitchButton switchSpeakCallerName, SwitchButton switchSpeakEnableSilent, SwitchButton switchSpeakEnableVibrate, SwitchButton switchSpeakUnknownNumber, MaterialTextView textSpeakDurationValue, MaterialTextView textSpeakLanguage, MaterialTextView textSpeakNumberOfTimesValue, Toolbar toolbar, MaterialTextView toolbarTitle, View viewBottomLine) {
        // Only stores references, with no lookups or null checks; bind is the path that guarantees
        // every argument is non-null.
        this.rootView = coordinatorLayout;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.buttonSave = buttonSave;
        this.buttonSet = buttonSet;
        this.buttonTest = buttonTest;
        this.cardDefaultDialer = cardDefaultDialer;
        this.editTextSayAfter = editTextSayAfter;
        this.editTextSayBefore = editTextSayBefore;
        this.editTextTestName = editTextTestName;
        this.imageClose = imageClose;
        this.layoutSpeakCallerName = layoutSpeakCallerName;
        this.layoutSpeakDuration = layoutSpeakDuration;
        this.layoutSpeakEnableSilent = layoutSpeakEnableSilent;
        this.layoutSpeakEnableVibrate = layoutSpeakEnableVibrate;
        this.layoutSpeakNumberOfTimes = layoutSpeakNumberOfTimes;
        this.layoutSpeakSelectLanguage = layoutSpeakSelectLanguage;
        this.layoutSpeakUnknownNumber = layoutSpeakUnknownNumber;
        this.seekbarPitch = seekbarPitch;
        this.seekbarSpeechRate = seekbarSpeechRate;
        this.switchSpeakCallerName = switchSpeakCallerName;
        this.switchSpeakEnableSilent = switchSpeakEnableSilent;
        this.switchSpeakEnableVibrate = switchSpeakEnableVibrate;
        this.switchSpeakUnknownNumber = switchSpeakUnknownNumber;
        this.textSpeakDurationValue = textSpeakDurationValue;
        this.textSpeakLanguage = textSpeakLanguage;
        this.textSpeakNumberOfTimesValue = textSpeakNumberOfTimesValue;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
     * exact root class without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnouncerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root's own layout_* attributes then have no
        // parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind gets the layout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_announcer_setting, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so a layout missing any id fails here at inflate
        // time.
        return bind(root);
    }

    @NonNull
    public static ActivityAnnouncerSettingBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so at the throw it holds the id that was not found.
        int id;
        // The labeled block lets each of the thirty checks leave with a single break that skips
        // the constructor call at its end.
        missingId: {
            id = R.id.ad_layout_native_small;
            // findChildViewById searches the root's descendants but not the root itself, so the ad
            // container must sit below the coordinator.
            View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeSmallView == null) {
                break missingId;
            }
            // Done right after the null check, so the nested binding is only built from a view
            // that exists.
            ActivitySpeedDialBinding adLayoutNativeSmall = ActivitySpeedDialBinding.bind(adLayoutNativeSmallView);
            id = R.id.appbar_layout;
            // The generic lookup casts to the assigned type, so a child of the wrong class throws
            // ClassCastException here rather than the missing-view error.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            // Order decides the message. If both button_save and image_close are absent, the loop
            // breaks at button_save first, and only that name is reported.
            id = R.id.button_save;
            MaterialTextView buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            id = R.id.button_set;
            MaterialButton buttonSet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSet == null) {
                break missingId;
            }
            id = R.id.button_test;
            MaterialButton buttonTest = ViewBindings.findChildViewById(rootView, id);
            if (buttonTest == null) {
                break missingId;
            }
            // A MaterialCardView lookup; being first among several missing ids is what would make
            // this one the reported name.
            id = R.id.card_default_dialer;
            MaterialCardView cardDefaultDialer = ViewBindings.findChildViewById(rootView, id);
            if (cardDefaultDialer == null) {
                break missingId;
            }
            id = R.id.edit_text_say_after;
            AppCompatEditText editTextSayAfter = ViewBindings.findChildViewById(rootView, id);
            if (editTextSayAfter == null) {
                break missingId;
            }
            id = R.id.edit_text_say_before;
            AppCompatEditText editTextSayBefore = ViewBindings.findChildViewById(rootView, id);
            if (editTextSayBefore == null) {
                break missingId;
            }
            id = R.id.edit_text_test_name;
            AppCompatEditText editTextTestName = ViewBindings.findChildViewById(rootView, id);
            if (editTextTestName == null) {
                break missingId;
            }
            id = R.id.image_close;
            AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }
            // The seven row lookups run in alphabetical order, so a missing row is reported before
            // any missing slider, switch or label.
            id = R.id.layout_speak_caller_name;
            RelativeLayout layoutSpeakCallerName = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakCallerName == null) {
                break missingId;
            }
            id = R.id.layout_speak_duration;
            RelativeLayout layoutSpeakDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakDuration == null) {
                break missingId;
            }
            id = R.id.layout_speak_enable_silent;
            RelativeLayout layoutSpeakEnableSilent = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakEnableSilent == null) {
                break missingId;
            }
            id = R.id.layout_speak_enable_vibrate;
            RelativeLayout layoutSpeakEnableVibrate = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakEnableVibrate == null) {
                break missingId;
            }
            id = R.id.layout_speak_number_of_times;
            RelativeLayout layoutSpeakNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakNumberOfTimes == null) {
                break missingId;
            }
            id = R.id.layout_speak_select_language;
            RelativeLayout layoutSpeakSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakSelectLanguage == null) {
                break missingId;
            }
            id = R.id.layout_speak_unknown_number;
            RelativeLayout layoutSpeakUnknownNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakUnknownNumber == null) {
                break missingId;
            }
            // The pitch slider is checked before the speech rate slider; either one missing ends
            // bind before the switches are looked up.
            id = R.id.seekbar_pitch;
            Slider seekbarPitch = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPitch == null) {
                break missingId;
            }
            id = R.id.seekbar_speech_rate;
            Slider seekbarSpeechRate = ViewBindings.findChildViewById(rootView, id);
            if (seekbarSpeechRate == null) {
                break missingId;
            }
            // The four switch lookups follow the same per-id break pattern, each one cast to the
            // custom SwitchButton on assignment.
            id = R.id.switch_speak_caller_name;
            SwitchButton switchSpeakCallerName = ViewBindings.findChildViewById(rootView, id);
            if (switchSpeakCallerName == null) {
                break missingId;
            }
            id = R.id.switch_speak_enable_silent;
            SwitchButton switchSpeakEnableSilent = ViewBindings.findChildViewById(rootView, id);
            if (switchSpeakEnableSilent == null) {
                break missingId;
            }
            id = R.id.switch_speak_enable_vibrate;
            SwitchButton switchSpeakEnableVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchSpeakEnableVibrate == null) {
                break missingId;
            }
            id = R.id.switch_speak_unknown_number;
            SwitchButton switchSpeakUnknownNumber = ViewBindings.findChildViewById(rootView, id);
            if (switchSpeakUnknownNumber == null) {
                break missingId;
            }
            id = R.id.text_speak_duration_value;
            MaterialTextView textSpeakDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (textSpeakDurationValue == null) {
                break missingId;
            }
            id = R.id.text_speak_language;
            MaterialTextView textSpeakLanguage = ViewBindings.findChildViewById(rootView, id);
            if (textSpeakLanguage == null) {
                break missingId;
            }
            id = R.id.text_speak_number_of_times_value;
            MaterialTextView textSpeakNumberOfTimesValue = ViewBindings.findChildViewById(rootView, id);
            if (textSpeakNumberOfTimesValue == null) {
                break missingId;
            }
            // Toolbar and title ids are the same as in the announcer count layout, so shared
            // toolbar code can rely on either binding.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            // The last of thirty lookups; passing it means every field argument below is non-null.
            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }
            // The cast requires the layout root to be a CoordinatorLayout; any other root class
            // throws ClassCastException here.
            return new ActivityAnnouncerSettingBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, buttonSave, buttonSet, buttonTest, cardDefaultDialer, editTextSayAfter, editTextSayBefore, editTextTestName, imageClose, layoutSpeakCallerName, layoutSpeakDuration, layoutSpeakEnableSilent, layoutSpeakEnableVibrate, layoutSpeakNumberOfTimes, layoutSpeakSelectLanguage, layoutSpeakUnknownNumber, seekbarPitch, seekbarSpeechRate, switchSpeakCallerName, switchSpeakEnableSilent, switchSpeakEnableVibrate, switchSpeakUnknownNumber, textSpeakDurationValue, textSpeakLanguage, textSpeakNumberOfTimesValue, toolbar, toolbarTitle, viewBottomLine);
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // message point to the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that bind never returns a binding with a null field,
        // in keeping with its @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
