/*
 * Gathers the app's fixed values in one singleton: preference and remote-config key names, intent
 * extras and actions, notification IDs and channel names, request and loader codes, directory and
 * file names, and the option lists that pickers offer. Nothing here runs logic, so a changed value
 * takes effect wherever other code reads that member. The const members are inlined into callers
 * at compile time. Each list member is a single ArrayList instance shared across the whole
 * process. The last three members alias earlier keys, so the alias and the original always hold
 * the same value.
 */
package com.belbezo.callscreen.dialer.utils

import com.belbezo.callscreen.dialer.R

object Constants {

    /**
     * The sentinel -1 is typed Long so it can be returned or compared wherever a Long ID is
     * expected, without conversion.
     */
    const val NO_CONTACT_FOUND: Long = -1
    /**
     * A count starts at zero and so can never be -1, which lets this value mean "not known" rather
     * than "none".
     */
    const val UNKNOWN_MISSED_CALL_COUNT = -1
    const val RATE_DIALOG_SHOW_COUNT = 5
    const val TEMP_BG_FILE_NAME = "tempbg"

    /**
     * val fixes only the reference: these are mutable ArrayLists, so any code that adds or removes
     * items changes them for every reader. callerAnnouncerDuration offers 1 to 5 and
     * callerAnnouncerNumber offers 1 to 15.
     */
    val callerAnnouncerDuration = arrayListOf(1, 2, 3, 4, 5)
    val callerAnnouncerNumber = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

    /**
     * Every entry is in milliseconds: 1000 * 10 = 10,000 (10 s), then 30 s, 1 min, 5 min
     * (300,000), 15 min (900,000) and 30 min (1,800,000). The products are computed as Int before
     * toLong. That works because the largest, 1,800,000, is far below Int.MAX_VALUE.
     */
    val fakeCallScheduleTiming = arrayListOf((1000 * 10).toLong(), (1000 * 30).toLong(), (1000 * 60).toLong(), (1000 * 60 * 5).toLong(), (1000 * 60 * 15).toLong(), (1000 * 60 * 30).toLong())

    /**
     * Declared var, so the list reference itself can be replaced, not just its contents. Entries
     * are R.raw resource IDs fixed at build time.
     */
    var premiumFeatureIcons = arrayListOf(R.raw.anim_premium_no_ads, R.raw.anim_premium_wallpaper, R.raw.anim_premium_call_button, R.raw.anim_premium_ringtone, R.raw.anim_premium_more)
    var introIcons = arrayListOf(R.raw.intro_1, R.raw.intro_dialer, R.raw.intro_call_personalisation, R.raw.intro_call_tools)

    /**
     * languageCode and languageIcon both hold 14 entries, so position i in one has a counterpart
     * at position i in the other. Adding a language means appending to both lists at the same
     * index.
     */
    val languageCode = arrayListOf("en", "es", "fr", "hi", "zh", "ar", "ru", "pt", "it", "de", "ja", "ur", "af", "am")
    val languageIcon = arrayListOf("\ud83c\uddfa\ud83c\uddf8", "\ud83c\uddea\ud83c\uddf8", "\ud83c\uddeb\ud83c\uddf7", "\ud83c\uddee\ud83c\uddf3", "\ud83c\udde8\ud83c\uddf3", "\ud83c\udde9\ud83c\uddff", "\ud83c\uddf7\ud83c\uddfa", "\ud83c\uddf5\ud83c\uddf9", "\ud83c\uddee\ud83c\uddf9", "\ud83c\udde9\ud83c\uddea", "\ud83c\uddef\ud83c\uddf5", "\ud83c\uddf5\ud83c\uddf0", "\ud83c\uddff\ud83c\udde6", "\ud83c\uddea\ud83c\uddf9")

