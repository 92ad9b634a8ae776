/*
 * Holds one string per ad placement, each tied to a JSON key by its @SerializedName annotation, so
 * Gson can fill an instance from a JSON object and write one back out. Gson reads and writes the
 * private fields directly by reflection. The getters and setters are a plain pass-through for the
 * rest of the program and add no checks of their own. Any key that is missing from the input, or
 * given as JSON null, leaves its field null, so any getter can return null. Setters and getters
 * can be called in any order; each pair touches only its own field.
 */
package com.belbezo.callscreen.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, which Gson uses to
 * create the instance before it sets fields. Keys fall into groups by prefix: app_open_, banner_,
 * interstitial_, native_ and reward_. There is no equals or hashCode, so two instances holding the
 * same strings are still unequal, because equals falls back to Object's identity test.
 */
public final class AdmobAdIds {
    @Expose
    @SerializedName("app_open_belbezo")
    private String appOpenBelbezo;
    /**
     * Every field below carries the same two annotations, with a snake_case key that matches the
     * camelCase field name. Gson throws IllegalArgumentException when two fields in one class
     * resolve to the same JSON name, so a new key must not repeat any string already used here.
     */
    @Expose
    @SerializedName("banner_call_announcer")
    private String bannerCallAnnouncer;
    /**
     * Each numbered call-back banner has its own field, so nothing in this class maps an index to
     * a key. Reading the nth one means calling the matching getter by name.
     */
    @Expose
    @SerializedName("banner_call_back_1")
    private String bannerCallBack1;
    /**
     * Fields sit in text order of their keys, which is why "banner_call_back_10" comes right after
     * "banner_call_back_1" and before "banner_call_back_2". "banner_call_back_1" is a prefix of
     * "banner_call_back_10", so it sorts first. "banner_call_back_10" then beats
     * "banner_call_back_2" at the first differing character, where '1' sorts before '2'.
     */
    @Expose
    @SerializedName("banner_call_back_10")
    private String bannerCallBack10;
    @Expose
    @SerializedName("banner_call_back_2")
    private String bannerCallBack2;
    @Expose
    @SerializedName("banner_call_back_3")
    private String bannerCallBack3;
    @Expose
    @SerializedName("banner_call_back_4")
    private String bannerCallBack4;
    @Expose
    @SerializedName("banner_call_back_5")
    private String bannerCallBack5;
    @Expose
    @SerializedName("banner_call_back_6")
    private String bannerCallBack6;
    @Expose
    @SerializedName("banner_call_back_7")
    private String bannerCallBack7;
    @Expose
    @SerializedName("banner_call_back_8")
    private String bannerCallBack8;
    @Expose
    @SerializedName("banner_call_back_9")
    private String bannerCallBack9;
    /**
     * The word suffixes "all", "high" and "medium" follow the numbered keys because letters sort
     * after digits. "banner_call_blocker" then comes after all of them: past the shared
     * "banner_call_b", the 'a' of "back" sorts before the 'l' of "blocker".
     */
    @Expose
    @SerializedName("banner_call_back_all")
    private String bannerCallBackAll;
    @Expose
    @SerializedName("banner_call_back_high")
    private String bannerCallBackHigh;
    @Expose
    @SerializedName("banner_call_back_medium")
    private String bannerCallBackMedium;
    @Expose
    @SerializedName("banner_call_blocker")
    private String bannerCallBlocker;
    @Expose
    @SerializedName("banner_change_mode")
    private String bannerChangeMode;
    @Expose
    @SerializedName("banner_contact_picker")
    private String bannerContactPicker;
    /**
     * The dialer keys repeat the numbered layout of the call-back group, with "banner_dialer_10"
     * placed between 1 and 2 for the same text-order reason. This group has no all, high or medium
     * variants.
     */
    @Expose
    @SerializedName("banner_dialer_1")
    private String bannerDialer1;
    @Expose
    @SerializedName("banner_dialer_10")
    private String bannerDialer10;
    @Expose
    @SerializedName("banner_dialer_2")
    private String bannerDialer2;
    @Expose
    @SerializedName("banner_dialer_3")
    private String bannerDialer3;
    @Expose
    @SerializedName("banner_dialer_4")
    private String bannerDialer4;
    @Expose
    @SerializedName("banner_dialer_5")
    private String bannerDialer5;
    @Expose
    @SerializedName("banner_dialer_6")
    private String bannerDialer6;
    @Expose
    @SerializedName("banner_dialer_7")
    private String bannerDialer7;
    @Expose
    @SerializedName("banner_dialer_8")
    private String bannerDialer8;
    @Expose
    @SerializedName("banner_dialer_9")
    private String bannerDialer9;
    @Expose
    @SerializedName("banner_download")
    private String bannerDownload;
    @Expose
    @SerializedName("banner_fake_call")
    private String bannerFakeCall;
    @Expose
    @SerializedName("banner_flashlight")
    private String bannerFlashlight;
    @Expose
    @SerializedName("banner_general_setting")
    private String bannerGeneralSetting;
    @Expose
    @SerializedName("banner_help")
    private String bannerHelp;
    @Expose
    @SerializedName("banner_intro")
    private String bannerIntro;
    @Expose
    @SerializedName("banner_quick_response")
    private String bannerQuickResponse;
    @Expose
    @SerializedName("banner_recent_calls")
    private String bannerRecentCalls;
    @Expose
    @SerializedName("banner_ringtone")
    private String bannerRingtone;
    @Expose
    @SerializedName("banner_speed_dial")
    private String bannerSpeedDial;
    @Expose
    @SerializedName("banner_splash")
    private String bannerSplash;
    /**
     * The interstitial keys start here. Gson's reflective adapter skips JSON keys that match no
     * field. An input carrying a placement not listed in this class therefore parses without
     * error, and that value is dropped.
     */
    @Expose
    @SerializedName("interstitial_call_announcer")
    private String interstitialCallAnnouncer;
    @Expose
    @SerializedName("interstitial_call_button")
    private String interstitialCallButton;
    @Expose
    @SerializedName("interstitial_fake_call")
    private String interstitialFakeCall;
    /**
     * The intro keys are numbered 1 to 5, with no tenth slot. Unlike the call-back and dialer
     * groups, their fields therefore already sit in numeric order.
     */
    @Expose
    @SerializedName("interstitial_intro_1")
    private String interstitialIntro1;
    @Expose
    @SerializedName("interstitial_intro_2")
    private String interstitialIntro2;
    @Expose
    @SerializedName("interstitial_intro_3")
    private String interstitialIntro3;
    @Expose
    @SerializedName("interstitial_intro_4")
    private String interstitialIntro4;
    @Expose
    @SerializedName("interstitial_intro_5")
    private String interstitialIntro5;
    @Expose
    @SerializedName("interstitial_setting")
    private String interstitialSetting;
    /**
     * The splash keys follow the same one-to-five pattern as the intro keys. Each slot is
     * independent, so a JSON object may fill some slots and leave others null.
     */
    @Expose
    @SerializedName("interstitial_splash_1")
    private String interstitialSplash1;
    @Expose
    @SerializedName("interstitial_splash_2")
    private String interstitialSplash2;
    @Expose
    @SerializedName("interstitial_splash_3")
    private String interstitialSplash3;
    @Expose
    @SerializedName("interstitial_splash_4")
    private String interstitialSplash4;
    @Expose
    @SerializedName("interstitial_splash_5")
    private String interstitialSplash5;
    /**
     * "interstitial_view_wallpaper" sorts ahead of "interstitial_wallpaper" because, after the
     * shared "interstitial_", 'v' comes before 'w'.
     */
    @Expose
    @SerializedName("interstitial_view_wallpaper")
    private String interstitialViewWallpaper;
    @Expose
    @SerializedName("interstitial_wallpaper")
    private String interstitialWallpaper;
    /**
     * The native keys start here and repeat the ten numbered call-back slots. They have no all,
     * high or medium variants, and this group ends in different keys than the banner group.
     */
    @Expose
    @SerializedName("native_call_announcer")
    private String nativeCallAnnouncer;
    @Expose
    @SerializedName("native_call_back_1")
    private String nativeCallBack1;
    @Expose
    @SerializedName("native_call_back_10")
    private String nativeCallBack10;
    @Expose
    @SerializedName("native_call_back_2")
    private String nativeCallBack2;
    @Expose
    @SerializedName("native_call_back_3")
    private String nativeCallBack3;
    @Expose
    @SerializedName("native_call_back_4")
    private String nativeCallBack4;
    @Expose
    @SerializedName("native_call_back_5")
    private String nativeCallBack5;
    @Expose
    @SerializedName("native_call_back_6")
    private String nativeCallBack6;
    @Expose
    @SerializedName("native_call_back_7")
    private String nativeCallBack7;
    @Expose
    @SerializedName("native_call_back_8")
    private String nativeCallBack8;
    @Expose
    @SerializedName("native_call_back_9")
    private String nativeCallBack9;
    @Expose
    @SerializedName("native_call_blocker")
    private String nativeCallBlocker;
    /**
     * The three native_call_ keys sort as "native_call_back_*", then "native_call_blocker", then
     * "native_call_button", because after "native_call_b" the letters 'a', 'l' and 'u' come in
     * that order.
     */
    @Expose
    @SerializedName("native_call_button")
    private String nativeCallButton;
    /**
     * "native_change_mode" precedes both native_contact_ keys because 'h' sorts before 'o'.
     * "native_contact_detail" in turn precedes "native_contact_picker" because 'd' sorts before
     * 'p'.
     */
    @Expose
    @SerializedName("native_change_mode")
    private String nativeChangeMode;
    @Expose
    @SerializedName("native_contact_detail")
    private String nativeContactDetail;
    @Expose
    @SerializedName("native_contact_picker")
    private String nativeContactPicker;
    @Expose
    @SerializedName("native_download")
    private String nativeDownload;
    @Expose
    @SerializedName("native_fake_call")
    private String nativeFakeCall;
    @Expose
    @SerializedName("native_flashlight")
    private String nativeFlashlight;
    @Expose
    @SerializedName("native_general_setting")
    private String nativeGeneralSetting;
    @Expose
    @SerializedName("native_help")
    private String nativeHelp;
    /**
     * The language keys are numbered 1 to 5 and, like every field here, each is filled only if its
     * exact key appears in the JSON.
     */
    @Expose
    @SerializedName("native_language_1")
    private String nativeLanguage1;
    @Expose
    @SerializedName("native_language_2")
    private String nativeLanguage2;
    @Expose
    @SerializedName("native_language_3")
    private String nativeLanguage3;
    @Expose
    @SerializedName("native_language_4")
    private String nativeLanguage4;
    @Expose
    @SerializedName("native_language_5")
    private String nativeLanguage5;
    /**
     * "native_photo_wallpaper" sorts after "native_language_5" since 'p' comes after 'l'. Its
     * video counterpart sits further down, after "native_success", since 'v' comes after 's'.
     */
    @Expose
    @SerializedName("native_photo_wallpaper")
    private String nativePhotoWallpaper;
    @Expose
    @SerializedName("native_quick_response")
    private String nativeQuickResponse;
    @Expose
    @SerializedName("native_recent_calls")
    private String nativeRecentCalls;
    @Expose
    @SerializedName("native_ringtone")
    private String nativeRingtone;
    @Expose
    @SerializedName("native_setting")
    private String nativeSetting;
    @Expose
    @SerializedName("native_speed_dial")
    private String nativeSpeedDial;
    @Expose
    @SerializedName("native_success")
    private String nativeSuccess;
    @Expose
    @SerializedName("native_video_wallpaper")
    private String nativeVideoWallpaper;
    /**
     * This is the last key in text order. A new key that sorts after "reward_belbezo" would go
     * below this field.
     */
    @Expose
    @SerializedName("reward_belbezo")
    private String rewardBelbezo;

