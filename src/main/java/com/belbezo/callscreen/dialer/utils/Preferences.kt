/*
 * Stores app settings, ad configuration and call-screen options as key–value pairs in one private
 * SharedPreferences file named "preference", through setter and getter functions that share only
 * that file. Each setter opens the file, writes one key through an editor and calls apply(), which
 * updates the in-memory copy at once and writes to disk in the background, so a getter called
 * right after sees the new value. Getters supply a fixed default when the key is unset. Most
 * getters accept a nullable Context and, for a null one, return either null or the same fallback,
 * depending on whether they end with an elvis. JSON text is decoded with Gson into ad-id models or
 * a Locale, string lists are written as JSON, and enum choices are stored by their string form.
 */
package com.belbezo.callscreen.dialer.utils

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.model.AdmobAdIds
import com.belbezo.callscreen.dialer.model.AdmobAdxIds
import com.belbezo.callscreen.dialer.model.FacebookAdIds
import java.util.Locale

/**
 * Holds no fields of its own: every call fetches the "preference" file again, so callers may pass
 * any Context and still see the same values. Keys are string literals repeated in each setter and
 * getter pair, so renaming one side without the other makes the getter fall back to its default.
 */
object Preferences {

    /* OVERLAY AD ENABLE DISABLE*/
    fun setOverlayAdEnable(context: Context, value: Boolean) {
        // The file name and mode here must match every other function in this object, or the flag
        // lands in a separate file that the getters never read.
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("OverlayAdEnable", value)
        e.apply()
    }

    /**
     * Both paths yield false: the key default covers an unset flag and the elvis covers a null
     * Context, so callers never have to handle null.
     */
    fun getOverlayAdEnable(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("OverlayAdEnable", false) ?: false
    }

