/*
 * Binds the settings screen layout to forty final view fields so that callers can wire up its rows
 * without calling findViewById themselves. inflate inflates the layout detached, attaches it if
 * asked, and passes the root to bind. bind then looks up thirty-nine children by id in
 * alphabetical order of their field names and throws on the first one missing. Finally it casts
 * the root to CoordinatorLayout and passes everything positionally to the constructor. The field
 * declarations, the constructor parameters and the lookups in bind all use that same order, so a
 * new view has to be added at the matching position in all three places.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references into one inflated view tree; it keeps no other state, and nothing in it
 * changes after construction.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot as the CoordinatorLayout that contains every other field.
     */
    public final CoordinatorLayout rootView;
    /**
     * Found by the id appbar_layout, which the recents binding also uses. Each lookup searches
     * only under its own root, so the two never clash.
     */
    public final AppBarLayout appbarLayout;
    /**
     * Three MaterialCardView fields, listed in the same alphabetical order used by the constructor
     * and bind.
     */
    public final MaterialCardView cardBecomePremium;
    public final MaterialCardView cardDefaultCallerId;
    public final MaterialCardView cardDefaultDialer;
    /**
     * Fourteen dividers typed as plain View. Their names do not pair one-for-one with the eighteen
     * RelativeLayout rows below: there is a dividerChangeWallpaper but no layoutChangeWallpaper.
     * Rows such as layoutCallSetting, layoutChangeMode, layoutFakeCall and layoutPrivacyPolicy
     * have no divider of the same name. Code that handles a row together with its divider
     * therefore cannot build one name from the other.
     */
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
    /**
     * Eighteen rows, each a RelativeLayout, in alphabetical order by name. Because eighteen of the
     * constructor's arguments share this type, a misplaced one still compiles.
     */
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
    /**
     * This is the AppCompat Toolbar rather than the platform android.widget.Toolbar. The layout
     * must declare a compatible class, or the cast on assignment in bind throws
     * ClassCastException.
     */
    public final Toolbar toolbar;
    /**
     * The title is a separate text view found by its own id, not text read from the toolbar.
     */
    public final MaterialTextView toolbarTitle;
    /**
     * Last in every ordering, both as a field and as the final lookup in bind.
     */
    public final View viewBottomLine;

    /**
     * The parameter list is long and positional, and many parameters share the View or RelativeLayout
     * type. Inserting or reordering one still compiles but silently shifts views into the wrong
     * fields, so every call site must be updated together. Each value is stored as given, with no
     * null check.
     */
    public FragmentSettingBinding(CoordinatorLayout layout, AppBarLayout appbarLayout, MaterialCardView cardBecomePremium, MaterialCardView cardDefaultCallerId, MaterialCardView cardDefaultDialer, View dividerCallBlocker, View dividerCallButton, View dividerChangeRingtone, View dividerChangeWallpaper, View dividerFlashOnCall, View dividerGeneralSetting, View dividerHelp, View dividerLanguageSelect, View dividerManageSpeedDial, View dividerNameAnnouncer, View dividerQuickResponse, View dividerRateNow, View dividerSoundSetting, View dividerVoiceMailSetting, RelativeLayout layoutCallBlocker, RelativeLayout layoutCallButton, RelativeLayout layoutCallSetting, RelativeLayout layoutChangeBackground, RelativeLayout layoutChangeMode, RelativeLayout layoutChangeRingtone, RelativeLayout layoutFakeCall, RelativeLayout layoutFlashOnCall, RelativeLayout layoutGeneralSetting, RelativeLayout layoutHelp, RelativeLayout layoutLanguageSelect, RelativeLayout layoutManageSpeedDial, RelativeLayout layoutNameAnnouncer, RelativeLayout layoutPrivacyPolicy, RelativeLayout layoutQuickResponse, RelativeLayout layoutRateNow, RelativeLayout layoutSoundSetting, RelativeLayout layoutVoiceMailSetting, Toolbar toolbar, MaterialTextView toolbarTitle, View viewBottomLine) {
        // rootView is taken from the parameter named layout; every later assignment uses the
        // parameter of the same name.
        this.rootView = layout;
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

    /**
     * Narrows the return type of ViewBinding.getRoot so callers get the CoordinatorLayout without
     * a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false so the returned view is the layout's own root rather than
     * parent, because bind must cast that root. Attaching is then done by hand. With
     * attachToParent true, parent must not be null, or addView throws. This class has no overload
     * without a parent.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // Runs before bind, so a layout that fails to bind is still left attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, provided it is a CoordinatorLayout containing all
     * thirty-nine required ids somewhere below its direct children. ViewBindings.findChildViewById
     * returns null when rootView is not a ViewGroup, so a plain View fails at the first lookup.
     * Each found view is also cast to its declared type on assignment, and a wrong class there
     * throws ClassCastException instead of the missing-view message.
     */
    public static FragmentSettingBinding bind(View rootView) {
        // Reused for every lookup so that the exception can name the id that failed. For example,
        // if layout_help is absent, id holds R.id.layout_help when the exception is built, and the
        // message ends in that entry name.
        int id;
        // The lookups start with the app bar and follow the field order exactly.
        id = R.id.appbar_layout;
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout == null) {
            // The unchecked exception stops bind at the first gap, so only one missing view is
            // reported per attempt, even if several are absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The three cards come next, before any divider.
        id = R.id.card_become_premium;
        MaterialCardView cardBecomePremium = ViewBindings.findChildViewById(rootView, id);
        if (cardBecomePremium == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_default_caller_id;
        MaterialCardView cardDefaultCallerId = ViewBindings.findChildViewById(rootView, id);
        if (cardDefaultCallerId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_default_dialer;
        MaterialCardView cardDefaultDialer = ViewBindings.findChildViewById(rootView, id);
        if (cardDefaultDialer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Fourteen divider lookups follow, each returned as a plain View, so only presence is
        // checked and no subtype.
        id = R.id.divider_call_blocker;
        View dividerCallBlocker = ViewBindings.findChildViewById(rootView, id);
        if (dividerCallBlocker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_call_button;
        View dividerCallButton = ViewBindings.findChildViewById(rootView, id);
        if (dividerCallButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_change_ringtone;
        View dividerChangeRingtone = ViewBindings.findChildViewById(rootView, id);
        if (dividerChangeRingtone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_change_wallpaper;
        View dividerChangeWallpaper = ViewBindings.findChildViewById(rootView, id);
        if (dividerChangeWallpaper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_flash_on_call;
        View dividerFlashOnCall = ViewBindings.findChildViewById(rootView, id);
        if (dividerFlashOnCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_general_setting;
        View dividerGeneralSetting = ViewBindings.findChildViewById(rootView, id);
        if (dividerGeneralSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_help;
        View dividerHelp = ViewBindings.findChildViewById(rootView, id);
        if (dividerHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_language_select;
        View dividerLanguageSelect = ViewBindings.findChildViewById(rootView, id);
        if (dividerLanguageSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_manage_speed_dial;
        View dividerManageSpeedDial = ViewBindings.findChildViewById(rootView, id);
        if (dividerManageSpeedDial == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_name_announcer;
        View dividerNameAnnouncer = ViewBindings.findChildViewById(rootView, id);
        if (dividerNameAnnouncer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_quick_response;
        View dividerQuickResponse = ViewBindings.findChildViewById(rootView, id);
        if (dividerQuickResponse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_rate_now;
        View dividerRateNow = ViewBindings.findChildViewById(rootView, id);
        if (dividerRateNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_sound_setting;
        View dividerSoundSetting = ViewBindings.findChildViewById(rootView, id);
        if (dividerSoundSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider_voice_mail_setting;
        View dividerVoiceMailSetting = ViewBindings.findChildViewById(rootView, id);
        if (dividerVoiceMailSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Eighteen row lookups follow. Each result must be a RelativeLayout or a subclass, or the
        // assignment throws ClassCastException.
        id = R.id.layout_call_blocker;
        RelativeLayout layoutCallBlocker = ViewBindings.findChildViewById(rootView, id);
        if (layoutCallBlocker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_call_button;
        RelativeLayout layoutCallButton = ViewBindings.findChildViewById(rootView, id);
        if (layoutCallButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_call_setting;
        RelativeLayout layoutCallSetting = ViewBindings.findChildViewById(rootView, id);
        if (layoutCallSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_change_background;
        RelativeLayout layoutChangeBackground = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangeBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_change_mode;
        RelativeLayout layoutChangeMode = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangeMode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_change_ringtone;
        RelativeLayout layoutChangeRingtone = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangeRingtone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_fake_call;
        RelativeLayout layoutFakeCall = ViewBindings.findChildViewById(rootView, id);
        if (layoutFakeCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_flash_on_call;
        RelativeLayout layoutFlashOnCall = ViewBindings.findChildViewById(rootView, id);
        if (layoutFlashOnCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_general_setting;
        RelativeLayout layoutGeneralSetting = ViewBindings.findChildViewById(rootView, id);
        if (layoutGeneralSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_help;
        RelativeLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
        if (layoutHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_language_select;
        RelativeLayout layoutLanguageSelect = ViewBindings.findChildViewById(rootView, id);
        if (layoutLanguageSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_manage_speed_dial;
        RelativeLayout layoutManageSpeedDial = ViewBindings.findChildViewById(rootView, id);
        if (layoutManageSpeedDial == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_name_announcer;
        RelativeLayout layoutNameAnnouncer = ViewBindings.findChildViewById(rootView, id);
        if (layoutNameAnnouncer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_privacy_policy;
        RelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (layoutPrivacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_quick_response;
        RelativeLayout layoutQuickResponse = ViewBindings.findChildViewById(rootView, id);
        if (layoutQuickResponse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_rate_now;
        RelativeLayout layoutRateNow = ViewBindings.findChildViewById(rootView, id);
        if (layoutRateNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_sound_setting;
        RelativeLayout layoutSoundSetting = ViewBindings.findChildViewById(rootView, id);
        if (layoutSoundSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_voice_mail_setting;
        RelativeLayout layoutVoiceMailSetting = ViewBindings.findChildViewById(rootView, id);
        if (layoutVoiceMailSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Resolved through the AppCompat Toolbar type, so a platform Toolbar under this id fails
        // the cast.
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar_title;
        MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The same id name is used by the recents binding. Here it is found under this root only.
        id = R.id.view_bottom_line;
        View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
        if (viewBottomLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The casts on rootView happen last, after all thirty-nine lookups. The call passes forty
        // arguments: the root, the app bar, three cards, fourteen dividers, eighteen rows, the
        // toolbar, its title and the bottom line. Many of them share the View or RelativeLayout
        // type, so this order has to match the constructor's exactly.
        return new FragmentSettingBinding((CoordinatorLayout) rootView, appbarLayout, cardBecomePremium, cardDefaultCallerId, cardDefaultDialer, dividerCallBlocker, dividerCallButton, dividerChangeRingtone, dividerChangeWallpaper, dividerFlashOnCall, dividerGeneralSetting, dividerHelp, dividerLanguageSelect, dividerManageSpeedDial, dividerNameAnnouncer, dividerQuickResponse, dividerRateNow, dividerSoundSetting, dividerVoiceMailSetting, layoutCallBlocker, layoutCallButton, layoutCallSetting, layoutChangeBackground, layoutChangeMode, layoutChangeRingtone, layoutFakeCall, layoutFlashOnCall, layoutGeneralSetting, layoutHelp, layoutLanguageSelect, layoutManageSpeedDial, layoutNameAnnouncer, layoutPrivacyPolicy, layoutQuickResponse, layoutRateNow, layoutSoundSetting, layoutVoiceMailSetting, toolbar, toolbarTitle, viewBottomLine);
    }
}