    /**
     * Returns the stored reference as is. That is null when the JSON lacked "app_open_belbezo" or
     * gave it as null. String is immutable, so handing out the reference lets no caller change
     * this object's state.
     */
    public final String getAppOpenBelbezo() {
        return this.appOpenBelbezo;
    }

    public final String getBannerCallAnnouncer() {
        return this.bannerCallAnnouncer;
    }

    /**
     * A blank string in the JSON is returned as given, not turned into null. A caller that tests
     * only for null still receives it.
     */
    public final String getBannerCallBack1() {
        return this.bannerCallBack1;
    }

    /**
     * Getter order mirrors field order, so getBannerCallBack10 precedes getBannerCallBack2 here
     * too. Java resolves methods by name, so this order has no effect at run time.
     */
    public final String getBannerCallBack10() {
        return this.bannerCallBack10;
    }

    public final String getBannerCallBack2() {
        return this.bannerCallBack2;
    }

    public final String getBannerCallBack3() {
        return this.bannerCallBack3;
    }

    public final String getBannerCallBack4() {
        return this.bannerCallBack4;
    }

    public final String getBannerCallBack5() {
        return this.bannerCallBack5;
    }

    public final String getBannerCallBack6() {
        return this.bannerCallBack6;
    }

    public final String getBannerCallBack7() {
        return this.bannerCallBack7;
    }