    const val API_URL_KEY = "url"
    const val MAIN_PREFS = "preference"
    const val NEW_ADMOB_AD_ID_KEY = "new_admob_ad_ids"
    const val ADMOB_AD_ID_KEY = "admob_ad_ids"
    const val ADX_ID_KEY = "adx_ids"
    const val AD_ID_KEY = "ad_ids"
    const val FACEBOOK_KEY = "facebook_ids"
    /**
     * Same literal as the platform's Intent.ACTION_CALL.
     */
    const val CALL_ACTION = "android.intent.action.CALL"
    const val IS_ADX_ENABLED = "is_adx_enabled"
    const val MONEDATA_ENABLE = "is_monedata_enable"
    const val OVERLAY_AD_ENABLE = "is_overlay_ad_enable"
    const val SPLASH_AD_ENABLE = "is_splash_ad_enable"
    const val APP_INTRO = "intro"
    const val MAIN_DIR_NAME = "belbezo"
    const val VIDEO_DIR_NAME = "videos"
    const val WALLPAPER_DIR_NAME = "wallpapers"
    const val RINGTONE_DIR_NAME = "ringtones"
    const val PHOTO_DIR_NAME = "photo"
    const val CALL_BUTTON_DIR_NAME = "call_button"
    const val FAKE_CALL_RINGTONE_DIR_NAME = "fake_call_ringtone"
    const val FAKE_CALL_AUDIO_DIR_NAME = "fake_call_audio"
    /**
     * The three mode codes are distinct Ints. Their only meaning is that they differ from one
     * another.
     */
    const val MODE_TYPE_DARK = 111
    const val MODE_TYPE_LIGHT = 222
    const val MODE_TYPE_SYSTEM_DEFAULT = 333
    const val NOTIFICATION_TYPE_UPDATE = "update"
    const val NOTIFICATION_TYPE_WALLPAPER = "wallpaper"
    const val NOTIFICATION_TYPE_RINGTONE = "ringtone"
    const val NOTIFICATION_TYPE_CALL_BUTTON = "call_button"
    const val NOTIFICATION_TYPE_GENERAL = "general"
    const val SUCCESS_TYPE = "success_type"

    /**
     * Codes 1 to 7 are all distinct, so a single Int is enough to tell the seven cases apart.
     */
    const val SUCCESS_TYPE_WALLPAPER = 1
    const val SUCCESS_TYPE_RINGTONE = 2
    const val SUCCESS_TYPE_CALLER_INFO = 3
    const val SUCCESS_TYPE_SET_FAKE_CALL = 4
    const val SUCCESS_TYPE_CALLER_NAME = 5
    const val SUCCESS_TYPE_FLASH_ON_CALL = 6
    const val SUCCESS_TYPE_SPEED_DIAL = 7

    const val WALLPAPER_TYPE = "wallpaper_type"
    const val WALLPAPER_FILE_NAME = "wallpaper_file_name"
    const val CALL_BUTTON_TYPE = "call_button_type"
    const val CALL_BUTTON_ID = "call_button_id"
    const val CALL_BUTTON_ANIM_TYPE = "call_button_anim_type"
    const val SPEED_DIAL_SLOT = "speed_dial"
    const val FAKE_CALL_DIR = "fake_call"
    const val FAKE_CALL_IMAGE_NAME = "fake_call_image.png"
    const val FAKE_CALL_RINGTONE_NAME = "fake_ringtone.mp3"
    const val FAKE_CALL_AUDIO_DIR = "fake_call_audio"
    const val FAKE_CALLER_NAME = "Boss"
    const val FAKE_CALLER_NUMBER = "09999999999"
    const val DIALER_SETTING_KEY = "dialer_setting"
    const val DIALER_SETTING_LAST_OPEN_KEY = "dialer_setting_last_open"

