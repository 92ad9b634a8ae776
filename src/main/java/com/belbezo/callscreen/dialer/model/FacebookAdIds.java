/*
 * Holds a flat set of 80 string values, each read from or written to JSON by Gson under a fixed
 * snake_case key. Every private field carries @SerializedName with its key and @Expose, so Gson
 * fills a field reflectively only when its key is present. Keys with no matching field are
 * skipped, and fields whose key is absent keep their default of null. Callers read each value
 * through its own getter and may overwrite it through its own setter. No method checks, trims or
 * relates values, so null and empty strings pass through unchanged and the only required order is
 * to fill the object before reading it.
 */
package com.belbezo.callscreen.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Final, so it cannot be subclassed to add fields. Every member value is a String with no nested
 * objects or collections, so the JSON it maps must be one flat object of string-like values.
 * Numbered keys such as the five interstitial_intro_* or ten banner_dialer_* entries are separate
 * fields rather than a list. Adding an eleventh slot therefore means adding a field, a getter and
 * a setter by hand, each with the exact key string.
 */
public final class FacebookAdIds
{
    @SerializedName("banner_splash")
    @Expose
    private String bannerSplash;
    @SerializedName("interstitial_intro_1")
    @Expose
    private String interstitialIntro1;
    /**
     * A JSON number or boolean under a key is read into the String as its text, so 12 becomes
     * "12". A JSON object or array under a key makes Gson throw instead, and the whole parse fails
     * rather than just this field.
     */
    @SerializedName("interstitial_intro_2")
    @Expose
    private String interstitialIntro2;
    @SerializedName("interstitial_intro_3")
    @Expose
    private String interstitialIntro3;
    @SerializedName("interstitial_intro_4")
    @Expose
    private String interstitialIntro4;
    @SerializedName("interstitial_intro_5")
    @Expose
    private String interstitialIntro5;
    /**
     * native_language_1 to native_language_5 follow the same numbered pattern. Each slot is
     * independent, so JSON can fill slot 3 while slot 2 stays null.
     */
    @SerializedName("native_language_1")
    @Expose
    private String nativeLanguage1;
    @SerializedName("native_language_2")
    @Expose
    private String nativeLanguage2;
    @SerializedName("native_language_3")
    @Expose
    private String nativeLanguage3;
    @SerializedName("native_language_4")
    @Expose
    private String nativeLanguage4;
    @SerializedName("native_language_5")
    @Expose
    private String nativeLanguage5;
    /**
     * Unnumbered key banner_intro is its own entry. Nothing in this class makes it fall back to,
     * or share a value with, any interstitial_intro_* field.
     */
    @SerializedName("banner_intro")
    @Expose
    private String bannerIntro;
    @SerializedName("banner_help")
    @Expose
    private String bannerHelp;
    /**
     * banner_general_setting and native_general_setting are separate keys, each with its own field
     * and its own null default.
     */
    @SerializedName("banner_general_setting")
    @Expose
    private String bannerGeneralSetting;
    @SerializedName("banner_speed_dial")
    @Expose
    private String bannerSpeedDial;
    @SerializedName("banner_change_mode")
    @Expose
    private String bannerChangeMode;
    @SerializedName("banner_ringtone")
    @Expose
    private String bannerRingtone;
    @SerializedName("banner_call_blocker")
    @Expose
    private String bannerCallBlocker;
    @SerializedName("banner_call_announcer")
    @Expose
    private String bannerCallAnnouncer;
    @SerializedName("banner_quick_response")
    @Expose
    private String bannerQuickResponse;
    @SerializedName("banner_flashlight")
    @Expose
    private String bannerFlashlight;
    @SerializedName("banner_fake_call")
    @Expose
    private String bannerFakeCall;
    /**
     * native_setting and native_general_setting are distinct keys with distinct fields. JSON that
     * supplies only one of them leaves the other null.
     */
    @SerializedName("native_setting")
    @Expose
    private String nativeSetting;
    @SerializedName("native_general_setting")
    @Expose
    private String nativeGeneralSetting;
    @SerializedName("native_speed_dial")
    @Expose
    private String nativeSpeedDial;
    @SerializedName("native_change_mode")
    @Expose
    private String nativeChangeMode;
    @SerializedName("native_ringtone")
    @Expose
    private String nativeRingtone;
    @SerializedName("native_call_blocker")
    @Expose
    private String nativeCallBlocker;
    @SerializedName("native_call_announcer")
    @Expose
    private String nativeCallAnnouncer;
    @SerializedName("native_quick_response")
    @Expose
    private String nativeQuickResponse;
    @SerializedName("native_flashlight")
    @Expose
    private String nativeFlashlight;
    @SerializedName("native_fake_call")
    @Expose
    private String nativeFakeCall;
    /**
     * interstitial_call_announcer and interstitial_fake_call sit beside banner_call_announcer,
     * native_call_announcer, banner_fake_call and native_fake_call. Each of these six is looked up
     * only by its exact key.
     */
    @SerializedName("interstitial_call_announcer")
    @Expose
    private String interstitialCallAnnouncer;
    @SerializedName("interstitial_fake_call")
    @Expose
    private String interstitialFakeCall;
    /**
     * First of ten banner_dialer keys. Gson compares whole key strings, so banner_dialer_1 and
     * banner_dialer_10 never collide even though one is a prefix of the other.
     */
    @SerializedName("banner_dialer_1")
    @Expose
    private String bannerDialer1;
    @SerializedName("banner_dialer_2")
    @Expose
    private String bannerDialer2;
    @SerializedName("banner_dialer_3")
    @Expose
    private String bannerDialer3;
    @SerializedName("banner_dialer_4")
    @Expose
    private String bannerDialer4;
    @SerializedName("banner_dialer_5")
    @Expose
    private String bannerDialer5;
    @SerializedName("banner_dialer_6")
    @Expose
    private String bannerDialer6;
    @SerializedName("banner_dialer_7")
    @Expose
    private String bannerDialer7;
    @SerializedName("banner_dialer_8")
    @Expose
    private String bannerDialer8;
    @SerializedName("banner_dialer_9")
    @Expose
    private String bannerDialer9;
    @SerializedName("banner_dialer_10")
    @Expose
    private String bannerDialer10;
    /**
     * native_call_back_1 to native_call_back_10 and the banner_call_back series below both use ten
     * slots. No code here ties slot n of one series to slot n of the other, so each can be filled
     * or left null on its own.
     */
    @SerializedName("native_call_back_1")
    @Expose
    private String nativeCallBack1;
    @SerializedName("native_call_back_2")
    @Expose
    private String nativeCallBack2;
    @SerializedName("native_call_back_3")
    @Expose
    private String nativeCallBack3;
    @SerializedName("native_call_back_4")
    @Expose
    private String nativeCallBack4;
    @SerializedName("native_call_back_5")
    @Expose
    private String nativeCallBack5;
    @SerializedName("native_call_back_6")
    @Expose
    private String nativeCallBack6;
    @SerializedName("native_call_back_7")
    @Expose
    private String nativeCallBack7;
    @SerializedName("native_call_back_8")
    @Expose
    private String nativeCallBack8;
    @SerializedName("native_call_back_9")
    @Expose
    private String nativeCallBack9;
    @SerializedName("native_call_back_10")
    @Expose
    private String nativeCallBack10;
    /**
     * banner_call_back_1 to banner_call_back_10 are the last numbered series. Their values are
     * kept apart from the native_call_back_* values of the same number.
     */
    @SerializedName("banner_call_back_1")
    @Expose
    private String bannerCallBack1;
    @SerializedName("banner_call_back_2")
    @Expose
    private String bannerCallBack2;
    @SerializedName("banner_call_back_3")
    @Expose
    private String bannerCallBack3;
    @SerializedName("banner_call_back_4")
    @Expose
    private String bannerCallBack4;
    @SerializedName("banner_call_back_5")
    @Expose
    private String bannerCallBack5;
    @SerializedName("banner_call_back_6")
    @Expose
    private String bannerCallBack6;
    @SerializedName("banner_call_back_7")
    @Expose
    private String bannerCallBack7;
    @SerializedName("banner_call_back_8")
    @Expose
    private String bannerCallBack8;
    @SerializedName("banner_call_back_9")
    @Expose
    private String bannerCallBack9;
    @SerializedName("banner_call_back_10")
    @Expose
    private String bannerCallBack10;