    public final String getBannerCallBack8() {
        return this.bannerCallBack8;
    }

    public final String getBannerCallBack9() {
        return this.bannerCallBack9;
    }

    /**
     * Returns only the field read from "banner_call_back_all". It does not fall back to a numbered
     * or tiered value when that key was absent.
     */
    public final String getBannerCallBackAll() {
        return this.bannerCallBackAll;
    }

    public final String getBannerCallBackHigh() {
        return this.bannerCallBackHigh;
    }

    public final String getBannerCallBackMedium() {
        return this.bannerCallBackMedium;
    }

    public final String getBannerCallBlocker() {
        return this.bannerCallBlocker;
    }

    public final String getBannerChangeMode() {
        return this.bannerChangeMode;
    }

    public final String getBannerContactPicker() {
        return this.bannerContactPicker;
    }

    public final String getBannerDialer1() {
        return this.bannerDialer1;
    }

    public final String getBannerDialer10() {
        return this.bannerDialer10;
    }

    public final String getBannerDialer2() {
        return this.bannerDialer2;
    }

    public final String getBannerDialer3() {
        return this.bannerDialer3;
    }

    public final String getBannerDialer4() {
        return this.bannerDialer4;
    }

    public final String getBannerDialer5() {
        return this.bannerDialer5;
    }

