package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one reference per settings row, divider and card on the settings screen. Every field is
 * final and set only in the constructor, so the set of views is fixed once built.
 */
public final class FragmentSettingBinding {
    public final AppBarLayout appbarLayout;
    public final MaterialCardView cardBecomePremium;
    public final MaterialCardView cardDefaultCallerId;
    public final MaterialCardView cardDefaultDialer;
    public final View dividerCallBlocker;
    public final View dividerCallButton;
    public final View dividerChangeRingtone;
    public final View dividerChangeWallpaper;
    public final View dividerFlashOnCall;
    public final View dividerGeneralSetting;
    public final View dividerHelp;
    public final View dividerLanguageSelect;
    public final View dividerManageSpeedDial;
    public final View dividerNameAnnouncer;
    public final View dividerQuickResponse;
    public final View dividerRateNow;
    public final View dividerSoundSetting;
    public final View dividerVoiceMailSetting;
    public final RelativeLayout layoutCallBlocker;
    public final RelativeLayout layoutCallButton;
    public final RelativeLayout layoutCallSetting;
    public final RelativeLayout layoutChangeBackground;
    public final RelativeLayout layoutChangeMode;
    public final RelativeLayout layoutChangeRingtone;
    public final RelativeLayout layoutFakeCall;
    public final RelativeLayout layoutFlashOnCall;
    public final RelativeLayout layoutGeneralSetting;
    public final RelativeLayout layoutHelp;
    public final RelativeLayout layoutLanguageSelect;
    public final RelativeLayout layoutManageSpeedDial;
    public final RelativeLayout layoutNameAnnouncer;
    public final RelativeLayout layoutPrivacyPolicy;
    public final RelativeLayout layoutQuickResponse;
    public final RelativeLayout layoutRateNow;
    public final RelativeLayout layoutSoundSetting;
    public final RelativeLayout layoutVoiceMailSetting;
    public final Toolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final View viewBottomLine;

    /**
     * The layout argument is not kept, so no root view is reachable through this binding. The
     * parameter list is long and positional, and many parameters share the View or RelativeLayout
     * type. Inserting or reordering one still compiles but silently shifts views into the wrong
     * fields, so every call site must be updated together. Each value is stored as given, with no
     * null check.
     */
    public FragmentSettingBinding(CoordinatorLayout layout, AppBarLayout appbarLayout, MaterialCardView cardBecomePremium, MaterialCardView cardDefaultCallerId, MaterialCardView cardDefaultDialer, View dividerCallBlocker, View dividerCallButton, View dividerChangeRingtone, View dividerChangeWallpaper, View dividerFlashOnCall, View dividerGeneralSetting, View dividerHelp, View dividerLanguageSelect, View dividerManageSpeedDial, View dividerNameAnnouncer, View dividerQuickResponse, View dividerRateNow, View dividerSoundSetting, View dividerVoiceMailSetting, RelativeLayout layoutCallBlocker, RelativeLayout layoutCallButton, RelativeLayout layoutCallSetting, RelativeLayout layoutChangeBackground, RelativeLayout layoutChangeMode, RelativeLayout layoutChangeRingtone, RelativeLayout layoutFakeCall, RelativeLayout layoutFlashOnCall, RelativeLayout layoutGeneralSetting, RelativeLayout layoutHelp, RelativeLayout layoutLanguageSelect, RelativeLayout layoutManageSpeedDial, RelativeLayout layoutNameAnnouncer, RelativeLayout layoutPrivacyPolicy, RelativeLayout layoutQuickResponse, RelativeLayout layoutRateNow, RelativeLayout layoutSoundSetting, RelativeLayout layoutVoiceMailSetting, Toolbar toolbar, MaterialTextView toolbarTitle, View viewBottomLine) {
        this.appbarLayout = appbarLayout;
        this.cardBecomePremium = cardBecomePremium;
        this.cardDefaultCallerId = cardDefaultCallerId;
        this.cardDefaultDialer = cardDefaultDialer;
        this.dividerCallBlocker = dividerCallBlocker;
        this.dividerCallButton = dividerCallButton;
        this.dividerChangeRingtone = dividerChangeRingtone;
        this.dividerChangeWallpaper = dividerChangeWallpaper;
        this.dividerFlashOnCall = dividerFlashOnCall;
        this.dividerGeneralSetting = dividerGeneralSetting;
        this.dividerHelp = dividerHelp;
        this.dividerLanguageSelect = dividerLanguageSelect;
        this.dividerManageSpeedDial = dividerManageSpeedDial;
        this.dividerNameAnnouncer = dividerNameAnnouncer;
        this.dividerQuickResponse = dividerQuickResponse;
        this.dividerRateNow = dividerRateNow;
        this.dividerSoundSetting = dividerSoundSetting;
        this.dividerVoiceMailSetting = dividerVoiceMailSetting;
        this.layoutCallBlocker = layoutCallBlocker;
        this.layoutCallButton = layoutCallButton;
        this.layoutCallSetting = layoutCallSetting;
        this.layoutChangeBackground = layoutChangeBackground;
        this.layoutChangeMode = layoutChangeMode;
        this.layoutChangeRingtone = layoutChangeRingtone;
        this.layoutFakeCall = layoutFakeCall;
        this.layoutFlashOnCall = layoutFlashOnCall;
        this.layoutGeneralSetting = layoutGeneralSetting;
        this.layoutHelp = layoutHelp;
        this.layoutLanguageSelect = layoutLanguageSelect;
        this.layoutManageSpeedDial = layoutManageSpeedDial;
        this.layoutNameAnnouncer = layoutNameAnnouncer;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutQuickResponse = layoutQuickResponse;
        this.layoutRateNow = layoutRateNow;
        this.layoutSoundSetting = layoutSoundSetting;
        this.layoutVoiceMailSetting = layoutVoiceMailSetting;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }
}
