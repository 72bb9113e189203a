package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.moengage.inapp.R
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.getConfigMeta

/**
 * Runnable that hands the in-app view over to the view handler to be displayed.
 *
 * @param nudgeBuilder The video nudge builder
 * @param primaryContainerLayout [RelativeLayout] holding the in-app view.
 */
internal class ViewRunnable(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val primaryContainerLayout: RelativeLayout
) : Runnable {
    override fun run() {
        // The run is wrapped so that any failure while adding the view is only logged and does not
        // escape the task.
        try {
            val sdkInstance = nudgeBuilder.sdkInstance
            sdkInstance.logger.log(1) {
                "VideoNudgeBuilder createView() : video could not be played, adding view"
            }
            val viewHandler = InAppInstanceProvider.getControllerForInstance(sdkInstance).viewHandler
            val configMeta = getConfigMeta(sdkInstance, nudgeBuilder.payload)
            sdkInstance.logger.log { "VideoNudgeBuilder createView() : adding view to window" }
            viewHandler.onViewReady(
                context = nudgeBuilder.context,
                containerLayout = primaryContainerLayout,
                configMeta = configMeta
            )
        } catch (e: Throwable) {
            nudgeBuilder.sdkInstance.logger.log(1, e) {
                "VideoNudgeBuilder createView() : failed to add view"
            }
        }
    }
}

/**
 * Hides the media controller view with an animation if it is still shown.
 *
 * @param controllerView The media controller view
 * @param nudgeBuilder The nudge builder owning the controller
 */
internal class ControllerHideRunnable(
    private val controllerView: View,
    private val nudgeBuilder: ResizeableNudgeBuilder
) : Runnable {
    override fun run() {
        // An already hidden controller is left alone, so the hide animation never replays.
        if (controllerView.visibility != View.GONE) {
            val animation = AnimationUtils.loadAnimation(nudgeBuilder.context, R.anim.fade_out)
            animation.duration = 300L
            // The view does not hold the animation's end state, so visibility GONE decides the
            // final look.
            animation.fillAfter = false
            controllerView.animation = animation
            controllerView.visibility = View.GONE
        }
    }
}