    public final String getBannerDialer6() {
        return this.bannerDialer6;
    }

    public final String getBannerDialer7() {
        return this.bannerDialer7;
    }

    public final String getBannerDialer8() {
        return this.bannerDialer8;
    }

    public final String getBannerDialer9() {
        return this.bannerDialer9;
    }

    public final String getBannerDownload() {
        return this.bannerDownload;
    }

    public final String getBannerFakeCall() {
        return this.bannerFakeCall;
    }

    public final String getBannerFlashlight() {
        return this.bannerFlashlight;
    }

    public final String getBannerGeneralSetting() {
        return this.bannerGeneralSetting;
    }

    public final String getBannerHelp() {
        return this.bannerHelp;
    }

    public final String getBannerIntro() {
        return this.bannerIntro;
    }

    public final String getBannerQuickResponse() {
        return this.bannerQuickResponse;
    }

    public final String getBannerRecentCalls() {
        return this.bannerRecentCalls;
    }

    public final String getBannerRingtone() {
        return this.bannerRingtone;
    }

    public final String getBannerSpeedDial() {
        return this.bannerSpeedDial;
    }

    public final String getBannerSplash() {
        return this.bannerSplash;
    }

    /**
     * Interstitial getters, like the banner ones, return exactly what Gson stored or a setter last
     * assigned, with no default substituted for null.
     */
    public final String getInterstitialCallAnnouncer() {
        return this.interstitialCallAnnouncer;
    }

    public final String getInterstitialCallButton() {
        return this.interstitialCallButton;
    }

    public final String getInterstitialFakeCall() {
        return this.interstitialFakeCall;
    }

    public final String getInterstitialIntro1() {
        return this.interstitialIntro1;
    }

    public final String getInterstitialIntro2() {
        return this.interstitialIntro2;
    }

    public final String getInterstitialIntro3() {
        return this.interstitialIntro3;
    }

    public final String getInterstitialIntro4() {
        return this.interstitialIntro4;
    }

    public final String getInterstitialIntro5() {
        return this.interstitialIntro5;
    }

    public final String getInterstitialSetting() {
        return this.interstitialSetting;
    }

    public final String getInterstitialSplash1() {
        return this.interstitialSplash1;
    }

    public final String getInterstitialSplash2() {
        return this.interstitialSplash2;
    }

