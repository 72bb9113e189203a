/*
 * A composable lays out its content in a Column tied to a capture controller and collects that
 * controller's capture requests for as long as the same controller is passed. Each request's
 * bitmap is awaited and reported through the callback, with a throwable instead when awaiting
 * fails.
 */
package dev.shreyaspatil.capturable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit
) {
    // Lets the long-running effect call the newest callback without restarting collection.
    val updatedOnCaptured by rememberUpdatedState(onCaptured)
    Column(
        modifier = modifier.capturable(controller),
        verticalArrangement = Arrangement.Top
    ) {
        content()
    }
    LaunchedEffect(controller) {
        controller.captureRequests.collect { captureRequest ->
            try {
                val bitmap = captureRequest.imageBitmapDeferred.await()
                updatedOnCaptured(bitmap, null)
            } catch (e: Throwable) {
                updatedOnCaptured(null, e)
            }
        }
    }
}
