/*
 * Handles taps on nudge resize controls and, in a third mode, starts a tone purchase from a plans
 * fragment. Every constructor argument is untyped and is cast on click according to mode, so the
 * caller must pass the types that mode expects or a ClassCastException follows. Modes 0 and 1
 * build an AnimatorSet through ResizeableNudgeBuilder.getResizeValueAnimator, attach an end
 * listener that swaps the two control buttons, start it and record the new display size on the
 * builder. Any other mode drives the fragment's loading state and hands the purchase data to the
 * app connector.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTunePlansBSFragmentForViMovies
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import java.util.HashMap

class NudgeControlClickListener(
    private val owner: Any,
    private val container: Any,
    private val mediaContainer: Any,
    private val mediaDimension: Any,
    private val mediaView: Any,
    private val secondaryController: Any,
    private val tertiaryController: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            FULLSCREEN -> {
                // In FULLSCREEN mode secondaryController is the fullscreen button and
                // tertiaryController the minimise button. MINIMIZED mode reads them the other way
                // round.
                val nudgeBuilder = owner as ResizeableNudgeBuilder
                val primaryContainerLayout = container as RelativeLayout
                val mediaContainerLayout = mediaContainer as FrameLayout
                val mediaDimension = mediaDimension as ViewDimension
                val mediaView = mediaView as View
                val fullScreenButton = secondaryController as ImageView
                val minimiseButton = tertiaryController as ImageView
                val displaySize = DisplaySize.FULLSCREEN
                // In both modes the container animates from the media container's measured size
                // towards mediaDimension. The mode only changes displaySize, which picks the media
                // view's direction and whether the outer views follow the animated height.
                val animatorSet = nudgeBuilder.getResizeValueAnimator(
                    primaryContainerLayout,
                    mediaContainerLayout,
                    mediaDimension,
                    displaySize,
                    mediaView
                )
                animatorSet.addListener(
                    attachFullscreenListener(
                        nudgeBuilder,
                        primaryContainerLayout,
                        mediaContainerLayout,
                        fullScreenButton,
                        minimiseButton,
                        animatorSet,
                        mediaView
                    )
                )
                animatorSet.start()
                // This is set right after start(), before the resize finishes, so displaySize
                // already holds the target size while the animation is still running.
                nudgeBuilder.displaySize = displaySize
            }

            MINIMIZED -> {
                val nudgeBuilder = owner as ResizeableNudgeBuilder
                val primaryContainerLayout = container as RelativeLayout
                val mediaContainerLayout = mediaContainer as FrameLayout
                val mediaDimension = mediaDimension as ViewDimension
                val mediaView = mediaView as View
                val minimiseButton = secondaryController as ImageView
                val fullScreenButton = tertiaryController as ImageView
                val displaySize = DisplaySize.MINIMISED
                val animatorSet = nudgeBuilder.getResizeValueAnimator(
                    primaryContainerLayout,
                    mediaContainerLayout,
                    mediaDimension,
                    displaySize,
                    mediaView
                )
                animatorSet.addListener(
                    attachMinimiseListener(
                        nudgeBuilder,
                        primaryContainerLayout,
                        minimiseButton,
                        fullScreenButton,
                        animatorSet,
                        mediaView
                    )
                )
                animatorSet.start()
                nudgeBuilder.displaySize = displaySize
            }

            else -> {
                // Any mode other than 0 or 1 treats owner as the plans fragment. A null owner
                // throws at the !! check, and a fragment that is not added does nothing.
                val setCallerTunePlansBSFragmentForViMovies =
                    owner as SetCallerTunePlansBSFragmentForViMovies?

                if (setCallerTunePlansBSFragmentForViMovies!!.isAdded) {
                    setCallerTunePlansBSFragmentForViMovies.setLoading(true)
                    // Swaps the plans list for the progress view. The content keeps its minimum
                    // height, and the plans layout is set GONE and given the slide-out-down
                    // animation.
                    val animation = AnimationUtils.loadAnimation(
                        setCallerTunePlansBSFragmentForViMovies.mContext, R.anim.panel_slide_out_down
                    )
                    setCallerTunePlansBSFragmentForViMovies.contentLayout.setMinimumHeight(
                        setCallerTunePlansBSFragmentForViMovies.minimumContentHeight
                    )

                    setCallerTunePlansBSFragmentForViMovies.plansLayout.visibility = View.GONE
                    setCallerTunePlansBSFragmentForViMovies.plansLayout.startAnimation(animation)
                    setCallerTunePlansBSFragmentForViMovies.progressLayout.visibility = View.VISIBLE
                    setCallerTunePlansBSFragmentForViMovies.sendAnalyticsEvent("inline", "yes")

                    val connector = AppManager.getInstance().connector
                    // container carries the app utility data, which is stored on the shared
                    // connector before the purchase call.
                    connector.appUtility = container as AppUtilityDTO

                    // mediaContainer is the tone, mediaDimension and mediaView are the
                    // subscription and individual pricing, secondaryController is a HashMap and
                    // tertiaryController is the result callback.
                    val connector1 = AppManager.getInstance().connector

                    // Purchase or set the selected tone with its pricing and the callback.
                    connector1.purchaseOrSetRingtone(
                        mediaContainer as RingBackToneDTO,
                        mediaDimension as PricingSubscriptionDTO,
                        mediaView as PricingIndividualDTO,
                        secondaryController as HashMap<Any?, Any?>,
                        tertiaryController as AppBaselineCallback
                    )
                }
            }
        }
    }

    /**
     * Swaps the display size controllers once the fullscreen animation is over.
     */
    private fun attachFullscreenListener(
        nudgeBuilder: ResizeableNudgeBuilder,
        primaryContainerLayout: RelativeLayout,
        mediaContainerLayout: FrameLayout,
        fullScreenButton: ImageView,
        minimiseButton: ImageView,
        animatorSet: AnimatorSet,
        mediaView: View
    ): Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        // This also runs after a cancel, because Animator delivers onAnimationEnd after
        // onAnimationCancel. The buttons therefore swap even when the resize is cut short.
        override fun onAnimationEnd(animation: Animator) {
            nudgeBuilder.sdkInstance.logger.log {
                "${nudgeBuilder.tag} attachDisplaySizeControllers() : fullscreen animation ended"
            }
            fullScreenButton.visibility = View.GONE
            minimiseButton.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the display size controllers once the minimise animation is over.
     */
    private fun attachMinimiseListener(
        nudgeBuilder: ResizeableNudgeBuilder,
        primaryContainerLayout: RelativeLayout,
        minimiseButton: ImageView,
        fullScreenButton: ImageView,
        animatorSet: AnimatorSet,
        mediaView: View
    ): Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        // Mirrors the fullscreen listener: after the shrink ends, the minimise button hides and
        // the fullscreen button shows.
        override fun onAnimationEnd(animation: Animator) {
            nudgeBuilder.sdkInstance.logger.log {
                "${nudgeBuilder.tag} attachDisplaySizeControllers() : minimise animation ended"
            }
            minimiseButton.visibility = View.GONE
            fullScreenButton.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Mode values for the constructor. Any other value, such as 2, selects the purchase
         * branch.
         */
        private const val FULLSCREEN = 0
        private const val MINIMIZED = 1
    }
}
