package com.zenvotor.noorlibrary.util

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads an image URL into an ImageView (Coil). A progress view, if given, shows until the image
 * or its failure arrives. The ratio ("16_9", "1_1") is the shape the caller laid the view out for.
 */
object ImageLoader {
    fun load(imageView: ImageView, url: String?, progressBar: View? = null, ratio: String? = null) {
        progressBar?.visibility = View.VISIBLE
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(
                onSuccess = { imageView.setImageDrawable(it); progressBar?.visibility = View.GONE },
                onError = { progressBar?.visibility = View.GONE }
            )
            .build()
        imageView.context.imageLoader.enqueue(request)
    }
}

fun ImageView.loadImage(url: String?, progressBar: View? = null, ratio: String? = null) =
    ImageLoader.load(this, url, progressBar, ratio)
