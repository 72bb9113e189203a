// Stand-in for Dhaval2404 ImagePicker (com.github.dhaval2404:imagepicker, JitPack): not served by the registry; builds the
// intent for ImagePickerActivity, which hands back (as a file: Uri) the image the system picker
// or camera gives it, scaled down to the size limits. No crop screen: the image is kept whole.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import com.github.dhaval2404.imagepicker.constant.ImageProvider

class ImagePicker {

    class Builder(private val activity: Activity) {
        /** Image source. */
        var a: ImageProvider = ImageProvider.BOTH

        /** Whether a crop was asked for. */
        var c: Boolean = false

        /** Largest width in pixels (0 = no limit). */
        var d: Int = 0

        /** Largest height in pixels (0 = no limit). */
        var e: Int = 0

        /** Largest file size in bytes (0 = no limit). */
        var f: Long = 0L

        fun crop(): Builder = apply { c = true }

        /** Limits the file to [maxSizeKb] kilobytes. */
        fun compress(maxSizeKb: Int): Builder = apply { f = maxSizeKb * 1024L }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            d = width
            e = height
        }

        fun provider(provider: ImageProvider): Builder = apply { a = provider }

        /** Hands the picker intent to [onResult]; the caller launches it for a result. */
        fun a(onResult: Function1<Intent, Unit>) {
            onResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra(ImagePickerActivity.EXTRA_PROVIDER, a.name)
                    .putExtra(ImagePickerActivity.EXTRA_CROP, c)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, d)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, e)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, f)
            )
        }

        fun createIntentFromDialog(onResult: (Intent) -> Unit) = a(onResult)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
