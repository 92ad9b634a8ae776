/*
 * Blinks the first camera's torch for a call alert. callAlert reads flash support, then starts a
 * main-thread Runnable that switches the torch off and on in turn and reschedules itself with the
 * matching delay. openFlash and closeFlash skip requests that would not change isFlashOn, and pass
 * the switch to a background thread. All state sits in the companion object, so every instance
 * shares one loop and one torch state, and closeFlash(true) stops that loop.
 */
package com.belbezo.callscreen.dialer.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

class FlashHelper {

    companion object {
        private var callHandler: Handler? = null
        private var callRunnable: Runnable? = null
        private var camManager: CameraManager? = null
        @Volatile
        private var isFlashOn = false
        private var state: Boolean = false
        /**
         * Stays false until callAlert reads FLASH_INFO_AVAILABLE, and becomes null if the
         * characteristics lookup fails; the == true checks treat null as no flash.
         */
        private var flashAvailable: Boolean? = false
    }

    fun callAlert(context: Context?, onTime: Float?, offTime: Float?) {
        try {
            camManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            // Flash availability is only refreshed when the device reports at least one camera
            if (!camManager?.cameraIdList.isNullOrEmpty()) {
                val characteristics = camManager?.cameraIdList?.firstOrNull()?.let {
                    try {
                        camManager?.getCameraCharacteristics(it)
                    } catch (_: Exception) {
                        null
                    }
                }
                flashAvailable = characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        callHandler = Handler(Looper.getMainLooper())

        callRunnable = object : Runnable {
            override fun run() {
                // state starts false, so the first pass turns the torch off, and it flips after
                // each pass.
                if (state) {
                    openFlash()
                } else {
                    closeFlash(false)
                }
                state = !state

                // After the flip, true means the torch was just turned off, so the wait is
                // offTime. Floats truncate to whole milliseconds and null falls back to 500. With
                // onTime 300f and offTime 700f, the torch stays off for 700 ms, then on for 300
                // ms, and repeats.
                val delay = if (state) {
                    offTime?.toLong() ?: 500L
                } else {
                    onTime?.toLong() ?: 500L
                }

                callHandler?.postDelayed(this, delay)
            }
        }

        callHandler?.post(callRunnable!!)
    }

    private fun runTorchSafely(turnOn: Boolean) {
        // Torch changes run on a new background thread; isFlashOn records the requested state
        // at once, and each thread applies the latest requested state.
        isFlashOn = turnOn
        Thread {
            try {
                val cameraId = camManager?.cameraIdList?.firstOrNull()
                if (flashAvailable == true && cameraId != null) {
                    // Locking on the companion object keeps two threads from calling setTorchMode
                    // at the same time.
                    synchronized(FlashHelper) {
                        camManager?.setTorchMode(cameraId, isFlashOn)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    fun closeFlash(removeCallbacks: Boolean) {
        if (camManager != null && flashAvailable == true && isFlashOn) {
            runTorchSafely(false)
        }
        if (removeCallbacks) {
            callRunnable?.let { callHandler?.removeCallbacks(it) }
        }
    }

    fun openFlash() {
        if (camManager != null && flashAvailable == true && !isFlashOn) {
            runTorchSafely(true)
        }
    }
}