    /**
     * Start of a second block of 16 unnumbered keys. These fields are handled exactly like the 64
     * above. The blank line before them has no effect on how Gson matches keys.
     */
    @SerializedName("banner_download")
    @Expose
    private String bannerDownload;
    @SerializedName("banner_recent_calls")
    @Expose
    private String bannerRecentCalls;
    @SerializedName("banner_contact_picker")
    @Expose
    private String bannerContactPicker;
    /**
     * interstitial_wallpaper and interstitial_view_wallpaper are two different keys. JSON must
     * supply each one to fill its field.
     */
    @SerializedName("interstitial_wallpaper")
    @Expose
    private String interstitialWallpaper;
    @SerializedName("interstitial_view_wallpaper")
    @Expose
    private String interstitialViewWallpaper;
    @SerializedName("native_success")
    @Expose
    private String nativeSuccess;
    @SerializedName("native_help")
    @Expose
    private String nativeHelp;
    @SerializedName("native_download")
    @Expose
    private String nativeDownload;
    @SerializedName("interstitial_setting")
    @Expose
    private String interstitialSetting;
    @SerializedName("native_recent_calls")
    @Expose
    private String nativeRecentCalls;
    @SerializedName("native_contact_picker")
    @Expose
    private String nativeContactPicker;
    @SerializedName("native_contact_detail")
    @Expose
    private String nativeContactDetail;
    /**
     * native_call_button and interstitial_call_button, just below, differ only in prefix. They map
     * to separate fields, so one being set says nothing about the other.
     */
    @SerializedName("native_call_button")
    @Expose
    private String nativeCallButton;
    @SerializedName("interstitial_call_button")
    @Expose
    private String interstitialCallButton;
    @SerializedName("native_video_wallpaper")
    @Expose
    private String nativeVideoWallpaper;
    @SerializedName("native_photo_wallpaper")
    @Expose
    private String nativePhotoWallpaper;

