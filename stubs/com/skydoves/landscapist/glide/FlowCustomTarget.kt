// Stand-in for landscapist-glide (com.github.skydoves:landscapist-glide): the served versions do not fit compose 1.7; a Glide target
// that publishes the load's progress as a StateFlow.
package com.skydoves.landscapist.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlowCustomTarget(width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL) :
    CustomTarget<Bitmap>(width, height) {

    private val mutableState = MutableStateFlow<GlideImageState>(GlideImageState.Loading)
    val state: StateFlow<GlideImageState> = mutableState

    /** Why the last load failed. */
    @Volatile
    var p: Throwable? = null

    /** Keeps the load's error so the failure state can carry it. */
    val listener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            p = e
            return false
        }

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        mutableState.value = GlideImageState.Loading
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        mutableState.value = GlideImageState.Success(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        mutableState.value = GlideImageState.Failure(p)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
