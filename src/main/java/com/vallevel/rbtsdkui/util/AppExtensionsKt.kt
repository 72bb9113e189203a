/*
 * Loads a remote image through Glide, writing the requested width into the URL and attaching an
 * auth header when the configuration enables it. loadImage passes fixed defaults to
 * loadImageWithOptions. That function builds a Drawable request with center crop, an optional
 * circle crop and an optional GIF freeze, then loads it into the view. loadCircularImage builds
 * the same kind of URL as a Bitmap request and hands the result to an ImageLoaderCallback instead
 * of the view.
 */
@file:JvmName("AppExtensionsKt")

package com.vallevel.rbtsdkui.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Executors
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.http.Configuration
import java.security.MessageDigest

/**
 * Uses the branded default image as both placeholder and error image, treats width as dp and
 * always writes it into the URL, keeps animation on and skips the circle crop.
 */
fun ImageView.loadImage(imageUrl: String?, width: Int) {
    this.loadImageWithOptions(
        imageUrl = imageUrl,
        placeHolder = R.drawable.app_branding_defult_image,
        errorPlaceHolder = R.drawable.app_branding_defult_image,
        width = width,
        isWidthInDp = true,
        setUrlWidth = true,
        isAnimationNeeded = true,
        isCircleCrop = false
    )
}

fun ImageView.loadImageWithOptions(
    imageUrl: String?,
    placeHolder: Int,
    errorPlaceHolder: Int,
    width: Int,
    setUrlWidth: Boolean,
    isWidthInDp: Boolean,
    isAnimationNeeded: Boolean,
    isCircleCrop: Boolean
) {
    // A null or empty URL returns before any request starts, so the view keeps whatever it already
    // shows and no placeholder is set.
    if (TextUtils.isEmpty(imageUrl)) return

    var url = imageUrl
    // When isWidthInDp is true the width goes through AppUtils.dpToPx first; otherwise the raw
    // number is passed to AppUtils.setWidthInUrl.
    if (setUrlWidth) {
        url = AppUtils.setWidthInUrl(if (isWidthInDp) AppUtils.dpToPx(width) else width, url)
    }

    // Any failure while reading the auth configuration falls back to empty headers
    var builder =
        Glide.with(context).`as`(Drawable::class.java).load(
            try {
                // With auth enabled, one header whose name and value come from Configuration is
                // attached through LazyHeaders; otherwise the GlideUrl carries no headers.
                if (AppConfigurationValues.isAuthHeaderEnabled()) {
                    GlideUrl(
                        url,
                        LazyHeaders.Builder().addHeader(Configuration.getAuthKey(), Configuration.getAuthValue()).build()
                    )
                } else {
                    GlideUrl(
                        url,
                        LazyHeaders.Builder().build()
                    )
                }
            } catch (e: Exception) {
                GlideUrl(
                    url,
                    LazyHeaders.Builder().build()
                )
            }
        )

    builder = builder.centerCrop()

    if (isCircleCrop) {

        // CenterCrop runs first, then the anonymous step cuts the centered square and paints it as
        // a circle: a 300x200 bitmap gives size 200, x 50, y 0, and a circle of radius 100 centred
        // at (100, 100).
        builder = builder.transform(
            CenterCrop(),
            object : BitmapTransformation() {
                override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                }

                override fun transform(
                    pool: BitmapPool,
                    toTransform: Bitmap,
                    outWidth: Int,
                    outHeight: Int
                ): Bitmap {
                    val size: Int = Math.min(toTransform.width, toTransform.height)
                    val x: Int = (toTransform.width - size) / 2
                    val y: Int = (toTransform.height - size) / 2
                    val squared: Bitmap = Bitmap.createBitmap(toTransform, x, y, size, size)
                    // The output bitmap is reused from Glide's pool when one of size by size in
                    // ARGB_8888 is free, else created; drawCircle paints only inside the circle
                    // and leaves the corners untouched.
                    var result: Bitmap? = pool.get(size, size, Bitmap.Config.ARGB_8888)
                    if (result == null) {
                        result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(result)
                    val paint = Paint()
                    paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    paint.isAntiAlias = true
                    val r: Float = size / 2f
                    canvas.drawCircle(r, r, r, paint)
                    return result
                }
            }
        )
    }

    // Disabling animation makes Glide decode a GIF as a still image rather than an animated
    // drawable.
    if (!isAnimationNeeded) {
        builder = builder.set(GifOptions.DISABLE_ANIMATION, java.lang.Boolean.TRUE)
    }

    // CENTER_OUTSIDE keeps the decoded image at least as large as the target on both sides, so the
    // center crop has enough pixels to fill the view.
    builder
        .downsample(DownsampleStrategy.CENTER_OUTSIDE).placeholder(placeHolder)
        .error(errorPlaceHolder)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

/**
 * Always treats width as dp and writes it into the URL, and uses this ImageView only for its
 * context; the bitmap goes to callback and is never set on the view.
 */
fun ImageView.loadCircularImage(
    imageUrl: String?,
    width: Int,
    callback: ImageLoaderCallback
) {
    if (TextUtils.isEmpty(imageUrl)) return
    val url = AppUtils.setWidthInUrl(AppUtils.dpToPx(width), imageUrl)

    // Any failure while reading the auth configuration falls back to empty headers
    val builder =
        Glide.with(context)
            .asBitmap().load(
                try {
                    if (AppConfigurationValues.isAuthHeaderEnabled()) {
                        GlideUrl(
                            url,
                            LazyHeaders.Builder().addHeader(Configuration.getAuthKey(), Configuration.getAuthValue()).build()
                        )
                    } else {
                        GlideUrl(
                            url,
                            LazyHeaders.Builder().build()
                        )
                    }
                } catch (e: Exception) {
                    GlideUrl(
                        url,
                        LazyHeaders.Builder().build()
                    )
                }
            )
    val request = builder
        .downsample(DownsampleStrategy.CENTER_OUTSIDE).centerCrop().placeholder(R.drawable.app_branding_defult_image)
        .error(R.drawable.app_branding_defult_image)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    // The callback runs only when a bitmap is ready. CustomTarget's default load-start and failure
    // handlers are empty, so the placeholder and error drawables appear nowhere and a failed load
    // brings no call.
    request.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            callback.onImageLoaded(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
