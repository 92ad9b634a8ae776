package com.belbezo.callscreen.dialer.fake_call.entity

import android.net.Uri

/**
 * One device audio file from MediaStore; musicDuration is the duration column in milliseconds, as
 * text.
 */
data class ModelMusic(
    val musicTitle: String,
    val musicDuration: String,
    val musicArtist: String?,
    val musicUri: Uri?
)
