/*
 * Finishes switching a resizeable nudge to full screen when its expand animation ends. The start
 * only reports a change from MINIMISED to the builder's optional size listener. The end stretches
 * the containers to full height, swaps the buttons, detaches this listener from the set and
 * reports FULLSCREEN.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class FullscreenAnimatorListener(
    private val builder: ResizeableNudgeBuilder,
    private val primaryContainer: RelativeLayout,
    private val mediaContainer: FrameLayout,
    private val minimiseButton: ImageView,
    private val fullscreenButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaView: View
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        builder.displaySizeListener?.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Layout changes wait until the end, so the container keeps its minimised size while
        // animating; TOP is OR-ed onto the existing gravity, keeping its other bits.
        primaryContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = gravity or Gravity.TOP
            height = MATCH_PARENT
        }
        (mediaContainer.parent as View).updateLayoutParams<ViewGroup.LayoutParams> {
            height = MATCH_PARENT
        }

        minimiseButton.visibility = View.GONE
        fullscreenButton.visibility = View.VISIBLE
        // removing the declared listener after animation done
        animatorSet.removeListener(this)
        builder.displaySizeListener?.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)

        // center the media-view after the fullscreen animation ends
        mediaView.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
