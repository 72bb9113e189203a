/*
 * A Glide bitmap transformation that rounds an image's corners and draws a border, using the
 * border's radius and width scaled by scale. It fills a white rounded rectangle as a mask and
 * composites the source with SRC_IN so only pixels inside it remain. It then strokes the outline
 * on top.
 */
package com.moengage.inapp.internal.engine.viewbuilder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.parseColor
import com.moengage.inapp.internal.model.Border
import java.security.MessageDigest

class BorderTransformation(private val border: Border?, private val scale: Float) :
    BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output matches the source size; outWidth, outHeight and the pool are not used.
        val output = Bitmap.createBitmap(
            source.width,
            source.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // A null border gives zero radius and width, leaving square corners and a transparent
        // stroke.
        val radius = (border?.radius ?: 0.0) * scale
        val strokeWidth = (border?.width ?: 0.0) * scale
        val paint = Paint()
        val borderSrcRect = Rect(0, 0, source.width, source.height)
        val borderRect = RectF(borderSrcRect)
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(borderRect, radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, borderSrcRect, borderSrcRect, paint)
        paint.color = border?.color?.parseColor() ?: Color.TRANSPARENT
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // The stroke is centred on the bitmap's edge, so about half its width falls outside and is
        // clipped.
        canvas.drawRoundRect(borderRect, radius.toFloat(), radius.toFloat(), paint)
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
