/*
 * Prepared-video callback that turns a background video into a muted, looping fill for the
 * activity's videoBackground view. classId 0 and 1 cast to CallScreen1Activity, 2 casts to
 * FakeCallScreenActivity and any other id casts to ViewWallpaperActivity, so the id must match the
 * activity passed in or the cast throws. Each branch compares the video's aspect ratio with the
 * view's and stretches one axis so the video covers the view.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.media.MediaPlayer

import androidx.appcompat.app.AppCompatActivity

import com.belbezo.callscreen.dialer.fake_call.FakeCallScreenActivity
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity

class VideoPreparedListener(private val activity: AppCompatActivity, private val classId: Int) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        when (classId) {
            0 -> {
                // Use MediaPlayer's native width and height
                val videoProportion =
                    mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
                val screenProportion =
                    (activity as CallScreen1Activity).binding.videoBackground.width.toFloat() / activity.binding.videoBackground.height.toFloat()
                // Worked example: a 1920x1080 video (1.78) in a 1080x1920 view (0.5625) gives a
                // scale of 3.16, so scaleX becomes 3.16. A 480x1080 video (0.44) in the same view
                // gives 0.79, so scaleY becomes about 1.27.
                val scale = videoProportion / screenProportion
                // Only one axis is scaled; the other keeps whatever scale the view already had.
                if (scale >= 1f) {
                    activity.binding.videoBackground.scaleX = scale
                } else {
                    activity.binding.videoBackground.scaleY = 1f / scale
                }
                // Looping at zero volume on both channels makes the video a silent, repeating
                // background.
                mp.isLooping = true
                mp.setVolume(0f, 0f)
            }

            1 -> {
                val videoProportion =
                    mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
                val screenProportion =
                    (activity as CallScreen1Activity).binding.videoBackground.width.toFloat() / activity.binding.videoBackground.height.toFloat()
                val scale = videoProportion / screenProportion
                if (scale >= 1f) {
                    activity.binding.videoBackground.scaleX = scale
                } else {
                    activity.binding.videoBackground.scaleY = 1f / scale
                }
                mp.isLooping = true
                mp.setVolume(0f, 0f)
            }

            2 -> {
                val videoProportion =
                    mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
                val screenProportion =
                    (activity as FakeCallScreenActivity).binding.videoBackground.width.toFloat() / activity.binding.videoBackground.height.toFloat()
                val scale = videoProportion / screenProportion
                if (scale >= 1f) {
                    activity.binding.videoBackground.scaleX = scale
                } else {
                    activity.binding.videoBackground.scaleY = 1f / scale
                }
                mp.isLooping = true
                mp.setVolume(0f, 0f)
            }

            else -> {
                // Use MediaPlayer's native width and height
                val videoProportion =
                    mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
                val screenProportion =
                    (activity as ViewWallpaperActivity).binding.videoBackground.width.toFloat() / activity.binding.videoBackground.height.toFloat()
                val scale = videoProportion / screenProportion
                if (scale >= 1f) {
                    activity.binding.videoBackground.scaleX = scale
                } else {
                    activity.binding.videoBackground.scaleY = 1f / scale
                }
                mp.isLooping = true
                mp.setVolume(0f, 0f)
            }
        }
    }
}
