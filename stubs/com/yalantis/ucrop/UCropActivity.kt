// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity: with no crop screen, it cuts the largest
// centred area of the asked aspect ratio out of the input image, writes it as JPEG to the output
// Uri and finishes with RESULT_OK (RESULT_CANCELED if the image cannot be read or written).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        val ok = try {
            val source = open(input!!).use { BitmapFactory.decodeStream(it) }!!
            val cropped = cropToRatio(source, ratioX, ratioY)
            write(output!!).use { out -> cropped.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            true
        } catch (e: Exception) {
            false
        }
        if (ok) {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } else {
            // A failure ends as RESULT_CANCELED with no error, whereas the library's activity
            // reports it as UCrop.RESULT_ERROR with the error in the result.
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "file") FileInputStream(uri.path!!) else contentResolver.openInputStream(uri)!!

    private fun write(uri: Uri): OutputStream =
        if (uri.scheme == "file") FileOutputStream(uri.path!!) else contentResolver.openOutputStream(uri)!!

    /**
     * The library lets the user pick the frame; here a 1000x800 image at 1:1 gives height 1000,
     * more than 800, so an 800x800 square is cut at x 100.
     */
    private fun cropToRatio(source: Bitmap, ratioX: Float, ratioY: Float): Bitmap {
        if (ratioX <= 0f || ratioY <= 0f) return source
        var width = source.width
        var height = (width * ratioY / ratioX).toInt()
        if (height > source.height) {
            height = source.height
            width = (height * ratioX / ratioY).toInt()
        }
        width = width.coerceIn(1, source.width)
        height = height.coerceIn(1, source.height)
        return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
    }
}
