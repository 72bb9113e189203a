/*
 * Resizes the media view in step with the container animation by passing the animated fraction to
 * the builder's updateViewAnimatedDimension. The target display size picks the direction of the
 * interpolation.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class MediaResizeAnimatorListener(
    private val displaySize: DisplaySize, private val builder: ResizeableNudgeBuilder,
    private val mediaView: View, private val minimisedMediaDimension: ViewDimension,
    private val fullScreenMediaDimension: ViewDimension
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animationPercentage = valueAnimator.animatedFraction
        // FULLSCREEN grows the view from the minimised to the fullscreen dimension, and MINIMISED
        // shrinks it the other way. DEFAULT leaves the view untouched on every frame.
        if (displaySize == DisplaySize.FULLSCREEN) {
            builder.updateViewAnimatedDimension(
                mediaView,
                minimisedMediaDimension,
                fullScreenMediaDimension,
                animationPercentage
            )
        } else if (displaySize == DisplaySize.MINIMISED) {
            builder.updateViewAnimatedDimension(
                mediaView,
                fullScreenMediaDimension,
                minimisedMediaDimension,
                animationPercentage
            )
        }
    }
}
