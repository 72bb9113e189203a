// Stand-in for Capturable (dev.shreyaspatil:capturable): not served by the registry; hands capture
// requests to the capturable node, which draws its content into a bitmap for each one.
package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** One capture: [imageBitmapDeferred] completes with the image, drawn in [config]. */
class CaptureRequest(@JvmField val imageBitmapDeferred: CompletableDeferred<ImageBitmap>, val config: Bitmap.Config)

class CaptureController {

    private val requests = MutableSharedFlow<CaptureRequest>(extraBufferCapacity = 8)

    /** Pending capture requests. */
    @JvmField
    val captureRequests: SharedFlow<CaptureRequest> = requests

    /** Captures the content once it is next drawn. */
    fun captureAsync(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Deferred<ImageBitmap> {
        val request = CaptureRequest(CompletableDeferred(), config)
        if (!requests.tryEmit(request)) request.imageBitmapDeferred.completeExceptionally(IllegalStateException("Too many pending captures"))
        return request.imageBitmapDeferred
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