    public final String getInterstitialSplash3() {
        return this.interstitialSplash3;
    }

    public final String getInterstitialSplash4() {
        return this.interstitialSplash4;
    }

    public final String getInterstitialSplash5() {
        return this.interstitialSplash5;
    }

    public final String getInterstitialViewWallpaper() {
        return this.interstitialViewWallpaper;
    }

    public final String getInterstitialWallpaper() {
        return this.interstitialWallpaper;
    }

    /**
     * The native getters start here. Each topic that also has a banner or interstitial key is read
     * from a separate field, so a null here says nothing about the other formats.
     */
    public final String getNativeCallAnnouncer() {
        return this.nativeCallAnnouncer;
    }

    public final String getNativeCallBack1() {
        return this.nativeCallBack1;
    }

    public final String getNativeCallBack10() {
        return this.nativeCallBack10;
    }

    public final String getNativeCallBack2() {
        return this.nativeCallBack2;
    }

    public final String getNativeCallBack3() {
        return this.nativeCallBack3;
    }

    public final String getNativeCallBack4() {
        return this.nativeCallBack4;
    }

    public final String getNativeCallBack5() {
        return this.nativeCallBack5;
    }

    public final String getNativeCallBack6() {
        return this.nativeCallBack6;
    }

    public final String getNativeCallBack7() {
        return this.nativeCallBack7;
    }

    public final String getNativeCallBack8() {
        return this.nativeCallBack8;
    }

    public final String getNativeCallBack9() {
        return this.nativeCallBack9;
    }

    public final String getNativeCallBlocker() {
        return this.nativeCallBlocker;
    }

    public final String getNativeCallButton() {
        return this.nativeCallButton;
    }

    public final String getNativeChangeMode() {
        return this.nativeChangeMode;
    }

    public final String getNativeContactDetail() {
        return this.nativeContactDetail;
    }

    public final String getNativeContactPicker() {
        return this.nativeContactPicker;
    }

    public final String getNativeDownload() {
        return this.nativeDownload;
    }

    public final String getNativeFakeCall() {
        return this.nativeFakeCall;
    }

    public final String getNativeFlashlight() {
        return this.nativeFlashlight;
    }

    public final String getNativeGeneralSetting() {
        return this.nativeGeneralSetting;
    }

    public final String getNativeHelp() {
        return this.nativeHelp;
    }

    public final String getNativeLanguage1() {
        return this.nativeLanguage1;
    }

    public final String getNativeLanguage2() {
        return this.nativeLanguage2;
    }

    public final String getNativeLanguage3() {
        return this.nativeLanguage3;
    }

    public final String getNativeLanguage4() {
        return this.nativeLanguage4;
    }

    public final String getNativeLanguage5() {
        return this.nativeLanguage5;
    }

    public final String getNativePhotoWallpaper() {
        return this.nativePhotoWallpaper;
    }

    public final String getNativeQuickResponse() {
        return this.nativeQuickResponse;
    }

    public final String getNativeRecentCalls() {
        return this.nativeRecentCalls;
    }

    public final String getNativeRingtone() {
        return this.nativeRingtone;
    }

    public final String getNativeSetting() {
        return this.nativeSetting;
    }

    public final String getNativeSpeedDial() {
        return this.nativeSpeedDial;
    }

    public final String getNativeSuccess() {
        return this.nativeSuccess;
    }

    public final String getNativeVideoWallpaper() {
        return this.nativeVideoWallpaper;
    }

    /**
     * This is the last getter and, like the others, performs no lookup or fallback. A null here
     * means the key was absent, was null in the JSON, or was cleared by setRewardBelbezo(null).
     */
    public final String getRewardBelbezo() {
        return this.rewardBelbezo;
    }

    /**
     * Gson does not call this setter during parsing; it writes the field directly by reflection. A
     * check added here would therefore not apply to values read from JSON. Passing null clears the
     * value. With Gson's default settings, a null field is left out when the object is serialized.
     */
    public final void setAppOpenBelbezo(String appOpenBelbezo) {
        this.appOpenBelbezo = appOpenBelbezo;
    }

    public final void setBannerCallAnnouncer(String bannerCallAnnouncer) {
        this.bannerCallAnnouncer = bannerCallAnnouncer;
    }

