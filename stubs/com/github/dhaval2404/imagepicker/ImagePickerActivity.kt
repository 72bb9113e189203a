// Stand-in for Dhaval2404 ImagePicker (com.github.dhaval2404:imagepicker, JitPack): not served by the registry; asks the
// system picker (gallery) or camera for an image, copies it into the app's cache scaled down to
// the limits, and returns it as the result's data (a file: Uri). Cancelled when nothing is picked.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : ComponentActivity() {

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) cancel() else deliver(readBitmap(uri))
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) cancel() else deliver(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val provider = intent.getStringExtra(EXTRA_PROVIDER)?.let { ImageProvider.valueOf(it) } ?: ImageProvider.BOTH
        if (provider == ImageProvider.CAMERA) takePicture.launch(null) else pickImage.launch("image/*")
    }

    private fun readBitmap(uri: Uri): Bitmap? {
        val maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth ||
            maxHeight > 0 && bounds.outHeight / (sample * 2) >= maxHeight
        ) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun scaled(bitmap: Bitmap): Bitmap {
        val maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0).takeIf { it > 0 } ?: bitmap.width
        val maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0).takeIf { it > 0 } ?: bitmap.height
        val ratio = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height, 1f)
        if (ratio >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt().coerceAtLeast(1),
            (bitmap.height * ratio).toInt().coerceAtLeast(1), true)
    }

    private fun deliver(picked: Bitmap?) {
        if (picked == null) return cancel()
        val bitmap = scaled(picked)
        val maxSize = intent.getLongExtra(EXTRA_MAX_SIZE, 0L)
        var quality = 95
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 5)
        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(bytes)
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_PROVIDER = "extra.image_provider"
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"
        const val EXTRA_MAX_SIZE = "extra.max_size"
    }
}
