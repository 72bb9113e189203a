/*
 * Receives the bitmap that loadCircularImage decodes, and is called only on success.
 */
package com.vallevel.rbtsdkui.util

import android.graphics.Bitmap

interface ImageLoaderCallback {
    fun onImageLoaded(bitmap: Bitmap)
}
