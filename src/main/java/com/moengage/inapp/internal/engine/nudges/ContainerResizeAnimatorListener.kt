/*
 * Resizes the nudge's containers frame by frame. Each animator update interpolates between the
 * fixed start and target dimensions given at construction. The result is written into the media
 * container, its parent and the primary container. The display size decides whether the two outer
 * views follow the animated height or wrap their content.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class ContainerResizeAnimatorListener(
    private val builder: ResizeableNudgeBuilder,
    private val primaryContainerLayout: RelativeLayout,
    private val mediaContainer: FrameLayout,
    private val initialContainerDimension: ViewDimension,
    private val targetContainerDimension: ViewDimension,
    private val displaySize: DisplaySize
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animationPercentage = valueAnimator.animatedFraction
        // update the layout size every step
        builder.sdkInstance.logger.log {
            "${builder.tag} updateContainerAnimatedDimension() : animationPercentage: $animationPercentage, " +
                    "displaySize: ${displaySize}"
        }
        // This is linear interpolation truncated to Int. From 300x200 towards 600x401 at fraction
        // 0.5 it gives 450x300, because 200 + 201 * 0.5 = 300.5 becomes 300.
        val newWidth =
            (initialContainerDimension.width + (targetContainerDimension.width - initialContainerDimension.width) * animationPercentage).toInt()
        val newHeight =
            (initialContainerDimension.height + (targetContainerDimension.height - initialContainerDimension.height) * animationPercentage).toInt()

        builder.sdkInstance.logger.log {
            "${builder.tag} updateContainerAnimatedDimension() : newWidth: $newWidth newHeight: $newHeight"
        }
        // The media container always takes both animated values. It must already be attached,
        // because its parent is cast to View next and a null parent throws.
        mediaContainer.layoutParams.apply {
            width = newWidth
            height = newHeight
        }
        (mediaContainer.parent as View).layoutParams.run {
            width = newWidth
            // Only FULLSCREEN pins the parent's height. MINIMISED and DEFAULT leave it
            // WRAP_CONTENT, so it follows the media container's height.
            height =
                if (displaySize == DisplaySize.FULLSCREEN) {
                    newHeight
                } else {
                    LayoutParams.WRAP_CONTENT
                }
        }
        primaryContainerLayout.layoutParams.run {
            width = newWidth
            height = if (displaySize == DisplaySize.FULLSCREEN) newHeight else LayoutParams.WRAP_CONTENT
        }
        builder.sdkInstance.logger.log {
            "${builder.tag} updateContainerAnimatedDimension() : animationPercentage: $animationPercentage, " +
                    "displaySize: ${displaySize}"
        }
    }
}