    /**
     * Codes 1 to 6 are distinct Ints. DIALER_SETTING_LAST_OPEN_KEY above is a separate preference
     * key name, not one of these codes.
     */
    const val DIALER_SETTING_FAVOURITES = 1
    const val DIALER_SETTING_RECENTS = 2
    const val DIALER_SETTING_CONTACTS = 3
    const val DIALER_SETTING_KEYPAD = 4
    const val DIALER_SETTING_LAST_OPEN = 5
    const val DIALER_SETTING_SETTING = 6
    const val NOTIFICATION_PACKAGE_NAME = "package_name"
    /**
     * The request codes 123, 456, 321 and 434, together with 1991 and 12345 further down, are all
     * different, so a returned result can be routed by its code.
     */
    const val CALLER_NAME_COUNT_PICK_REQUEST_CODE = 123
    const val CALLER_NAME_DURATION_PICK_REQUEST_CODE = 456
    const val CALLER_NAME_LANGUAGE_PICK_REQUEST_CODE = 321
    const val FAKE_CALL_SCHEDULE_REQUEST_CODE = 434
    const val APP_OPEN_AD_TYPE = "AppOpenAdType"
    /**
     * Typed Long, whereas RATE_DIALOG_SHOW_COUNT has the same value 5 but is an Int.
     */
    const val DEFAULT_PREMIUM_OPEN_COUNT: Long = 5
    const val APP_LAUNCH_COUNT: Long = 1
    const val AD_SHOWN_SECOND: Long = 1
    const val AD_TYPE = "AdType"
    const val ADMOB_AD_FAILED_TYPE = "AdmobFailAdType"
    const val ADMOB_ADX_FAILED_TYPE = "AdxFailAdType"
    const val FACEBOOK_FAILED_TYPE = "FacebookFailAdType"
    const val REWARD_AD_TYPE = "RewardAdType"

