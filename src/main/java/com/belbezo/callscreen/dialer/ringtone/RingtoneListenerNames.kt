package com.belbezo.callscreen.dialer.ringtone

/** Other names the callers use for the ringtone screen's listeners. */
typealias RingtoneActivityClickListener = NoOpDialogClickListener
typealias RingtoneActivityLambda20 = SnackbarDismissClickListener
typealias RingtoneActivityShowRewardAdCallback = RewardAdCallback
