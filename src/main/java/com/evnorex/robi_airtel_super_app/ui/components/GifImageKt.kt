/*
 * Shows a drawable resource as an animated image through Coil, or as a static image inside a
 * Compose preview. Outside preview it builds an ImageLoader whose decoder depends on the API
 * level. It then passes a request for the resource, at original size and with a repeat count, to
 * an async painter.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun GifImage(
    modifier: Modifier,
    resourceId: Int,
    contentScale: ContentScale = ContentScale.Fit,
    repeatCount: Int = -1,
) {
    if (isInspectionMode()) {
        // Render the static image in Preview
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null, // Decorative image
            modifier = modifier,
            contentScale = contentScale
        )
        return // Exit early to prevent Coil from running in preview
    }

    val context = LocalContext.current
    val gifIamgeLoader = ImageLoader.Builder(context).components {
        // API 28 and above decode through the platform ImageDecoder, while older versions use
        // Coil's own GIF decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.build()

    // The repeat count is also used as the memory cache key, so a request with the default -1
    // (repeat forever in Coil) and one with 2 are cached separately.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context).data(resourceId)
                .size(Size.ORIGINAL).setParameter(
                    key = "coil#repeat_count", value = repeatCount, memoryCacheKey = repeatCount.toString()
                ).build(), imageLoader = gifIamgeLoader
        ),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
