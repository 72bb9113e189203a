// Stand-in for landscapist-glide (com.github.skydoves:landscapist-glide): the served versions do not fit compose 1.7.
package com.skydoves.landscapist.glide

import android.graphics.Bitmap

/** Where loading an image stands. */
sealed class GlideImageState {
    data object Loading : GlideImageState()
    data class Success(val bitmap: Bitmap) : GlideImageState()
    data class Failure(val reason: Throwable?) : GlideImageState()
}