    /**
     * Overwrites the field without comparing it to the old value. Setting the same string twice
     * leaves the object as it was, and no listener or other object is told of the change.
     */
    public final void setBannerCallBack1(String bannerCallBack1) {
        this.bannerCallBack1 = bannerCallBack1;
    }

    /**
     * Writes only the field for "banner_call_back_10". The field for "banner_call_back_1" is
     * separate, so after setBannerCallBack10("x") getBannerCallBack1 still returns its earlier
     * value.
     */
    public final void setBannerCallBack10(String bannerCallBack10) {
        this.bannerCallBack10 = bannerCallBack10;
    }

    public final void setBannerCallBack2(String bannerCallBack2) {
        this.bannerCallBack2 = bannerCallBack2;
    }

    public final void setBannerCallBack3(String bannerCallBack3) {
        this.bannerCallBack3 = bannerCallBack3;
    }

    public final void setBannerCallBack4(String bannerCallBack4) {
        this.bannerCallBack4 = bannerCallBack4;
    }

    public final void setBannerCallBack5(String bannerCallBack5) {
        this.bannerCallBack5 = bannerCallBack5;
    }

    public final void setBannerCallBack6(String bannerCallBack6) {
        this.bannerCallBack6 = bannerCallBack6;
    }

    public final void setBannerCallBack7(String bannerCallBack7) {
        this.bannerCallBack7 = bannerCallBack7;
    }

    public final void setBannerCallBack8(String bannerCallBack8) {
        this.bannerCallBack8 = bannerCallBack8;
    }

    public final void setBannerCallBack9(String bannerCallBack9) {
        this.bannerCallBack9 = bannerCallBack9;
    }

    /**
     * The all, high and medium setters each touch one field. Setting "all" does not copy the value
     * into the numbered fields or into the other two tiers.
     */
    public final void setBannerCallBackAll(String bannerCallBackAll) {
        this.bannerCallBackAll = bannerCallBackAll;
    }

    public final void setBannerCallBackHigh(String bannerCallBackHigh) {
        this.bannerCallBackHigh = bannerCallBackHigh;
    }

    public final void setBannerCallBackMedium(String bannerCallBackMedium) {
        this.bannerCallBackMedium = bannerCallBackMedium;
    }

    public final void setBannerCallBlocker(String bannerCallBlocker) {
        this.bannerCallBlocker = bannerCallBlocker;
    }

    public final void setBannerChangeMode(String bannerChangeMode) {
        this.bannerChangeMode = bannerChangeMode;
    }

    public final void setBannerContactPicker(String bannerContactPicker) {
        this.bannerContactPicker = bannerContactPicker;
    }

    /**
     * The dialer setters follow the same one-field-each rule. A value set here appears under
     * "banner_dialer_1" the next time Gson serializes this instance.
     */
    public final void setBannerDialer1(String bannerDialer1) {
        this.bannerDialer1 = bannerDialer1;
    }

    public final void setBannerDialer10(String bannerDialer10) {
        this.bannerDialer10 = bannerDialer10;
    }

    public final void setBannerDialer2(String bannerDialer2) {
        this.bannerDialer2 = bannerDialer2;
    }

    public final void setBannerDialer3(String bannerDialer3) {
        this.bannerDialer3 = bannerDialer3;
    }

    public final void setBannerDialer4(String bannerDialer4) {
        this.bannerDialer4 = bannerDialer4;
    }

    public final void setBannerDialer5(String bannerDialer5) {
        this.bannerDialer5 = bannerDialer5;
    }

    public final void setBannerDialer6(String bannerDialer6) {
        this.bannerDialer6 = bannerDialer6;
    }

    public final void setBannerDialer7(String bannerDialer7) {
        this.bannerDialer7 = bannerDialer7;
    }

    public final void setBannerDialer8(String bannerDialer8) {
        this.bannerDialer8 = bannerDialer8;
    }

    public final void setBannerDialer9(String bannerDialer9) {
        this.bannerDialer9 = bannerDialer9;
    }

    public final void setBannerDownload(String bannerDownload) {
        this.bannerDownload = bannerDownload;
    }

    public final void setBannerFakeCall(String bannerFakeCall) {
        this.bannerFakeCall = bannerFakeCall;
    }

    public final void setBannerFlashlight(String bannerFlashlight) {
        this.bannerFlashlight = bannerFlashlight;
    }

