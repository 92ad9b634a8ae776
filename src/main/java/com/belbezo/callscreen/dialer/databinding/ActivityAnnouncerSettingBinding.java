package com.belbezo.callscreen.dialer.databinding;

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
 * View references for the announcer settings screen; every field is final and set once.
 */
public final class ActivityAnnouncerSettingBinding {
    /**
     * The ad slot is held as a nested binding, not as a view.
     */
    public final ActivitySpeedDialBinding adLayoutNativeSmall;
    public final AppBarLayout appbarLayout;
    public final RelativeLayout backLayout;
    /**
     * Save is a text view, while set and test are buttons, so click styling differs.
     */
    public final MaterialTextView buttonSave;
    public final MaterialButton buttonSet;
    public final MaterialButton buttonTest;
    public final MaterialCardView cardDefaultDialer;
    public final AppCompatEditText editTextSayAfter;
    public final AppCompatEditText editTextSayBefore;
    public final AppCompatEditText editTextTestName;
    public final AppCompatImageView imageClose;
    public final RelativeLayout layoutSpeakCallerName;
    public final RelativeLayout layoutSpeakDuration;
    public final RelativeLayout layoutSpeakEnableSilent;
    public final RelativeLayout layoutSpeakEnableVibrate;
    public final RelativeLayout layoutSpeakNumberOfTimes;
    public final RelativeLayout layoutSpeakSelectLanguage;
    public final RelativeLayout layoutSpeakUnknownNumber;
    /**
     * Pitch and speech rate come from sliders, so values are floats within each slider's range.
     */
    public final Slider seekbarPitch;
    public final Slider seekbarSpeechRate;
    /**
     * The four switches pair with the layouts above; each layout row wraps its switch.
     */
    public final SwitchButton switchSpeakCallerName;
    public final SwitchButton switchSpeakEnableSilent;
    public final SwitchButton switchSpeakEnableVibrate;
    public final SwitchButton switchSpeakUnknownNumber;
    /**
     * These text views show the current duration, language and repeat count chosen elsewhere.
     */
    public final MaterialTextView textSpeakDurationValue;
    public final MaterialTextView textSpeakLanguage;
    public final MaterialTextView textSpeakNumberOfTimesValue;
    public final Toolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final View viewBottomLine;

    /**
     * Parameters match fields by name; the coordinator root alone is not stored.
     */
    public ActivityAnnouncerSettingBinding(CoordinatorLayout coordinatorLayout, ActivitySpeedDialBinding adLayoutNativeSmall, AppBarLayout appbarLayout, RelativeLayout backLayout, MaterialTextView buttonSave, MaterialButton buttonSet, MaterialButton buttonTest, MaterialCardView cardDefaultDialer, AppCompatEditText editTextSayAfter, AppCompatEditText editTextSayBefore, AppCompatEditText editTextTestName, AppCompatImageView imageClose, RelativeLayout layoutSpeakCallerName, RelativeLayout layoutSpeakDuration, RelativeLayout layoutSpeakEnableSilent, RelativeLayout layoutSpeakEnableVibrate, RelativeLayout layoutSpeakNumberOfTimes, RelativeLayout layoutSpeakSelectLanguage, RelativeLayout layoutSpeakUnknownNumber, Slider seekbarPitch, Slider seekbarSpeechRate, SwitchButton switchSpeakCallerName, SwitchButton switchSpeakEnableSilent, SwitchButton switchSpeakEnableVibrate, SwitchButton switchSpeakUnknownNumber, MaterialTextView textSpeakDurationValue, MaterialTextView textSpeakLanguage, MaterialTextView textSpeakNumberOfTimesValue, Toolbar toolbar, MaterialTextView toolbarTitle, View viewBottomLine) {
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
}