    const val INTERSTITIAL_CAP = "InterstitialCap"
    const val TYPE_ADMOB = "ADMOB"
    const val TYPE_ADX = "ADX"
    const val TYPE_FACEBOOK = "FACEBOOK"
    const val ALLOW_OVERRIDE_VERSION = false
    const val PAYLOAD = "payload"
    const val DEFAULT_APP_LANGUAGE_CODE = "en"
    const val APP_UPDATE_REQUEST_CODE = 1991
    const val PREMIUM_SCREEN_OPEN_COUNT = "premium_screen_open_count"
    const val NOTIFICATION_ACTION_ACCEPT = "Accept"
    const val NOTIFICATION_ACTION_DECLINE = "Decline"
    const val NOTIFICATION_ACTION_FAKE_ACCEPT = "FakeAccept"
    const val NOTIFICATION_ACTION_FAKE_DECLINE = "FakeDecline"
    const val NOTIFICATION_ACTION_CALL_BACK = "CALL_BACK"
    const val NOTIFICATION_ACTION_SMS = "SMS"
    /**
     * These are Char constants, not Strings. For example, splitting "a/b/c.mp3" at the last '/'
     * gives "c.mp3", and splitting that at the last '.' gives "mp3".
     */
    const val DIRECTORY_SEPARATOR = '/'
    const val EXTENSION_SEPARATOR = '.'
    /**
     * Joining the prefix with a number gives, for example, "sms:12345".
     */
    const val SMS_URI_PREFIX = "sms:"
    /**
     * The nine column indexes cover 0 through 8 exactly once. They are correct only for a cursor
     * whose columns come in this order, so reordering those columns means renumbering here.
     */
    const val DATE_COLUMN_INDEX = 8
    const val NUMBER_COLUMN_INDEX = 1
    const val ID_COLUMN_INDEX = 0
    const val NUMBER_PRESENTATION_COLUMN_INDEX = 3
    const val PHONE_ACCOUNT_COMPONENT_NAME_COLUMN_INDEX = 4
    const val PHONE_ACCOUNT_ID_COLUMN_INDEX = 5
    const val VOICEMAIL_URI_COLUMN_INDEX = 2
    const val TRANSCRIPTION_COLUMN_INDEX = 6
    const val COUNTRY_ISO_COLUMN_INDEX = 7
    const val CALL_LOG_DISPLAY_LIMIT = 120
    const val EXTRA_MISSED_CALL_NUMBER = "MISSED_CALL_NUMBER"
    const val EXTRA_MISSED_CALL_COUNT = "MISSED_CALL_COUNT"
    /**
     * These three strings spell out android.telecom.TelecomManager names as literals. The two
     * actions that follow are defined by the app itself.
     */
    const val EXTRA_NOTIFICATION_COUNT = "android.telecom.extra.NOTIFICATION_COUNT"
    const val EXTRA_NOTIFICATION_PHONE_NUMBER = "android.telecom.extra.NOTIFICATION_PHONE_NUMBER"
    const val ACTION_SHOW_MISSED_CALLS_NOTIFICATION = "android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION"
    const val ACTION_UPDATE_MISSED_CALL_NOTIFICATIONS = "com.belbezo.callscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS"
    const val ACTION_MARK_NEW_MISSED_CALLS_AS_OLD = "com.belbezo.callscreen.service.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD"
    const val TELECOM_MANAGER_CLASS = "android.telecom.TelecomManager"
    const val LOOKUP_KEY = "lookupkey"
    const val UPDATE_CALL_LIST = "update_call_list"
    const val UPDATE_CALL_STATE = "update_call_state"
    const val UPDATE_CALL_TO_CONFERENCE = "update_call_to_conference"
    const val TOUCH_POINT = "touchPoint"
    const val NOTIFICATION_CHANNEL_DEFAULT_ID = "FAKE_CALL_1234567891011121"
    const val NOTIFICATION_CHANNEL_ID = "notification_channel_id"
    const val NOTIFICATION_CURRENT_MESSAGE = "message"
    const val NOTIFICATION_CURRENT_TITLE = "title"
    const val NOTIFICATION_CURRENT_VERSION = "current_version"
    /**
     * The notification IDs 1002, 1, 1008, 1009 and 1023 are distinct. Posting with an ID that is
     * already shown replaces that notification instead of adding another.
     */
    const val CALL_REMINDER_NOTIFICATION_ID = 1002
    const val MISSED_CALL_NOTIFICATION_ID = 1
    const val ACCEPT_DECLINE_NOTIFICATION_ID = 1008
    const val FAKE_ACCEPT_DECLINE_NOTIFICATION_ID = 1009
    const val CALLER_ID_DISABLED_NOTIFICATION_ID = 1023
    /**
     * Despite the _ID suffix these are String values, unlike the Int notification IDs above.
     */
    const val MISS_CALL_NOTIFICATION_ID = "Missed calls"
    const val INCOMING_CALL_NOTIFICATION_ID = "Incoming calls"
    const val ACTIVE_CALL_NOTIFICATION_ID = "Active calls"
    const val INCOMING_CALL_NOTIFICATION_ID_FAKE = "Incoming fake call"
    const val INCOMING_CALL_NOTIFICATION_ID_HIGH = "Incoming call"
    const val REMIND_CALL_NOTIFICATION_ID = "Remind calls"
    const val CALLER_ID_DISABLED_CHANNEL_NOTIFICATION_ID = "Caller ID"
    const val CALL_INFO_CHANNEL_NOTIFICATION_ID = "Call Info"
    const val REMOTE_NOTIFICATION_ID = "Notification"
    /**
     * The loader IDs 111, 222 and 333 differ from one another, which a LoaderManager needs in
     * order to keep loaders apart.
     */
    const val LOADER_CONTACT_NUMBER_ID = 111
    const val LOADER_CONTACT_EMAIL_ID = 222
    const val LOADER_CONTACT_SOURCE_ID = 333
    /**
     * The tokens 2, 3, 4 and 30 are distinct, so each one identifies its own kind of request.
     */
    const val TOKEN_CALL_CONTACT = 2
    const val TOKEN_SHOW_CONTACT_FOR_NUMBER = 3
    const val TOKEN_SHOW_CONTACT_SOURCE = 4
    const val TOKEN_SHOW_FUNCTIONS_CONTACT_FOR_NUMBER = 30
    /**
     * This is only a starting size. Hash-based collections grow past it as entries are added.
     */
    const val IMAGE_CACHE_INITIAL_CAPACITY = 256
    const val FAKE_CALL_ACCEPTED = "fake_call_accepted"
    const val FAKE_CALL_DECLINED = "fake_call_decline"
    const val DIALER_BOTTOM_AD_DISPLAY = "is_dialer_bottom_ad"
    const val OPEN_APP_DISPLAY = "is_open_app_ad"
    const val CALL_BACK_NATIVE_DISPLAY = "is_call_back_native"
    const val REQUEST_CODE_PICK_CONTACT = 12345
    const val EXTRA_PHONE_NUMBER_DATA_ID = "phone_number_data_id"