    /**
     * Leaves all 80 fields null. Gson uses this no-argument constructor when it builds an
     * instance, then sets only the fields whose keys appear. Anything absent from the JSON
     * therefore stays null rather than becoming an empty string.
     */
    public FacebookAdIds()
    {
    }

    /**
     * Returns the stored banner_splash value as is. The result is null when the key was absent or
     * held JSON null, and an empty string if the JSON had one. No getter substitutes a default, so
     * callers must handle null themselves.
     */
    public String getBannerSplash()
    {
        return this.bannerSplash;
    }

    /**
     * No getter takes an index. Code choosing among the five intro slots by number has to branch
     * to the matching method; for example, slot 3 calls getInterstitialIntro3.
     */
    public String getInterstitialIntro1()
    {
        return this.interstitialIntro1;
    }

    public String getInterstitialIntro2()
    {
        return this.interstitialIntro2;
    }

    public String getInterstitialIntro3()
    {
        return this.interstitialIntro3;
    }

    public String getInterstitialIntro4()
    {
        return this.interstitialIntro4;
    }

    public String getInterstitialIntro5()
    {
        return this.interstitialIntro5;
    }

    /**
     * The five language getters return their slots independently. With JSON holding only
     * native_language_1, calls for slots 2 to 5 each return null.
     */
    public String getNativeLanguage1()
    {
        return this.nativeLanguage1;
    }