    public final void setBannerGeneralSetting(String bannerGeneralSetting) {
        this.bannerGeneralSetting = bannerGeneralSetting;
    }

    public final void setBannerHelp(String bannerHelp) {
        this.bannerHelp = bannerHelp;
    }

    public final void setBannerIntro(String bannerIntro) {
        this.bannerIntro = bannerIntro;
    }

    public final void setBannerQuickResponse(String bannerQuickResponse) {
        this.bannerQuickResponse = bannerQuickResponse;
    }

    public final void setBannerRecentCalls(String bannerRecentCalls) {
        this.bannerRecentCalls = bannerRecentCalls;
    }

    public final void setBannerRingtone(String bannerRingtone) {
        this.bannerRingtone = bannerRingtone;
    }

    public final void setBannerSpeedDial(String bannerSpeedDial) {
        this.bannerSpeedDial = bannerSpeedDial;
    }

    public final void setBannerSplash(String bannerSplash) {
        this.bannerSplash = bannerSplash;
    }

    /**
     * Banner, interstitial and native fields on the same topic are independent. This setter
     * changes only "interstitial_call_announcer" and leaves getBannerCallAnnouncer and
     * getNativeCallAnnouncer as they were.
     */
    public final void setInterstitialCallAnnouncer(String interstitialCallAnnouncer) {
        this.interstitialCallAnnouncer = interstitialCallAnnouncer;
    }

    public final void setInterstitialCallButton(String interstitialCallButton) {
        this.interstitialCallButton = interstitialCallButton;
    }

    public final void setInterstitialFakeCall(String interstitialFakeCall) {
        this.interstitialFakeCall = interstitialFakeCall;
    }

    public final void setInterstitialIntro1(String interstitialIntro1) {
        this.interstitialIntro1 = interstitialIntro1;
    }

    public final void setInterstitialIntro2(String interstitialIntro2) {
        this.interstitialIntro2 = interstitialIntro2;
    }

    public final void setInterstitialIntro3(String interstitialIntro3) {
        this.interstitialIntro3 = interstitialIntro3;
    }

    public final void setInterstitialIntro4(String interstitialIntro4) {
        this.interstitialIntro4 = interstitialIntro4;
    }

    public final void setInterstitialIntro5(String interstitialIntro5) {
        this.interstitialIntro5 = interstitialIntro5;
    }

    public final void setInterstitialSetting(String interstitialSetting) {
        this.interstitialSetting = interstitialSetting;
    }

    public final void setInterstitialSplash1(String interstitialSplash1) {
        this.interstitialSplash1 = interstitialSplash1;
    }

    public final void setInterstitialSplash2(String interstitialSplash2) {
        this.interstitialSplash2 = interstitialSplash2;
    }

    public final void setInterstitialSplash3(String interstitialSplash3) {
        this.interstitialSplash3 = interstitialSplash3;
    }

    public final void setInterstitialSplash4(String interstitialSplash4) {
        this.interstitialSplash4 = interstitialSplash4;
    }

    public final void setInterstitialSplash5(String interstitialSplash5) {
        this.interstitialSplash5 = interstitialSplash5;
    }

    public final void setInterstitialViewWallpaper(String interstitialViewWallpaper) {
        this.interstitialViewWallpaper = interstitialViewWallpaper;
    }

    public final void setInterstitialWallpaper(String interstitialWallpaper) {
        this.interstitialWallpaper = interstitialWallpaper;
    }

    /**
     * Native setters begin here. As with the other groups, a null argument is stored as given and
     * later read back as null by the matching getter.
     */
    public final void setNativeCallAnnouncer(String nativeCallAnnouncer) {
        this.nativeCallAnnouncer = nativeCallAnnouncer;
    }

    public final void setNativeCallBack1(String nativeCallBack1) {
        this.nativeCallBack1 = nativeCallBack1;
    }

    public final void setNativeCallBack10(String nativeCallBack10) {
        this.nativeCallBack10 = nativeCallBack10;
    }

    public final void setNativeCallBack2(String nativeCallBack2) {
        this.nativeCallBack2 = nativeCallBack2;
    }

    public final void setNativeCallBack3(String nativeCallBack3) {
        this.nativeCallBack3 = nativeCallBack3;
    }

