package net.solroza.airtelsc.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** A drawable drawn into a bitmap of the given size. */
internal object DrawableUtils {
    fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.toBitmap(width, height)
}