    public String getNativeLanguage2()
    {
        return this.nativeLanguage2;
    }

    public String getNativeLanguage3()
    {
        return this.nativeLanguage3;
    }

    public String getNativeLanguage4()
    {
        return this.nativeLanguage4;
    }

    public String getNativeLanguage5()
    {
        return this.nativeLanguage5;
    }

    public String getBannerIntro()
    {
        return this.bannerIntro;
    }

    public String getBannerHelp()
    {
        return this.bannerHelp;
    }

    public String getBannerGeneralSetting()
    {
        return this.bannerGeneralSetting;
    }

    public String getBannerSpeedDial()
    {
        return this.bannerSpeedDial;
    }

    public String getBannerChangeMode()
    {
        return this.bannerChangeMode;
    }

    public String getBannerRingtone()
    {
        return this.bannerRingtone;
    }

    public String getBannerCallBlocker()
    {
        return this.bannerCallBlocker;
    }

    public String getBannerCallAnnouncer()
    {
        return this.bannerCallAnnouncer;
    }

    public String getBannerQuickResponse()
    {
        return this.bannerQuickResponse;
    }

    public String getBannerFlashlight()
    {
        return this.bannerFlashlight;
    }

    public String getBannerFakeCall()
    {
        return this.bannerFakeCall;
    }

    /**
     * getNativeSetting and getNativeGeneralSetting read different fields. Swapping the calls
     * changes which JSON key's value is used.
     */
    public String getNativeSetting()
    {
        return this.nativeSetting;
    }

    public String getNativeGeneralSetting()
    {
        return this.nativeGeneralSetting;
    }

    public String getNativeSpeedDial()
    {
        return this.nativeSpeedDial;
    }

    public String getNativeChangeMode()
    {
        return this.nativeChangeMode;
    }

    public String getNativeRingtone()
    {
        return this.nativeRingtone;
    }

    public String getNativeCallBlocker()
    {
        return this.nativeCallBlocker;
    }

    public String getNativeCallAnnouncer()
    {
        return this.nativeCallAnnouncer;
    }

    public String getNativeQuickResponse()
    {
        return this.nativeQuickResponse;
    }

    public String getNativeFlashlight()
    {
        return this.nativeFlashlight;
    }

    public String getNativeFakeCall()
    {
        return this.nativeFakeCall;
    }

    public String getInterstitialCallAnnouncer()
    {
        return this.interstitialCallAnnouncer;
    }

    public String getInterstitialFakeCall()
    {
        return this.interstitialFakeCall;
    }

    /**
     * getBannerDialer1 through getBannerDialer10 return the banner_dialer_* values one per slot.
     * With JSON holding only banner_dialer_1 and banner_dialer_2, the calls for slots 3 to 10 each
     * return null.
     */
    public String getBannerDialer1()
    {
        return this.bannerDialer1;
    }

    public String getBannerDialer2()
    {
        return this.bannerDialer2;
    }

    public String getBannerDialer3()
    {
        return this.bannerDialer3;
    }

    public String getBannerDialer4()
    {
        return this.bannerDialer4;
    }

    public String getBannerDialer5()
    {
        return this.bannerDialer5;
    }

    public String getBannerDialer6()
    {
        return this.bannerDialer6;
    }

    public String getBannerDialer7()
    {
        return this.bannerDialer7;
    }

    public String getBannerDialer8()
    {
        return this.bannerDialer8;
    }

    public String getBannerDialer9()
    {
        return this.bannerDialer9;
    }

    public String getBannerDialer10()
    {
        return this.bannerDialer10;
    }

    /**
     * getNativeCallBack1 through getNativeCallBack10 mirror the banner_call_back getters below.
     * Each returns only its own slot's value.
     */
    public String getNativeCallBack1()
    {
        return this.nativeCallBack1;
    }

