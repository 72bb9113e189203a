// Stand-in for landscapist-glide (com.github.skydoves:landscapist-glide): the served versions do not fit compose 1.7; loads the model
// with Glide (the real Glide 4.16 is on the class path) and shows the loading, success or failure
// content; in previews it shows previewPlaceholder.
package com.skydoves.landscapist.glide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.bumptech.glide.Glide
import com.skydoves.landscapist.ImageOptions

@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
    previewPlaceholder: Painter? = null,
    loading: @Composable (BoxScope.(GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(GlideImageState.Success, Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(GlideImageState.Failure) -> Unit)? = null,
) {
    if (LocalInspectionMode.current && previewPlaceholder != null) {
        Box(modifier) { ImageWithOptions(previewPlaceholder, imageOptions) }
        return
    }
    val context = LocalContext.current.applicationContext
    val model = imageModel()
    val target = remember(model) { FlowCustomTarget() }
    DisposableEffect(model, target) {
        Glide.with(context).asBitmap().load(model).listener(target.listener).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    val state by target.state.collectAsState()
    Box(modifier) {
        // This stub's Loading, Success and Failure states have no None: the target starts in
        // Loading, so loading content shows before Glide starts the request, unlike
        // landscapist-glide, whose GlideImageState also has a None state.
        when (val current = state) {
            is GlideImageState.Loading -> loading?.invoke(this, current)
            is GlideImageState.Success -> {
                val painter = remember(current.bitmap) { BitmapPainter(current.bitmap.asImageBitmap()) }
                if (success != null) success(this, current, painter) else ImageWithOptions(painter, imageOptions)
            }
            is GlideImageState.Failure -> failure?.invoke(this, current)
        }
    }
}

@Composable
private fun ImageWithOptions(painter: Painter, imageOptions: ImageOptions) {
    Image(
        painter = painter,
        contentDescription = imageOptions.contentDescription,
        modifier = Modifier.fillMaxSize(),
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
        alpha = imageOptions.alpha,
        colorFilter = imageOptions.colorFilter,
    )
}
