package com.moengage.inapp.internal.engine.nudges

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import kotlin.math.max
import kotlin.math.min

/**
 * Adds animated switching between fullscreen and minimised sizes for nudges that hold media.
 */
internal abstract class ResizeableNudgeBuilder(
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    scaleFactor: Float
) : NudgeBuilder(sdkInstance, viewCreationMeta, payload, scaleFactor) {

    internal val tag = "InApp_8.6.0_ResizeableNudgeBuilder"

    /**
     * Last size asked for by a control click. It is set as the animation starts, not when it ends.
     */
    var displaySize = DisplaySize.DEFAULT

    /**
     * Returns an AnimatorSet that resizes the media container and the media view
     * towards the given display size.
     */
    fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainerLayout: FrameLayout,
        finalContainerDimension: ViewDimension,
        displaySize: DisplaySize, mediaView: View?
    ): AnimatorSet {

        // The starting size is the media container's measured size at call time, so it must
        // already be laid out. A 0x0 measure animates from zero.
        val itemAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener(
                ContainerResizeAnimatorListener(
                    builder = this@ResizeableNudgeBuilder,
                    primaryContainerLayout = primaryContainerLayout,
                    mediaContainer = mediaContainerLayout,
                    initialContainerDimension = ViewDimension(
                        width = mediaContainerLayout.measuredWidth,
                        height = mediaContainerLayout.measuredHeight
                    ),
                    targetContainerDimension = finalContainerDimension,
                    displaySize = displaySize
                )
            )
        }
        val mediaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            // mediaView must not be null here, or the !! throws NullPointerException. Both media
            // sizes are read from its current measured size.
            addUpdateListener(
                MediaResizeAnimatorListener(
                    displaySize = displaySize,
                    builder = this@ResizeableNudgeBuilder,
                    mediaView = mediaView!!,
                    minimisedMediaDimension = ViewDimension(
                        width = mediaView.measuredWidth,
                        height = mediaView.measuredHeight
                    ),
                    fullScreenMediaDimension = calculateFullscreenMediaDimension(mediaView)
                )
            )
        }
        // Both animators share 200 ms and a linear interpolator, so when played together they stay
        // in step.
        return AnimatorSet().apply {
            playTogether(itemAnimator, mediaAnimator)
        }
    }

    private fun calculateFullscreenMediaDimension(mediaView: View): ViewDimension {
        with(viewCreationMeta.nonOverlappingViewDimension) {
            // Height always ends up as the media's measured height, since min(max(h, m), m) is m.
            // Only the width is capped at the available width.
            val useHeight = max(height, mediaView.measuredHeight)
            val useWidth = min(width, mediaView.measuredWidth)
            return ViewDimension(
                width = useWidth,
                height = min(useHeight, mediaView.measuredHeight)
            )
        }
    }

    fun updateViewAnimatedDimension(
        view: View, initial: ViewDimension, target: ViewDimension, animationPercentage: Float
    ) {
        with(view.layoutParams) {
            // Linear interpolation truncated to int: initial 300 and target 900 at 0.5 give 600.
            // The view's existing layout params are changed in place.
            width = (initial.width + (target.width - initial.width) * animationPercentage).toInt()
            height = (initial.height + (target.height - initial.height) * animationPercentage).toInt()
        }
    }

    /**
     * Shows the controller layout of the media.
     */
    open fun showMediaController(controllerLayout: FrameLayout, autoDismiss: Boolean) {
        sdkInstance.logger.log { "$tag showMediaController() : autoDismiss: $autoDismiss" }
        controllerLayout.visibility = View.VISIBLE
    }
}