    public String getNativeCallBack2()
    {
        return this.nativeCallBack2;
    }

    public String getNativeCallBack3()
    {
        return this.nativeCallBack3;
    }

    public String getNativeCallBack4()
    {
        return this.nativeCallBack4;
    }

    public String getNativeCallBack5()
    {
        return this.nativeCallBack5;
    }

    public String getNativeCallBack6()
    {
        return this.nativeCallBack6;
    }

    public String getNativeCallBack7()
    {
        return this.nativeCallBack7;
    }

    public String getNativeCallBack8()
    {
        return this.nativeCallBack8;
    }

    public String getNativeCallBack9()
    {
        return this.nativeCallBack9;
    }

    public String getNativeCallBack10()
    {
        return this.nativeCallBack10;
    }

    /**
     * Each banner_call_back getter returns the field filled from the key with the same number. For
     * example, banner_call_back_7 is read back only through getBannerCallBack7.
     */
    public String getBannerCallBack1()
    {
        return this.bannerCallBack1;
    }

    public String getBannerCallBack2()
    {
        return this.bannerCallBack2;
    }

    public String getBannerCallBack3()
    {
        return this.bannerCallBack3;
    }

    public String getBannerCallBack4()
    {
        return this.bannerCallBack4;
    }

    public String getBannerCallBack5()
    {
        return this.bannerCallBack5;
    }

    public String getBannerCallBack6()
    {
        return this.bannerCallBack6;
    }

    public String getBannerCallBack7()
    {
        return this.bannerCallBack7;
    }

    public String getBannerCallBack8()
    {
        return this.bannerCallBack8;
    }

    public String getBannerCallBack9()
    {
        return this.bannerCallBack9;
    }

    public String getBannerCallBack10()
    {
        return this.bannerCallBack10;
    }

    /**
     * Getters from here on cover the second block of 16 keys. They behave the same way, returning
     * null for any key the JSON lacked.
     */
    public String getBannerDownload()
    {
        return this.bannerDownload;
    }

    public String getBannerRecentCalls()
    {
        return this.bannerRecentCalls;
    }

    public String getBannerContactPicker()
    {
        return this.bannerContactPicker;
    }

    public String getInterstitialWallpaper()
    {
        return this.interstitialWallpaper;
    }

    public String getInterstitialViewWallpaper()
    {
        return this.interstitialViewWallpaper;
    }

    public String getNativeSuccess()
    {
        return this.nativeSuccess;
    }

    public String getNativeHelp()
    {
        return this.nativeHelp;
    }

    public String getNativeDownload()
    {
        return this.nativeDownload;
    }

    public String getInterstitialSetting()
    {
        return this.interstitialSetting;
    }

    public String getNativeRecentCalls()
    {
        return this.nativeRecentCalls;
    }

    public String getNativeContactPicker()
    {
        return this.nativeContactPicker;
    }

    public String getNativeContactDetail()
    {
        return this.nativeContactDetail;
    }

    public String getNativeCallButton()
    {
        return this.nativeCallButton;
    }

    /**
     * Returns interstitial_call_button only. It is not derived from native_call_button, even when
     * that one is set.
     */
    public String getInterstitialCallButton()
    {
        return this.interstitialCallButton;
    }

    public String getNativeVideoWallpaper()
    {
        return this.nativeVideoWallpaper;
    }

    public String getNativePhotoWallpaper()
    {
        return this.nativePhotoWallpaper;
    }

    /**
     * Setters store the argument without checks, so null or an empty string simply replaces the
     * current value. Gson assigns fields directly by reflection and does not go through these
     * setters. Logic added here would therefore not run while JSON is parsed.
     */
    public void setBannerSplash(String bannerSplash)
    {
        this.bannerSplash = bannerSplash;
    }