    public final void setNativeCallBack4(String nativeCallBack4) {
        this.nativeCallBack4 = nativeCallBack4;
    }

    public final void setNativeCallBack5(String nativeCallBack5) {
        this.nativeCallBack5 = nativeCallBack5;
    }

    public final void setNativeCallBack6(String nativeCallBack6) {
        this.nativeCallBack6 = nativeCallBack6;
    }

    public final void setNativeCallBack7(String nativeCallBack7) {
        this.nativeCallBack7 = nativeCallBack7;
    }

    public final void setNativeCallBack8(String nativeCallBack8) {
        this.nativeCallBack8 = nativeCallBack8;
    }

    public final void setNativeCallBack9(String nativeCallBack9) {
        this.nativeCallBack9 = nativeCallBack9;
    }

    public final void setNativeCallBlocker(String nativeCallBlocker) {
        this.nativeCallBlocker = nativeCallBlocker;
    }

    public final void setNativeCallButton(String nativeCallButton) {
        this.nativeCallButton = nativeCallButton;
    }

    public final void setNativeChangeMode(String nativeChangeMode) {
        this.nativeChangeMode = nativeChangeMode;
    }

    public final void setNativeContactDetail(String nativeContactDetail) {
        this.nativeContactDetail = nativeContactDetail;
    }

    public final void setNativeContactPicker(String nativeContactPicker) {
        this.nativeContactPicker = nativeContactPicker;
    }

    public final void setNativeDownload(String nativeDownload) {
        this.nativeDownload = nativeDownload;
    }

    public final void setNativeFakeCall(String nativeFakeCall) {
        this.nativeFakeCall = nativeFakeCall;
    }

    public final void setNativeFlashlight(String nativeFlashlight) {
        this.nativeFlashlight = nativeFlashlight;
    }

    public final void setNativeGeneralSetting(String nativeGeneralSetting) {
        this.nativeGeneralSetting = nativeGeneralSetting;
    }

    public final void setNativeHelp(String nativeHelp) {
        this.nativeHelp = nativeHelp;
    }

    /**
     * Each language slot is set on its own. Setting slot 1 leaves slots 2 to 5 unchanged,
     * including any that are still null.
     */
    public final void setNativeLanguage1(String nativeLanguage1) {
        this.nativeLanguage1 = nativeLanguage1;
    }

    public final void setNativeLanguage2(String nativeLanguage2) {
        this.nativeLanguage2 = nativeLanguage2;
    }

    public final void setNativeLanguage3(String nativeLanguage3) {
        this.nativeLanguage3 = nativeLanguage3;
    }

    public final void setNativeLanguage4(String nativeLanguage4) {
        this.nativeLanguage4 = nativeLanguage4;
    }

    public final void setNativeLanguage5(String nativeLanguage5) {
        this.nativeLanguage5 = nativeLanguage5;
    }

    public final void setNativePhotoWallpaper(String nativePhotoWallpaper) {
        this.nativePhotoWallpaper = nativePhotoWallpaper;
    }

    public final void setNativeQuickResponse(String nativeQuickResponse) {
        this.nativeQuickResponse = nativeQuickResponse;
    }

    public final void setNativeRecentCalls(String nativeRecentCalls) {
        this.nativeRecentCalls = nativeRecentCalls;
    }

    public final void setNativeRingtone(String nativeRingtone) {
        this.nativeRingtone = nativeRingtone;
    }

    public final void setNativeSetting(String nativeSetting) {
        this.nativeSetting = nativeSetting;
    }

    public final void setNativeSpeedDial(String nativeSpeedDial) {
        this.nativeSpeedDial = nativeSpeedDial;
    }

    public final void setNativeSuccess(String nativeSuccess) {
        this.nativeSuccess = nativeSuccess;
    }

    public final void setNativeVideoWallpaper(String nativeVideoWallpaper) {
        this.nativeVideoWallpaper = nativeVideoWallpaper;
    }

    /**
     * The last setter, for the single reward_ key. Once assigned, the value is what
     * getRewardBelbezo returns and what Gson writes under "reward_belbezo" when the value is
     * non-null.
     */
    public final void setRewardBelbezo(String rewardBelbezo) {
        this.rewardBelbezo = rewardBelbezo;
    }
}
