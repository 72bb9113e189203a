/*
 * Extension helpers for Android views: text appearance and typeface changes, gradient fills for
 * text and image content, start or end compound drawables, a text-change callback, and fade
 * animations. The fade helpers build on each other, so setTextAnimation runs fadeOut, swaps the
 * text, then runs fadeIn. applyGradientOverlay paints only once the view has a measured size. If
 * layout is still pending, it defers the same drawing to the next layout pass.
 */
package net.solroza.airtelsc.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

import androidx.core.graphics.TypefaceCompat as TypefaceUtils

fun TextView.setTextAppearanceCompat(context: Context, resid: Int) {
    // The newer branch uses the single-argument setTextAppearance. Older releases take the
    // deprecated form that also needs a Context.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        this.setTextAppearance(resid)
    } else {
        @Suppress("DEPRECATION")
        this.setTextAppearance(context, resid)
    }
}

fun ImageView.applyGradientOverlay(startColor: Int, endColor: Int) {

    // Drawing needs the view's final width and height. It runs now only if layout is done and no
    // new layout is pending; otherwise it waits for the next layout change.
    if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {

        val bitmap = DrawableUtils.toBitmap(
            drawable = drawable,
            width = width,
            height = height
        )

        val overlayBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        // The copied image goes down first as the destination. The gradient drawn over it then
        // takes its shape from that image's pixels.
        val canvas = Canvas(overlayBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val paint = Paint()

        // A vertical gradient runs from the top (startColor) to the bottom (endColor). CLAMP holds
        // the end colours beyond that range.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            bitmap.height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        // SRC_IN keeps the gradient only where the image already has alpha. Transparent areas stay
        // transparent, so the image becomes a gradient-filled silhouette.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        canvas.drawRect(
            0f,
            0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            paint
        )

        // The image drawable is replaced, so calling this again paints over the already tinted
        // bitmap.
        setImageDrawable(
            BitmapDrawable(resources, overlayBitmap)
        )

    } else {

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the overlay is drawn only once and not on
                // every later layout.
                v.removeOnLayoutChangeListener(this)

                val bitmap = DrawableUtils.toBitmap(
                    drawable = drawable,
                    width = width,
                    height = height
                )

                val overlayBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(overlayBitmap)
                canvas.drawBitmap(bitmap, 0f, 0f, null)

                val paint = Paint()

                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    bitmap.height.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )

                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

                canvas.drawRect(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                    paint
                )

                setImageDrawable(
                    BitmapDrawable(resources, overlayBitmap)
                )
            }
        })
    }
}

fun TextView.setGradientTextColors(colors: IntArray) {

    // The width is measured from the text at call time. If the text changes later, the gradient
    // keeps the old span.
    val width = paint.measureText(this.text.toString())

    // The gradient runs diagonally from (0,0) to (text width, textSize). With null positions the
    // colours are spaced evenly; three colours sit at 0, 0.5 and 1. REPEAT tiles the gradient past
    // that span.
    val textShader: Shader = LinearGradient(
        0f,
        0f,
        width,
        textSize,
        colors,
        null,
        Shader.TileMode.REPEAT
    )

    paint.shader = textShader
}

/** Two-colour form: start and end of the gradient. */
fun TextView.setGradientTextColors(startColor: Int, endColor: Int) =
    setGradientTextColors(intArrayOf(startColor, endColor))

fun TextView.setTypefaceStyle(typefaceStyle: Int) {
    typeface = TypefaceUtils.create(context, typeface, typefaceStyle, false)
}

fun TextView.setTypefaceWeight(fontWeight: Int) {
    typeface = TypefaceUtils.create(context, typeface, fontWeight, false)
}

fun TextView.setSemiBoldTypeface() {
    // Weight 600 is applied to the current typeface, non-italic.
    typeface = TypefaceUtils.create(context, typeface, 600, false)
}

fun TextView.setStartDrawable(drawable: Int?) {
    // A null id becomes 0, which clears that slot. The drawable goes in the left slot at its
    // intrinsic size, and the other three slots are cleared.
    setCompoundDrawablesWithIntrinsicBounds(
        drawable ?: 0, // left
        0,  // top
        0, // right
        0    // bottom
    )
}

fun TextView.setEndDrawable(drawable: Int?) {
    // Same as setStartDrawable, but the drawable goes in the right slot; a null id clears it.
    setCompoundDrawablesWithIntrinsicBounds(
        0, // left
        0,  // top
        drawable ?: 0, // right
        0    // bottom
    )
}

fun AppCompatEditText.setOnTextChangedListener(onChange: (p0: String?) -> Unit) {
    // Each call adds another watcher, and earlier ones stay attached.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        // Only the after-change callback is forwarded, with the whole current text. A null
        // Editable arrives as null.
        override fun afterTextChanged(p0: Editable?) {
            onChange(p0?.toString())
        }

    })
}

fun View.fadeIn(
    duration: Long,
    completion: (() -> Unit)?
) {
    // Alpha is reset to 0 and the view is made visible before animating, so the fade always starts
    // from fully transparent.
    alpha = 0F
    visibility = View.VISIBLE

    animate()
        .alpha(1F)
        .setDuration(duration)
        .withEndAction { completion?.invoke() }
}

fun View.fadeOut(
    duration: Long = 300L,
    visibility: Int = View.INVISIBLE,
    completion: (() -> Unit)? = null
) {

    animate()
        .alpha(0F)
        .setDuration(duration)
        .withEndAction {
            // The parameter shadows View.visibility, hence the qualified receiver. Applying it
            // only at the end keeps the view visible while it fades.
            this@fadeOut.visibility = visibility
            completion?.invoke()
        }
}

fun TextView.setTextAnimation(
    text: String,
    duration: Long = 300L,
    completion: (() -> Unit)? = null
) {


    // Fade out, swap the text while it is invisible, then fade back in. With duration 300 the
    // whole change takes about 600 ms.
    this@setTextAnimation.fadeOut(duration) {

        this@setTextAnimation.text = text

        this@setTextAnimation.fadeIn(duration) {
            completion?.invoke()
        }
    }
}