    /**
     * Changing a value in memory does not alter the JSON it came from. If the object is later
     * serialized with a default Gson, fields holding null are left out of the output.
     */
    public void setInterstitialIntro1(String interstitialIntro1)
    {
        this.interstitialIntro1 = interstitialIntro1;
    }

    public void setInterstitialIntro2(String interstitialIntro2)
    {
        this.interstitialIntro2 = interstitialIntro2;
    }

    public void setInterstitialIntro3(String interstitialIntro3)
    {
        this.interstitialIntro3 = interstitialIntro3;
    }

    public void setInterstitialIntro4(String interstitialIntro4)
    {
        this.interstitialIntro4 = interstitialIntro4;
    }

    public void setInterstitialIntro5(String interstitialIntro5)
    {
        this.interstitialIntro5 = interstitialIntro5;
    }

    /**
     * Each language setter writes one slot only. Setting slot 5 does not fill or shift slots 1 to
     * 4.
     */
    public void setNativeLanguage1(String nativeLanguage1)
    {
        this.nativeLanguage1 = nativeLanguage1;
    }

    public void setNativeLanguage2(String nativeLanguage2)
    {
        this.nativeLanguage2 = nativeLanguage2;
    }

    public void setNativeLanguage3(String nativeLanguage3)
    {
        this.nativeLanguage3 = nativeLanguage3;
    }

    public void setNativeLanguage4(String nativeLanguage4)
    {
        this.nativeLanguage4 = nativeLanguage4;
    }

    public void setNativeLanguage5(String nativeLanguage5)
    {
        this.nativeLanguage5 = nativeLanguage5;
    }

    public void setBannerIntro(String bannerIntro)
    {
        this.bannerIntro = bannerIntro;
    }

    public void setBannerHelp(String bannerHelp)
    {
        this.bannerHelp = bannerHelp;
    }

    public void setBannerGeneralSetting(String bannerGeneralSetting)
    {
        this.bannerGeneralSetting = bannerGeneralSetting;
    }

    public void setBannerSpeedDial(String bannerSpeedDial)
    {
        this.bannerSpeedDial = bannerSpeedDial;
    }

    public void setBannerChangeMode(String bannerChangeMode)
    {
        this.bannerChangeMode = bannerChangeMode;
    }

    public void setBannerRingtone(String bannerRingtone)
    {
        this.bannerRingtone = bannerRingtone;
    }

    public void setBannerCallBlocker(String bannerCallBlocker)
    {
        this.bannerCallBlocker = bannerCallBlocker;
    }

    public void setBannerCallAnnouncer(String bannerCallAnnouncer)
    {
        this.bannerCallAnnouncer = bannerCallAnnouncer;
    }

    public void setBannerQuickResponse(String bannerQuickResponse)
    {
        this.bannerQuickResponse = bannerQuickResponse;
    }

    public void setBannerFlashlight(String bannerFlashlight)
    {
        this.bannerFlashlight = bannerFlashlight;
    }

    public void setBannerFakeCall(String bannerFakeCall)
    {
        this.bannerFakeCall = bannerFakeCall;
    }

    public void setNativeSetting(String nativeSetting)
    {
        this.nativeSetting = nativeSetting;
    }

    public void setNativeGeneralSetting(String nativeGeneralSetting)
    {
        this.nativeGeneralSetting = nativeGeneralSetting;
    }

    public void setNativeSpeedDial(String nativeSpeedDial)
    {
        this.nativeSpeedDial = nativeSpeedDial;
    }

    public void setNativeChangeMode(String nativeChangeMode)
    {
        this.nativeChangeMode = nativeChangeMode;
    }

    public void setNativeRingtone(String nativeRingtone)
    {
        this.nativeRingtone = nativeRingtone;
    }

    public void setNativeCallBlocker(String nativeCallBlocker)
    {
        this.nativeCallBlocker = nativeCallBlocker;
    }

