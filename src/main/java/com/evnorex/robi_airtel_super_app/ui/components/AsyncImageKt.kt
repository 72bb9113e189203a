/*
 * Loads an image through Coil from a URL, with memory and disk caching keyed by that URL, at most
 * one transformation and optional SVG decoding. It shows a placeholder while loading and the given
 * painter on failure. In inspection mode it draws a bundled sample drawable instead, and no
 * request is built.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage as SingletonAsyncImage
import coil.decode.SvgDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.Transformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun AsyncImage(
    modifier: Modifier,
    url: String?,
    // default placeholder drawable
    placeholderRes: Int? = R.drawable.app_placeholder,
    contentDescriptionRes: Int? = null,
    scale: ContentScale = ContentScale.Crop,
    isSvg: Boolean = false,
    filter: ColorFilter? = null,
    transformation: Transformation? = null,
    // default error drawable
    painter: Painter? = painterResource(id = R.drawable.no_image_placeholder),
    onLoadError: () -> Unit = {},

) {
    val context = LocalContext.current

    // In this branch url, placeholderRes, contentDescriptionRes, painter and onLoadError are all
    // ignored; only modifier, scale and filter apply.
    if (isInspectionMode()) {
        Image(
            painter = painterResource(id = com.evnorex.robi_airtel_super_app.R.drawable.sample_image),
            contentDescription = null,
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    } else {
        val model = ImageRequest.Builder(context).apply {
            data(url)
            // Keying both caches on the raw URL lets repeat requests for the same URL hit the
            // cache. A null url passes a null memory key, which leaves Coil's default key in
            // place.
            memoryCacheKey(url?.let { MemoryCache.Key(it) })
            diskCacheKey(url)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            transformation?.let { transformations(listOf(it)) }
            // The SVG decoder is picked when isSvg is set or the URL ends in lowercase ".svg". For
            // example, "x.SVG" or "x.svg?v=1" use the default decoders unless isSvg is true.
            if (isSvg || (url?.endsWith(".svg") == true)) {
                decoderFactory(SvgDecoder.Factory())
            }
        }.build()

        val loading = placeholderRes?.let { painterResource(id = it) }
        // A null resource id gives no placeholder or no description, rather than a failed lookup.
        val description = contentDescriptionRes?.let { stringResource(it) }

        val onError = remember(onLoadError) { onLoadError }


        SingletonAsyncImage(
            model = model,
            contentDescription = description,
            modifier = modifier,
            placeholder = loading,
            error = painter,
            onError = { onError() },
            contentScale = scale,
            colorFilter = filter,
        )
    }
}
