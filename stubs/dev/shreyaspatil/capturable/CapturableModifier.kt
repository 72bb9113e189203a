// Stand-in for Capturable (dev.shreyaspatil:capturable): not served by the registry; a draw node
// that records its content into an android.graphics.Picture and turns it into a bitmap for each
// pending capture request.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Picture
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.CaptureRequest
import kotlinx.coroutines.launch

/** Lets [controller] capture the content this modifier is applied to. */
fun Modifier.capturable(controller: CaptureController): Modifier = this then CapturableModifierNodeElement(controller)

data class CapturableModifierNodeElement(val controller: CaptureController) :
    ModifierNodeElement<CapturableModifierNode>() {
    override fun create(): CapturableModifierNode = CapturableModifierNode(controller)

    override fun update(node: CapturableModifierNode) {
        node.controller = controller
    }
}

class CapturableModifierNode(var controller: CaptureController) : Modifier.Node(), DrawModifierNode {

    private val pending = ArrayDeque<CaptureRequest>()

    override fun onAttach() {
        coroutineScope.launch {
            controller.captureRequests.collect { request ->
                pending.addLast(request)
                invalidateDraw()
            }
        }
    }

    override fun onDetach() {
        while (pending.isNotEmpty()) pending.removeFirst().imageBitmapDeferred.cancel()
    }

    override fun ContentDrawScope.draw() {
        if (pending.isEmpty()) {
            drawContent()
            return
        }
        val width = size.width.toInt().coerceAtLeast(1)
        val height = size.height.toInt().coerceAtLeast(1)
        val content = this
        val picture = Picture()
        val recording = Canvas(picture.beginRecording(width, height))
        draw(this, layoutDirection, recording, size) { content.drawContent() }
        picture.endRecording()
        drawIntoCanvas { it.nativeCanvas.drawPicture(picture) }
        while (pending.isNotEmpty()) {
            val request = pending.removeFirst()
            try {
                val bitmap = Bitmap.createBitmap(width, height, request.config)
                android.graphics.Canvas(bitmap).drawPicture(picture)
                request.imageBitmapDeferred.complete(bitmap.asImageBitmap())
            } catch (t: Throwable) {
                request.imageBitmapDeferred.completeExceptionally(t)
            }
        }
    }
}
