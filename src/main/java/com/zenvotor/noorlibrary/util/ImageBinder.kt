package com.zenvotor.noorlibrary.util

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide

/** Content text as the Qurbani pages copy it, and content images as the cards draw them. */
object ImageBinder {
    /** The text without its HTML markup. */
    fun formatText(text: String): String = text.formatText()

    /** Loads [url] into [imageView], drawn wide (16:9) or square (1:1) where its layout allows a ratio. */
    fun bind(imageView: ImageView, url: String, isWide: Boolean, isSquare: Boolean) {
        (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            if (isWide) it.dimensionRatio = "16:9" else if (isSquare) it.dimensionRatio = "1:1"
        }
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }
}

/** The image view without its last image (before it shows another). */
fun ImageView.reset() {
    Glide.with(this).clear(this)
    setImageDrawable(null)
}