    public void setNativeCallAnnouncer(String nativeCallAnnouncer)
    {
        this.nativeCallAnnouncer = nativeCallAnnouncer;
    }

    public void setNativeQuickResponse(String nativeQuickResponse)
    {
        this.nativeQuickResponse = nativeQuickResponse;
    }

    public void setNativeFlashlight(String nativeFlashlight)
    {
        this.nativeFlashlight = nativeFlashlight;
    }

    public void setNativeFakeCall(String nativeFakeCall)
    {
        this.nativeFakeCall = nativeFakeCall;
    }

    public void setInterstitialCallAnnouncer(String interstitialCallAnnouncer)
    {
        this.interstitialCallAnnouncer = interstitialCallAnnouncer;
    }

    public void setInterstitialFakeCall(String interstitialFakeCall)
    {
        this.interstitialFakeCall = interstitialFakeCall;
    }

    /**
     * Each of the ten banner_dialer setters touches only its own field. After
     * setBannerDialer10("x"), getBannerDialer10 returns "x" while slots 1 to 9 keep whatever they
     * held.
     */
    public void setBannerDialer1(String bannerDialer1)
    {
        this.bannerDialer1 = bannerDialer1;
    }

    public void setBannerDialer2(String bannerDialer2)
    {
        this.bannerDialer2 = bannerDialer2;
    }

    public void setBannerDialer3(String bannerDialer3)
    {
        this.bannerDialer3 = bannerDialer3;
    }

    public void setBannerDialer4(String bannerDialer4)
    {
        this.bannerDialer4 = bannerDialer4;
    }

    public void setBannerDialer5(String bannerDialer5)
    {
        this.bannerDialer5 = bannerDialer5;
    }

    public void setBannerDialer6(String bannerDialer6)
    {
        this.bannerDialer6 = bannerDialer6;
    }

    public void setBannerDialer7(String bannerDialer7)
    {
        this.bannerDialer7 = bannerDialer7;
    }

    public void setBannerDialer8(String bannerDialer8)
    {
        this.bannerDialer8 = bannerDialer8;
    }

    public void setBannerDialer9(String bannerDialer9)
    {
        this.bannerDialer9 = bannerDialer9;
    }

    public void setBannerDialer10(String bannerDialer10)
    {
        this.bannerDialer10 = bannerDialer10;
    }

    /**
     * The native_call_back setters follow the same one-slot rule, with no bounds or count kept
     * across the ten fields.
     */
    public void setNativeCallBack1(String nativeCallBack1)
    {
        this.nativeCallBack1 = nativeCallBack1;
    }

    public void setNativeCallBack2(String nativeCallBack2)
    {
        this.nativeCallBack2 = nativeCallBack2;
    }

    public void setNativeCallBack3(String nativeCallBack3)
    {
        this.nativeCallBack3 = nativeCallBack3;
    }

    public void setNativeCallBack4(String nativeCallBack4)
    {
        this.nativeCallBack4 = nativeCallBack4;
    }

    public void setNativeCallBack5(String nativeCallBack5)
    {
        this.nativeCallBack5 = nativeCallBack5;
    }

    public void setNativeCallBack6(String nativeCallBack6)
    {
        this.nativeCallBack6 = nativeCallBack6;
    }

    public void setNativeCallBack7(String nativeCallBack7)
    {
        this.nativeCallBack7 = nativeCallBack7;
    }

    public void setNativeCallBack8(String nativeCallBack8)
    {
        this.nativeCallBack8 = nativeCallBack8;
    }

    public void setNativeCallBack9(String nativeCallBack9)
    {
        this.nativeCallBack9 = nativeCallBack9;
    }

    public void setNativeCallBack10(String nativeCallBack10)
    {
        this.nativeCallBack10 = nativeCallBack10;
    }

