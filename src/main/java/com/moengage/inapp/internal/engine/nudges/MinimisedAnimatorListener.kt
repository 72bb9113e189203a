/*
 * Handles a resizeable nudge collapsing from full screen back to its minimised size. At animation
 * start it restores the primary container's gravity from the payload position and reports a change
 * starting from FULLSCREEN. At the end it swaps the buttons, detaches itself from the set, reports
 * MINIMISED and centres the media view.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import com.moengage.inapp.internal.engine.setContainerGravity
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class MinimisedAnimatorListener(
    private val builder: ResizeableNudgeBuilder,
    private val primaryContainer: RelativeLayout,
    private val fullscreenButton: ImageView,
    private val minimiseButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Gravity is restored before the animation runs, unlike the expand path, which changes
        // layout only at its end; the cast requires the container to sit in a FrameLayout.
        val layoutParams = primaryContainer.layoutParams as FrameLayout.LayoutParams
        setContainerGravity(
            builder.sdkInstance,
            layoutParams,
            builder.payload.position
        )
        builder.displaySizeListener?.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
    }

    override fun onAnimationEnd(animation: Animator) {
        fullscreenButton.visibility = View.GONE
        minimiseButton.visibility = View.VISIBLE
        // removing the declared listener after animation done
        animatorSet.removeListener(this)
        builder.displaySizeListener?.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)
        // center the media-view to the center after minimising animation end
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