    /**
     * JSON object text keyed by ad format: banner, interstitial, native, reward and app_open. Code
     * that parses it must look up exactly these key names.
     */
    const val AdxIDs = "{\"banner\":\"/00000000000,00000000000/sample_media_com.belbezo.callscreen.dialer/banner\",\"interstitial\":\"/00000000000,00000000000/sample_media_com.belbezo.callscreen.dialer/interstitial\",\"native\":\"/00000000000,00000000000/sample_media_com.belbezo.callscreen.dialer/native\",\"reward\":\"/00000000000,00000000000/sample_media_com.belbezo.callscreen.dialer/rewarded\",\"app_open\":\"/00000000000,00000000000/sample_media_com.belbezo.callscreen.dialer/open\"}"

    /**
     * JSON object text with 31 placement keys. Each key starts with its format (banner_,
     * interstitial_, native_, reward_ or app_open_) followed by the screen or feature it serves.
     */
    const val AdIDs = "{\"banner_speed_dial\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_call_announcer\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_recent_calls\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_fake_call\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_ringtone\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_change_mode\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_quick_response\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_general_setting\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_help\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_contact_picker\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_call_blocker\":\"ca-app-pub-0000000000000000/0000000000\",\"banner_flashlight\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_setting\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_wallpaper\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_fake_call\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_view_wallpaper\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_call_announcer\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_call_button\":\"ca-app-pub-0000000000000000/0000000000\",\"native_setting\":\"ca-app-pub-0000000000000000/0000000000\",\"native_call_back_1\":\"ca-app-pub-0000000000000000/0000000000\",\"native_call_back_2\":\"ca-app-pub-0000000000000000/0000000000\",\"native_call_back_3\":\"ca-app-pub-0000000000000000/0000000000\",\"native_download\":\"ca-app-pub-0000000000000000/0000000000\",\"native_contact_detail\":\"ca-app-pub-0000000000000000/0000000000\",\"native_success\":\"ca-app-pub-0000000000000000/0000000000\",\"native_call_button\":\"ca-app-pub-0000000000000000/0000000000\",\"native_photo_wallpaper\":\"ca-app-pub-0000000000000000/0000000000\",\"native_video_wallpaper\":\"ca-app-pub-0000000000000000/0000000000\",\"native_ringtone\":\"ca-app-pub-0000000000000000/0000000000\",\"reward_belbezo\":\"ca-app-pub-0000000000000000/0000000000\",\"app_open_belbezo\":\"ca-app-pub-0000000000000000/0000000000\"}"

    /**
     * Subscription identifiers for one, six and twelve months, stored as plain strings.
     */
    const val SUBSCRIPTION_ID_MONTHLY = "1_month"
    const val SUBSCRIPTION_ID_6_MONTHLY = "6_month"
    const val SUBSCRIPTION_ID_YEARLY = "1_year"

    /* Remote-config keys DialerActivity reads; the same keys FunctionHelper.setFirebaseParams copies */
    const val FIREBASE_FACEBOOK_AD_JSON = FACEBOOK_KEY
    /**
     * These aliases copy the keys above, so FIREBASE_ADMOB_AD_JSON is "new_admob_ad_ids", not the
     * "admob_ad_ids" of ADMOB_AD_ID_KEY. Changing NEW_ADMOB_AD_ID_KEY changes this key as well.
     */
    const val FIREBASE_ADMOB_AD_JSON = NEW_ADMOB_AD_ID_KEY
    const val FIREBASE_AD_TYPE = AD_TYPE
}