    /* PREMIUM_SCREEN_OPEN_COUNT*/
    fun setPremiumScreenOpenCount(context: Context, value: Long) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putLong("PremiumScreenOpenCount", value)
        e.apply()
    }

    fun getPremiumScreenOpenCount(context: Context?): Long {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Reads 5 when nothing has been stored and also for a null Context; a stored Long is
        // returned unchanged, with no clamping or range check.
        return sp?.getLong("PremiumScreenOpenCount", 5) ?: 5
    }

    /* AD_LOAD_CAP_SECONDS*/
    fun setADLoadCapSeconds(context: Context, value: Long) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putLong("ADLoadCapSeconds", value)
        e.apply()
    }

    fun getADLoadCapSeconds(context: Context?): Long {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Unset or null-Context reads give 1; any stored value, including 0 or a negative number,
        // is returned as is.
        return sp?.getLong("ADLoadCapSeconds", 1) ?: 1
    }

    /* CALL_BACK_SCREEN_ENABLE */
    fun setCallBackScreenEnable(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("CallBackScreenEnable", value)
        e.apply()
    }

    fun isCallBackScreenEnable(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // There is no elvis here: a null Context returns null rather than the true default, so
        // callers must treat null apart from both true and false.
        return sp?.getBoolean("CallBackScreenEnable", true)
    }

    /* SPLASH_AD_ENABLE*/
    fun setSplashAdEnable(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("SplashAdEnable", value)
        e.apply()
    }

    fun getSplashAdEnable(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to true, unlike the other ad display flags in this object, which default to
        // false; the elvis repeats true for a null Context.
        return sp?.getBoolean("SplashAdEnable", true) ?: true
    }

    /* DIALER_BOTTOM_AD_DISPLAY*/
    fun setDialerBottomAdDisplay(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("DialerBottomAdDisplay", value)
        e.apply()
    }

    fun isDialerBottomAdDisplay(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Returns false for an unset key or a null Context, so the flag stays off until a setter
        // writes true.
        return sp?.getBoolean("DialerBottomAdDisplay", false) ?: false
    }

    /* NATIVE_CALLBACK_AD_DISPLAY*/
    fun setNativeCallBackAdDisplay(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("NativeCallBackAdDisplay", value)
        e.apply()
    }

    fun isNativeCallBackAdDisplay(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("NativeCallBackAdDisplay", false) ?: false
    }

    /* REWARD_AD_TYPE*/
    fun setRewardAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        // On Android, putString with a null value removes the key, so passing null makes
        // getRewardAdType return its null default again.
        e.putString("RewardAdType", value)
        e.apply()
    }

    fun getRewardAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getString("RewardAdType", null)
    }

    /* OPEN_AD_DISPLAY*/
    fun setOpenAdDisplay(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("OpenAdDisplay", value)
        e.apply()
    }

    fun isOpenAdDisplay(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // False covers an unset key and a null Context alike.
        return sp?.getBoolean("OpenAdDisplay", false) ?: false
    }

    /* APP_OPEN_AD_TYPE*/
    fun setAppOpenAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AppOpenAdType", value)
        e.apply()
    }

    fun getAppOpenAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getString("AppOpenAdType", null)
    }

    /* AD_TYPE*/
    fun setAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdType", value)
        e.apply()
    }

    fun getAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Returns null both for an unset key and for a null Context, so callers cannot tell the
        // two cases apart.
        return sp?.getString("AdType", null)
    }

    /* MONEDATA_ENABLE*/
    fun setMonedataEnable(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("MonedataEnable", value)
        e.apply()
    }

    fun getMonedataEnable(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to true for an unset key and for a null Context.
        return sp?.getBoolean("MonedataEnable", true) ?: true
    }

    /* FB_FAILED_AD_TYPE*/
    fun setFacebookFailedAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("FacebookFailedAdType", value)
        e.apply()
    }

    fun getFacebookFailedAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getString("FacebookFailedAdType", null)
    }

    /* ADMOB_AD_FAILED_AD_TYPE*/
    fun setAdmobAdFailedAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdFailedAdType", value)
        e.apply()
    }

    fun getAdmobAdFailedAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to null, like the Facebook failed-type getter, so an unset key and a null
        // Context read the same.
        return sp?.getString("AdmobAdFailedAdType", null)
    }

    /* ADMOBX_AD_FAILED_AD_TYPE*/
    fun setAdmobAdxFailedAdType(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdxFailedAdType", value)
        e.apply()
    }

    fun getAdmobAdxFailedAdType(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Unlike the other two failed-type getters, which default to null, this one falls back to
        // the string "FACEBOOK" when the key is unset; a null Context still yields null.
        return sp?.getString("AdmobAdxFailedAdType", "FACEBOOK")
    }

    /* FACEBOOK_AD_JSON*/
    fun setFacebookAdJson(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        // Stores the raw JSON text without validating it; it is parsed only when getFacebookAdJson
        // runs, so a malformed string is kept and later read back as null.
        e.putString("FacebookAdJson", value)
        e.apply()
    }

    fun getFacebookAdJson(context: Context?): FacebookAdIds? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // getString throws ClassCastException when the key holds a value of another type; the
        // catch turns that into null, so the decode step below is skipped.
        val json = try {
            sp?.getString("FacebookAdJson", null)
        } catch (e: Exception) {
            null
        }
        var value: FacebookAdIds? = null
        if (json != null) {
            try {
                // Any parse failure is swallowed and leaves value null. Callers therefore get null
                // for an unset key, a null Context, a wrong-typed entry or unparsable JSON alike,
                // and cannot tell these apart.
                value = Gson().fromJson(json, FacebookAdIds::class.java)
            } catch (_: Exception) {
            }
        }
        return value
    }

    /* ADMOB_AD_JSON*/
    fun setAdmobAdJson(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdJson", value)
        e.apply()
    }

    fun getAdmobAdJson(context: Context?): AdmobAdIds? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Follows the same read-then-decode path as getFacebookAdJson, but decodes into
        // AdmobAdIds; a new Gson instance is built on each call.
        val json = try {
            sp?.getString("AdmobAdJson", null)
        } catch (e: Exception) {
            null
        }
        var value: AdmobAdIds? = null
        if (json != null) {
            try {
                value = Gson().fromJson(json, AdmobAdIds::class.java)
            } catch (_: Exception) {
            }
        }
        return value
    }

    /* ADMOB_AD_JSON_v1*/
    fun setAdmobAdJsonV1(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdJsonV1", value)
        e.apply()
    }

    fun getAdmobAdJsonV1(context: Context?): AdmobAdIds? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Reads its own key, AdmobAdJsonV1, but decodes into the same AdmobAdIds model as the
        // other two AdMob getters, so the three keys hold independent values of one shape.
        val json = try {
            sp?.getString("AdmobAdJsonV1", null)
        } catch (e: Exception) {
            null
        }
        var value: AdmobAdIds? = null
        if (json != null) {
            try {
                value = Gson().fromJson(json, AdmobAdIds::class.java)
            } catch (_: Exception) {
            }
        }
        return value
    }

    /* ADMOB_AD_JSON_v2*/
    fun setAdmobAdJsonV2(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdJsonV2", value)
        e.apply()
    }

    fun getAdmobAdJsonV2(context: Context?): AdmobAdIds? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Same path as getAdmobAdJsonV1 on the AdmobAdJsonV2 key; writing one of these AdMob keys
        // never changes the others.
        val json = try {
            sp?.getString("AdmobAdJsonV2", null)
        } catch (e: Exception) {
            null
        }
        var value: AdmobAdIds? = null
        if (json != null) {
            try {
                value = Gson().fromJson(json, AdmobAdIds::class.java)
            } catch (_: Exception) {
            }
        }
        return value
    }

    /* ADMOBX_AD_JSON*/
    fun setAdmobAdxJson(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("AdmobAdxJson", value)
        e.apply()
    }

    fun getAdmobAdxJson(context: Context?): AdmobAdxIds? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Decodes into AdmobAdxIds, a different model from the AdMob getters above; the string
        // read and the parse are each wrapped so that any failure ends in null.
        val json = try {
            sp?.getString("AdmobAdxJson", null)
        } catch (e: Exception) {
            null
        }
        var value: AdmobAdxIds? = null
        if (json != null) {
            try {
                value = Gson().fromJson(json, AdmobAdxIds::class.java)
            } catch (_: Exception) {
            }
        }
        return value
    }

    /* RATE_DIALOG_COUNT*/
    fun setRateDialogCount(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // With a null value no key is written, yet apply() still runs on an empty edit. The stored
        // count stays as it was, so null means leave unchanged rather than reset.
        if (value != null)
            e?.putInt("RateDialogCount", value)
        e?.apply()
    }

    fun getRateDialogCount(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Starts at 1 when unset; a null Context returns null rather than 1.
        return sp?.getInt("RateDialogCount", 1)
    }

    /*APP_LANGUAGE_CODE*/
    fun setAppLanguageCode(context: Context?, value: String?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null code is stored as "en", so this setter never leaves the key null. Example:
        // setAppLanguageCode(ctx, null) followed by getAppLanguageCode(ctx) returns "en".
        e?.putString("AppLanguageCode", value ?: "en")
        e?.apply()
    }

    fun getAppLanguageCode(context: Context?): String {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Always returns a non-null String: "en" covers both an unset key and a null Context.
        return sp?.getString("AppLanguageCode", "en") ?: "en"
    }

    /*CALL_SETTING_BANNER*/
    fun setCallSettingBanner(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("CallSettingBanner", value)
        e?.apply()
    }

    fun isCallSettingBanner(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to true, but a null Context returns null, since there is no elvis.
        return sp?.getBoolean("CallSettingBanner", true)
    }

    /* APP_LAUNCH_COUNT*/
    fun setAppLaunchCount(context: Context?, value: Long?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null count is written as 1, the same value the getter reports when the key is unset,
        // so a null write puts the count back to its starting value.
        e?.putLong("AppLaunchCount", value ?: 1L)
        e?.apply()
    }

    fun getAppLaunchCount(context: Context?): Long {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getLong("AppLaunchCount", 1) ?: 1
    }

    //*********** PREFERENCES ***********//

    /*THEME_TYPE*/
    fun setThemeType(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null value writes the same SDK-dependent default that getThemeType uses, so on a given
        // device a null write reads back exactly like an unset key.
        e?.putInt("ThemeType", value ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 333 else 222)
        e?.apply()
    }

    fun getThemeType(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        var res = 222
        // The default is chosen on each call from the running SDK: on API 29 (Q) or later an unset
        // key reads 333, below that 222. A value stored earlier is returned whatever the current
        // SDK is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) res = 333
        return sp?.getInt("ThemeType", res)
    }

    /*SPEAK_COUNT_POSITION*/
    fun setSpeakCountPosition(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null position is stored as 1, which matches the getter's default for an unset key.
        e?.putInt("SpeakCountPosition", value ?: 1)
        e?.apply()
    }

    fun getSpeakCountPosition(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getInt("SpeakCountPosition", 1)
    }

    /*SPEAK_SPEECH_RATE*/
    fun setSpeakSpeechRate(context: Context?, value: Float) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // Stored as a Float with no range check; when the key is unset the getter falls back to
        // 1f.
        e?.putFloat("SpeakSpeechRate", value)
        e?.apply()
    }

    fun getSpeakSpeechRate(context: Context?): Float? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getFloat("SpeakSpeechRate", 1f)
    }

    /*SPEAK_AFTER*/
    fun setSpeakAfter(context: Context?, value: String?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null string removes the key, so getSpeakAfter returns "is calling" again afterwards.
        e?.putString("SpeakAfter", value)
        e?.apply()
    }

    fun getSpeakAfter(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getString("SpeakAfter", "is calling")
    }

    /*SPEAK_BEFORE*/
    fun setSpeakBefore(context: Context?, value: String?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putString("SpeakBefore", value)
        e?.apply()
    }

    fun getSpeakBefore(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // A null Context returns null here, not the default, because there is no elvis.
        return sp?.getString("SpeakBefore", "")
    }

    /*DTMF_ENABLE*/
    fun setDTMFEnable(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("DTMFEnable", value)
        e?.apply()
    }

    fun isDTMFEnable(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("DTMFEnable", false)
    }

    /*CALLERID ENABLE*/
    fun setCallerIdEnable(context: Context, value: Boolean) {
        // Takes a non-null Context while its getter accepts null, so a caller whose Context may be
        // absent must check it before calling.
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("CallerIdEnable", value)
        e.apply()
    }

    fun isCallerIdEnable(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("CallerIdEnable", false)
    }

    /*CONTACT_PHOTO ENABLE*/
    fun setContactPhotoEnable(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("ContactPhotoEnable", value)
        e.apply()
    }

    fun isContactPhotoEnable(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to false; a null Context yields null.
        return sp?.getBoolean("ContactPhotoEnable", false)
    }

    /* ENABLE_FLASH_ON_CALL*/
    fun setEnableFlashOnCall(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("EnableFlashOnCall", value)
        e?.apply()
    }

    fun getEnableFlashOnCall(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Both an unset key and a null Context give false, so the result is never null.
        return sp?.getBoolean("EnableFlashOnCall", false) ?: false
    }

    /*FLASH_ON_TIME*/
    fun setFlashOnTime(context: Context?, value: Float) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putFloat("FlashOnTime", value)
        e?.apply()
    }

    fun getFlashOnTime(context: Context?): Float? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Unset reads give 500f. getFlashOffTime uses the same default, so an untouched pair gives
        // equal on and off values.
        return sp?.getFloat("FlashOnTime", 500f)
    }

    /*FLASH_OFF_TIME*/
    fun setFlashOffTime(context: Context?, value: Float) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putFloat("FlashOffTime", value)
        e?.apply()
    }

    fun getFlashOffTime(context: Context?): Float? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getFloat("FlashOffTime", 500f)
    }

    /*SPEAK_NAME*/
    fun setSpeakName(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("SpeakName", value)
        e?.apply()
    }

    fun getSpeakName(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to false; the speak flags below follow the same pattern of a false default and
        // null for a null Context.
        return sp?.getBoolean("SpeakName", false)
    }

    /*SPEAK_NUMBER*/
    fun setSpeakNumber(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("SpeakNumber", value)
        e?.apply()
    }

    fun getSpeakNumber(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("SpeakNumber", false)
    }

    /* SPEAK ENABLE VIBRATE*/
    fun setSpeakEnableVibrate(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("SpeakEnableVibrate", value)
        e?.apply()
    }

    fun getSpeakEnableVibrate(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("SpeakEnableVibrate", false)
    }

    /*SPEAK_ENABLE_SILENT*/
    fun setSpeakEnableSilent(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("SpeakEnableSilent", value)
        e?.apply()
    }

    fun getSpeakEnableSilent(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("SpeakEnableSilent", false)
    }

    /*SPEAK_PITCH*/
    fun setSpeakPitch(context: Context?, value: Float) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putFloat("SpeakPitch", value)
        e?.apply()
    }

    fun getSpeakPitch(context: Context?): Float? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to 1f, the same starting value as the speech rate.
        return sp?.getFloat("SpeakPitch", 1f)
    }

    /*SPEAK_DURATION*/
    fun setSpeakDuration(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null duration is written as 1, matching the getter's default.
        e?.putInt("SpeakDuration", value ?: 1)
        e?.apply()
    }

    fun getSpeakDuration(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getInt("SpeakDuration", 1)
    }

    /*SPEAK_LANGUAGE*/
    fun setSpeakLanguage(context: Context?, value: Locale?) {
        // Gson writes the Locale as JSON text. Only JsonIOException is caught, and it falls back
        // to the device default locale. Gson writes a null value as the text null, which
        // getSpeakLanguage parses back to a null Locale.
        val data = try {
            Gson().toJson(value)
        } catch (e: JsonIOException) {
            Gson().toJson(Locale.getDefault())
        }
        // Serialization runs before the Context is used, so the work is done even when a null
        // Context makes the write a no-op.
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putString("SpeakLanguage", data)
        e?.apply()
    }

    fun getSpeakLanguage(context: Context?): Locale? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // An unset key and a null Context both reach the empty-string branch, because the elvis
        // also turns a null read into "".
        val data = sp?.getString("SpeakLanguage", "") ?: ""
        return if (data.isEmpty()) {
            // The fallback sends the device default locale through a Gson write and read, so it
            // goes through the same decoding as a stored value.
            Gson().fromJson(Gson().toJson(Locale.getDefault()), Locale::class.java)
        } else {
            // The getString read above is outside any try, and only JsonSyntaxException is caught
            // here, so other exceptions from this function reach the caller.
            try {
                Gson().fromJson(data, Locale::class.java)
            } catch (e: JsonSyntaxException) {
                Gson().fromJson(Gson().toJson(Locale.getDefault()), Locale::class.java)
            }
        }
    }

    /*BLUR_ENABLE*/
    fun setBlurEnable(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("BlurEnable", value)
        e.apply()
    }

    fun isBlurEnable(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to false for an unset key and for a null Context.
        return sp?.getBoolean("BlurEnable", false) ?: false
    }

    fun setPayload(context: Context?, payload: String?) {
        val preferences = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        // The key is the lowercase "payload". A null payload removes it, so getPayload then
        // returns null.
        editor?.putString("payload", payload)
        editor?.apply()
    }

    fun getPayload(context: Context?): String? {
        val preferences = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return preferences?.getString("payload", null)
    }

    /* get API Url */
    fun getAPIUrl(context: Context?): String? {
        // Reads the "url" key that setAPIUrl writes. It returns null when the key is unset, after
        // a null write removed it, or for a null Context.
        val sharedPreferences = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sharedPreferences?.getString("url", null)
    }

    fun setAPIUrl(context: Context, url: String?) {
        val sharedPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("url", url)
        editor.apply()
    }

    /**
     * Reads the "intro" key that setIntro, at the end of this object, writes. It takes a non-null
     * Context and defaults to false, so a fresh install reads false until setIntro stores true.
     */
    fun getIntro(context: Context): Boolean {
        val pref = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return pref.getBoolean("intro", false)
    }

    fun setCurrentSetFileName(context: Context, fileName: String?) {
        val pref = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref.edit()
        // The key "wallpaper_file_name" is shared with getCurrentSetFileName; a null file name
        // removes it, and the getter then returns null.
        editor.putString("wallpaper_file_name", fileName)
        editor.apply()
    }

    fun getCurrentSetFileName(context: Context?): String? {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return pref?.getString("wallpaper_file_name", null)
    }

    fun getDialerSetting(context: Context?): Int? {
        val prefs = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to 4 for an unset key, and setDialerSetting writes 4 for a null value, so both
        // paths agree; a null Context returns null.
        return prefs?.getInt("dialer_setting", 4)
    }

    fun setDialerSetting(context: Context?, value: Int?) {
        val prefs = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = prefs?.edit()
        e?.putInt("dialer_setting", value ?: 4)
        e?.apply()
    }

    fun getDialerSettingLastOpen(context: Context?): Int? {
        val prefs = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Uses its own key, "dialer_setting_last_open", with the same default of 4; it is
        // independent of dialer_setting, and writing one never changes the other.
        return prefs?.getInt("dialer_setting_last_open", 4)
    }

    fun setDialerSettingLastOpen(context: Context?, value: Int?) {
        val prefs = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = prefs?.edit()
        e?.putInt("dialer_setting_last_open", value ?: 4)
        e?.apply()
    }

    /*FAKE_CALL_IMAGE_SELECTED*/
    fun setFakeCallImageSelected(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("FakeCallImageSelected", value)
        e.apply()
    }

    fun isFakeCallImageSelected(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // False covers an unset key and a null Context.
        return sp?.getBoolean("FakeCallImageSelected", false) ?: false
    }

    /*FAKE_CALLER_NAME*/
    fun setFakeCallerName(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("FakeCallerName", value)
        e.apply()
    }

    fun getFakeCallerName(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // The default "Boss" applies until a name is stored. setFakeCallerName(ctx, null) removes
        // the key, which brings "Boss" back.
        return sp?.getString("FakeCallerName", "Boss")
    }

    /*FAKE_CALLER_NUMBER*/
    fun setFakeCallerNumber(context: Context, value: String?) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putString("FakeCallerNumber", value)
        e.apply()
    }

    fun getFakeCallerNumber(context: Context?): String? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // The default is a fixed literal returned for an unset or removed key; a null Context
        // gives null instead.
        return sp?.getString("FakeCallerNumber", "09999999999")
    }

    /*FAKE_CALL_AUDIO_FILE_NAME*/
    fun setFakeCallAudioFileName(context: Context?, value: String?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putString("FakeCallAudioFileName", value)
        e?.apply()
    }

    /**
     * Takes a non-null Context, unlike its setter, and returns null when no file name has been
     * stored.
     */
    fun getFakeCallAudioFileName(context: Context): String? {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp.getString("FakeCallAudioFileName", null)
    }

    /*FAKE_CALL_DEFAULT_RINGTONE_SELECT*/
    fun setFakeCallDefaultRingtoneSelect(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("FakeCallDefaultRingtoneSelect", value)
        e?.apply()
    }

    fun isFakeCallDefaultRingtoneSelect(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to true when unset; a null Context yields null.
        return sp?.getBoolean("FakeCallDefaultRingtoneSelect", true)
    }

    /* AUTO START ASKED */
    fun setAutoStartAsked(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("AutoStartAsked", value)
        e?.apply()
    }

    fun isAutoStartAsked(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Returns false until setAutoStartAsked stores true, and also for a null Context.
        return sp?.getBoolean("AutoStartAsked", false) ?: false
    }

    /* DIALER OPEN FIRST TIME */
    fun setDialerOpenFirstTime(context: Context, value: Boolean) {
        val sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp.edit()
        e.putBoolean("DialerOpenFirstTime", value)
        e.apply()
    }

    fun getDialerOpenFirstTime(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // False covers an unset key and a null Context.
        return sp?.getBoolean("DialerOpenFirstTime", false) ?: false
    }

    /* CURRENT_NOTIFICATION_CHANNEL_ID_NAME */
    fun setCurrentNotificationChannelIDName(context: Context, name: String?) {
        val pref = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref.edit()
        // The key is "notification_channel_id". A null name removes it, so the getter returns its
        // fallback literal.
        editor.putString("notification_channel_id", name)
        editor.apply()
    }

    fun getCurrentNotificationChannelIDName(context: Context?): String {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // The same fallback literal serves an unset key and a null Context, so the result is never
        // null; changing the fallback means changing both copies.
        return pref?.getString(
            "notification_channel_id",
            "FAKE_CALL_1234567891011121"
        ) ?: "FAKE_CALL_1234567891011121"
    }

    /* CALL BUTTON TYPE */
    fun setCallButtonType(context: Context?, callButton: CallButton?) {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref?.edit()
        // For a null callButton, toString() gives the string "null", and that string is stored.
        // getCallButtonType then fails in valueOf and falls back to SLIDE.
        editor?.putString("call_button_type", callButton.toString())
        editor?.apply()
    }

    fun getCallButtonType(context: Context?): CallButton? {
        var callButton: CallButton? = null
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)

        // Only a null Context yields null; once the file is present, the result is always a
        // CallButton.
        if (pref != null) {
            // An unset key reads SLIDE's string, which valueOf maps back to SLIDE. A stored
            // "null", or any name not among the constants, makes valueOf throw
            // IllegalArgumentException, and the catch returns SLIDE, so every fallback path ends
            // at SLIDE.
            callButton = try {
                pref.getString(
                    "call_button_type",
                    CallButton.SLIDE.toString()
                )?.let { CallButton.valueOf(it) }
            } catch (e: Exception) {
                CallButton.SLIDE
            }
        }

        return callButton
    }

    fun setCallButtonId(context: Context?, callButtonId: String?) {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref?.edit()
        // The key "call_button_id" is read by getCallButtonId; a null id removes it, and the
        // getter then returns null.
        editor?.putString("call_button_id", callButtonId)
        editor?.apply()
    }

    fun getCallButtonId(context: Context?): String? {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return pref?.getString("call_button_id", null)
    }

    fun setCallButtonAnimationType(context: Context?, btnAnimType: String?) {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref?.edit()
        // Stored separately from the button type and id, so changing the animation never touches
        // those two keys.
        editor?.putString("call_button_anim_type", btnAnimType)
        editor?.apply()
    }

    fun getCallButtonAnimationType(context: Context?): String? {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return pref?.getString("call_button_anim_type", null)
    }

    /* WALLPAPER TYPE */
    fun setWallpaperType(context: Context?, type: WallpaperType?) {
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val editor = pref?.edit()
        // Mirrors setCallButtonType: a null type is stored as the string "null", which the getter
        // cannot parse, so it falls back to RESOURCE.
        editor?.putString("wallpaper_type", type.toString())
        editor?.apply()
    }

    fun getWallpaperType(context: Context?): WallpaperType? {
        var wallpaperType: WallpaperType? = null
        val pref = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)

        if (pref != null) {
            // Example: an unset key reads RESOURCE's string and valueOf returns RESOURCE. An
            // unknown or "null" name throws inside valueOf, and the catch also returns RESOURCE.
            wallpaperType = try {
                pref.getString(
                    "wallpaper_type",
                    WallpaperType.RESOURCE.toString()
                )?.let { WallpaperType.valueOf(it) }
            } catch (e: Exception) {
                WallpaperType.RESOURCE
            }
        }

        return wallpaperType
    }

    /* LAST AD SHOWN TIME */
    fun setLastAdShownTime(context: Context?, value: Long) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // Stores the caller's Long as given. This object never reads a clock, so the unit is
        // whatever the caller uses.
        e?.putLong("LastAdShownTime", value)
        e?.apply()
    }

    fun getLastAdShownTime(context: Context?): Long {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Returns 0 both when nothing has been stored and for a null Context.
        return sp?.getLong("LastAdShownTime", 0) ?: 0
    }

    /* LANGUAGE SELECTED */
    fun setLanguageSelected(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // The key here is the camel-case "languageSelected", unlike the capitalized keys used
        // elsewhere; the getter must use the same spelling.
        e?.putBoolean("languageSelected", value)
        e?.apply()
    }

    fun isLanguageSelected(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getBoolean("languageSelected", false) ?: false
    }

    /* CALL BACK COUNT */
    fun setCallBackCount(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // A null value writes nothing, so the stored count is left as it was; the getter reports 1
        // until a count is written.
        if (value != null)
            e?.putInt("CallBackCount", value)
        e?.apply()
    }

    fun getCallBackCount(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getInt("CallBackCount", 1)
    }

    /* OPEN AD COUNT */
    fun setOpenAdCount(context: Context?, value: Int?) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        // Same rule as the call-back count: a null value leaves the stored count unchanged.
        if (value != null)
            e?.putInt("OpenAdCount", value)
        e?.apply()
    }

    fun getOpenAdCount(context: Context?): Int? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        return sp?.getInt("OpenAdCount", 1)
    }

    /* LOCATION PERMISSION ENABLE */
    fun setLocationPermissionEnable(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("LocationPermissionEnable", value)
        e?.apply()
    }

    fun isLocationPermissionEnable(context: Context?): Boolean? {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Defaults to true when unset; a null Context yields null rather than true.
        return sp?.getBoolean("LocationPermissionEnable", true)
    }

    /* LOCATION PERMISSION RATIONALE */
    fun setLocationPermissionRationale(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        val e = sp?.edit()
        e?.putBoolean("LocationPermissionRationale", value)
        e?.apply()
    }

    fun isLocationPermissionRationale(context: Context?): Boolean {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // False covers an unset key and a null Context.
        return sp?.getBoolean("LocationPermissionRationale", false) ?: false
    }

    /* INTRO: set once the first-run intro has been completed */
    fun setIntro(context: Context?, value: Boolean) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // Chains the editor calls. With a null Context the ?. chain stops early and nothing is
        // written. This pairs with getIntro above, which reads the same "intro" key.
        sp?.edit()?.putBoolean("intro", value)?.apply()
    }

    /* QUICK MESSAGES: the bundled message_text list, stored as JSON */
    fun setHindiMessages(context: Context?, value: List<String>) {
        val sp = context?.getSharedPreferences("preference", Context.MODE_PRIVATE)
        // The list is written as a JSON array string, which keeps the order of entries, so an
        // empty list is stored as []. A null Context skips the write.
        sp?.edit()?.putString("HindiMessages", Gson().toJson(value))?.apply()
    }
}
