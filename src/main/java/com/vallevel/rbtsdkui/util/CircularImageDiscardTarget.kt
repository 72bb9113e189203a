/*
 * Glide target whose handlers are empty: a loaded bitmap is accepted and dropped, and clearing the
 * target does nothing.
 */
package com.vallevel.rbtsdkui.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CircularImageDiscardTarget : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