    /**
     * The banner_call_back setters likewise write a single field each. Leaving one unset keeps its
     * earlier value, which is null if neither JSON nor a setter filled it.
     */
    public void setBannerCallBack1(String bannerCallBack1)
    {
        this.bannerCallBack1 = bannerCallBack1;
    }

    public void setBannerCallBack2(String bannerCallBack2)
    {
        this.bannerCallBack2 = bannerCallBack2;
    }

    public void setBannerCallBack3(String bannerCallBack3)
    {
        this.bannerCallBack3 = bannerCallBack3;
    }

    public void setBannerCallBack4(String bannerCallBack4)
    {
        this.bannerCallBack4 = bannerCallBack4;
    }

    public void setBannerCallBack5(String bannerCallBack5)
    {
        this.bannerCallBack5 = bannerCallBack5;
    }

    public void setBannerCallBack6(String bannerCallBack6)
    {
        this.bannerCallBack6 = bannerCallBack6;
    }

    public void setBannerCallBack7(String bannerCallBack7)
    {
        this.bannerCallBack7 = bannerCallBack7;
    }

    public void setBannerCallBack8(String bannerCallBack8)
    {
        this.bannerCallBack8 = bannerCallBack8;
    }

    public void setBannerCallBack9(String bannerCallBack9)
    {
        this.bannerCallBack9 = bannerCallBack9;
    }

    public void setBannerCallBack10(String bannerCallBack10)
    {
        this.bannerCallBack10 = bannerCallBack10;
    }

    /**
     * Setters for the second block of 16 keys start here and work the same way as those above.
     */
    public void setBannerDownload(String bannerDownload)
    {
        this.bannerDownload = bannerDownload;
    }

    public void setBannerRecentCalls(String bannerRecentCalls)
    {
        this.bannerRecentCalls = bannerRecentCalls;
    }

    public void setBannerContactPicker(String bannerContactPicker)
    {
        this.bannerContactPicker = bannerContactPicker;
    }

    public void setInterstitialWallpaper(String interstitialWallpaper)
    {
        this.interstitialWallpaper = interstitialWallpaper;
    }

    public void setInterstitialViewWallpaper(String interstitialViewWallpaper)
    {
        this.interstitialViewWallpaper = interstitialViewWallpaper;
    }

    public void setNativeSuccess(String nativeSuccess)
    {
        this.nativeSuccess = nativeSuccess;
    }

    public void setNativeHelp(String nativeHelp)
    {
        this.nativeHelp = nativeHelp;
    }

    public void setNativeDownload(String nativeDownload)
    {
        this.nativeDownload = nativeDownload;
    }

    public void setInterstitialSetting(String interstitialSetting)
    {
        this.interstitialSetting = interstitialSetting;
    }

    public void setNativeRecentCalls(String nativeRecentCalls)
    {
        this.nativeRecentCalls = nativeRecentCalls;
    }

    public void setNativeContactPicker(String nativeContactPicker)
    {
        this.nativeContactPicker = nativeContactPicker;
    }

    public void setNativeContactDetail(String nativeContactDetail)
    {
        this.nativeContactDetail = nativeContactDetail;
    }

    public void setNativeCallButton(String nativeCallButton)
    {
        this.nativeCallButton = nativeCallButton;
    }

    /**
     * Overwrites interstitial_call_button alone. native_call_button is left untouched.
     */
    public void setInterstitialCallButton(String interstitialCallButton)
    {
        this.interstitialCallButton = interstitialCallButton;
    }

    public void setNativeVideoWallpaper(String nativeVideoWallpaper)
    {
        this.nativeVideoWallpaper = nativeVideoWallpaper;
    }

    /**
     * Last setter. A value stored here is what getNativePhotoWallpaper returns, and what a later
     * Gson serialization writes under native_photo_wallpaper.
     */
    public void setNativePhotoWallpaper(String nativePhotoWallpaper)
    {
        this.nativePhotoWallpaper = nativePhotoWallpaper;
    }
}
