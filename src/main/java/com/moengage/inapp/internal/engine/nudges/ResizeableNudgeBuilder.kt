/*
 * Gives media nudges their resize behaviour between minimised and fullscreen, through two animator
 * paths. getResizeValueAnimator, used by NudgeControlClickListener, pairs
 * ContainerResizeAnimatorListener and MediaResizeAnimatorListener over 200 ms linear animators.
 * getResizeValueAnimatorForStyle, used by the buttons from attachDisplaySizeControllers, computes
 * fullscreen and minimised sizes from the container style and the media's aspect ratio, and
 * animates them over 300 ms with an accelerate-decelerate curve. Both paths compute each frame's
 * size by linear interpolation on the animated fraction. The class also builds the controller
 * buttons, shows media controls and keeps the mute and background-image views in line with the
 * display size.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RestrictTo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.getBitmap
import com.moengage.inapp.internal.engine.getMinimizedDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import kotlin.math.max
import kotlin.math.min

/**
 * Base builder for nudges that can be resized between minimised and fullscreen.
 * Adds animated switching between fullscreen and minimised sizes for nudges that hold media.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal abstract class ResizeableNudgeBuilder(
    scaleFactor: Float,
    internal val context: Context,
    sdkInstance: SdkInstance,
    payload: NativeCampaignPayload,
    viewCreationMeta: ViewCreationMeta
) : NudgeBuilder(sdkInstance, viewCreationMeta, payload, scaleFactor) {

    /**
     * Open, so subclasses can set their own log tag. The listener classes read it through the
     * builder in their log lines.
     */
    internal open val tag = "InApp_8.6.0_ResizeableNudgeBuilder"

    /**
     * Starts as DEFAULT. NudgeControlClickListener overwrites it with each requested size, while
     * the button path in attachDisplaySizeControllers leaves it unchanged.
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

        // The start size is the media container's measured size at the time of this call, so the
        // views must already have been measured. Before a layout pass both values are 0, and the
        // animation starts from nothing.
        val itemAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Both animators run for 200 ms on a linear curve and start together, so the container
            // and the media reach their targets on the same frame.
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
            // A null mediaView throws at the !! check, so callers must pass one. Its current
            // measured size serves as the minimised dimension whichever way the resize goes.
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
        return AnimatorSet().apply {
            playTogether(itemAnimator, mediaAnimator)
        }
    }

    /**
     * Caps the measured width at the non-overlapping width. The height always equals the measured
     * height, because min(max(H, h), h) is h. A 1200x600 media view on a 1080x2200 area gives
     * 1080x600.
     */
    private fun calculateFullscreenMediaDimension(mediaView: View): ViewDimension {
        with(viewCreationMeta.nonOverlappingViewDimension) {
            val useHeight = max(height, mediaView.measuredHeight)
            val useWidth = min(width, mediaView.measuredWidth)
            return ViewDimension(
                width = useWidth,
                height = min(useHeight, mediaView.measuredHeight)
            )
        }
    }

    /**
     * Writes the interpolated size into the view's existing layout params without reassigning
     * them. From 100x50 towards 300x150 at fraction 0.25 it gives 150x75.
     */
    fun updateViewAnimatedDimension(
        view: View, initial: ViewDimension, target: ViewDimension, animationPercentage: Float
    ) {
        with(view.layoutParams) {
            width = (initial.width + (target.width - initial.width) * animationPercentage).toInt()
            height = (initial.height + (target.height - initial.height) * animationPercentage).toInt()
        }
    }

    /**
     * Shows the controller layout of the media.
     */
    open fun showMediaController(controllerLayout: FrameLayout, autoDismiss: Boolean) {
        sdkInstance.logger.log { "$tag showMediaController() : autoDismiss: $autoDismiss" }
        // autoDismiss is only logged here. The protected overload taking a View is the one that
        // fades in and hides after a delay, and a FrameLayout argument picks this overload.
        controllerLayout.visibility = View.VISIBLE
    }


    /**
     * Filled by handleBackgroundImageForResizeableNudge with a listener bound to the background
     * image view. It stays null until then.
     */
    internal var displaySizeListener: OnInAppDisplaySizeChangeListener? = null


    /**
     * Builds the two overlapping size buttons in controllerContainer and shows the one that
     * matches the starting displaySize. Each button starts a style-based resize when tapped.
     * getControllerButton throws IllegalStateException if an icon bitmap can't be loaded, and that
     * happens before either button is added.
     */
    protected fun attachDisplaySizeControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View
    ) {
        sdkInstance.logger.log {
            "$tag addScreenControllers(): " +
                    "Will try to add displaySize controllers to media controller"
        }
        // Both buttons use the same END|BOTTOM gravity and overlap, so visibility alone decides
        // which one can be tapped. Each button is named for the size it is shown at and carries
        // the icon of the size it switches to.
        val minimizeButton =
            getControllerButton(
                Gravity.END or Gravity.BOTTOM,
                R.drawable.moe_full_screen
            )
        val fullScreenButton =
            getControllerButton(
                Gravity.END or Gravity.BOTTOM,
                R.drawable.moe_minimise
            )
        // Each tap builds a fresh AnimatorSet from the container's current layout params, so a
        // resize that starts midway uses the size reached so far.
        minimizeButton.setOnClickListener {
            val animatorSet = getResizeValueAnimatorForStyle(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.FULLSCREEN,
                mediaView
            )
            animatorSet.addListener(
                FullscreenAnimatorListener(
                    this,
                    primaryContainer,
                    mediaContainer,
                    minimizeButton,
                    fullScreenButton,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        // minimizeButton is added first. fullScreenButton, added after it in the same corner,
        // draws on top and takes the taps whenever both are visible.
        controllerContainer.addView(minimizeButton)
        fullScreenButton.setOnClickListener {
            val animatorSet = getResizeValueAnimatorForStyle(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.MINIMISED,
                mediaView
            )
            animatorSet.addListener(
                MinimisedAnimatorListener(
                    this,
                    primaryContainer,
                    fullScreenButton,
                    minimizeButton,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(fullScreenButton)

        // setting visibility according to displaySize
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                fullScreenButton.visibility = View.VISIBLE
                minimizeButton.visibility = View.GONE
            }
            DisplaySize.MINIMISED -> {
                fullScreenButton.visibility = View.GONE
                minimizeButton.visibility = View.VISIBLE
            }
            // Other sizes leave both buttons as they were created.
            else -> {}
        }
        sdkInstance.logger.log {
            "$tag addScreenControllers(): displaySize controllers added successfully. " +
                    "Default displaySize: $displaySize"
        }
    }

    /**
     * Create the view for Resizeable controller button.
     * @param gravity to help position the button.
     * @param drawableId to get the resource for the button.
     */
    private fun getControllerButton(gravity: Int, @DrawableRes drawableId: Int): ImageView {
        sdkInstance.logger.log { "$tag getControllerButton() : " }

        val bitmap = getBitmap(
            context,
            sdkInstance,
            drawableId
        ) ?: throw IllegalStateException("getControllerButton() : Couldn't create controller button, imageBitmap is null.")

        val controllerButton = ImageView(context)

        val density = scaleFactor
        // Button size and padding scale by scaleFactor with truncation: at 2.5 the button is
        // 120x120 px with 20 px of padding on each side.
        val size = (48 * density).toInt()
        val imageDimension = ViewDimension(size, size)
        controllerButton.setImageBitmap(bitmap)
        val controllerButtonLayoutParams = FrameLayout.LayoutParams(
            imageDimension.width,
            imageDimension.height
        )
        controllerButtonLayoutParams.gravity = gravity

        val padding: Int = (8 * density).toInt()
        controllerButton.setPadding(padding, padding, padding, padding)
        controllerButton.layoutParams = controllerButtonLayoutParams
        controllerButton.isClickable = true

        sdkInstance.logger.log { "$tag getControllerButton() : completed" }
        return controllerButton
    }

    protected fun getResizeValueAnimatorForStyle(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {
        sdkInstance.logger.log {
            "$tag getResizeValueAnimator(): will try build animator according to displaySize=${displaySize}"
        }
        // A payload without a container throws CouldNotCreateViewException before any size is
        // read.
        val containerMeta = payload.container ?: throw CouldNotCreateViewException(
            "primary container not defined"
        )

        // Reads the layout params, not the measured size. The start is therefore the size written
        // by an earlier frame or the size the params were created with.
        val initialViewDimension = ViewDimension(
            primaryContainerLayout.layoutParams.width,
            primaryContainerLayout.layoutParams.height
        )
        // measure(0, 0) passes UNSPECIFIED specs, letting the container report its natural height.
        // Only a WRAP_CONTENT height is resolved; the width is used as set.
        if (initialViewDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // measure the wrapped container to get its actual height
            primaryContainerLayout.measure(0, 0)
            initialViewDimension.height = primaryContainerLayout.measuredHeight
        }

        sdkInstance.logger.log {
            "$tag getResizeValueAnimator(): initial view dimension=${initialViewDimension}"
        }

        val style = containerMeta.style

        // The media height follows the media's aspect ratio at the fullscreen width: width 1040
        // with a 1920x1080 media dimension gives 1040 * 1080 / 1920 = 585. A zero media width
        // makes this integer division throw ArithmeticException.
        val fullscreenDimension = calculateAvailableDimension(style).also {
            // calculating the fullscreen height according to the fixed fullscreen width
            it.height =
                (it.width * mediaDimension.height) / mediaDimension.width
            sdkInstance.logger.log { "$tag getResizeValueAnimator(): fullscreen video dimension=$it" }
        }
        // The minimised media size gets the same aspect-ratio height, which replaces the original
        // height only after the log line inside also.
        val minimisedDimension = getMinimizedDimension(
            viewCreationMeta.deviceDimensions,
            style
        ).also {
            sdkInstance.logger.log { "$tag getResizeValueAnimator(): minimised video dimension=$it" }
            it.height =
                (it.width * mediaDimension.height) / mediaDimension.width
        }
        // The container targets fresh, unscaled sizes. calculateAvailableDimension is called again
        // because the earlier result now carries the media's aspect-ratio height, and the same
        // holds for getMinimizedDimension.
        val targetDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> calculateAvailableDimension(style)
            DisplaySize.MINIMISED -> getMinimizedDimension(viewCreationMeta.deviceDimensions, style)
            // Any other size keeps the container where it is.
            else -> initialViewDimension
        }
        sdkInstance.logger.log {
            "$tag getResizeValueAnimator(): target view dimension=${targetDimension}"
        }

        // animator for primary container
        val containerValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // No duration or curve is set on the child animators. The set's 300 ms duration and
            // accelerate-decelerate interpolator apply to both.
            addUpdateListener {
                updateContainerAnimatedDimension(
                    primaryContainerLayout,
                    mediaContainer,
                    initialViewDimension,
                    targetDimension,
                    it.animatedFraction,
                    displaySize
                )
            }
        }
        // animator for media
        val mediaValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // Only FULLSCREEN grows the media from minimised to fullscreen. MINIMISED and
                // DEFAULT both shrink it from fullscreen to minimised.
                if (displaySize == DisplaySize.FULLSCREEN) {
                    updateCentredViewAnimatedDimension(
                        mediaView,
                        minimisedDimension,
                        fullscreenDimension,
                        it.animatedFraction
                    )
                } else {
                    updateCentredViewAnimatedDimension(
                        mediaView,
                        fullscreenDimension,
                        minimisedDimension,
                        it.animatedFraction
                    )
                }
            }
        }
        sdkInstance.logger.log { "$tag getResizeValueAnimator(): completed" }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(containerValueAnimator, mediaValueAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 300
        return animatorSet
    }

    /**
     * Unlike ContainerResizeAnimatorListener, this sets an explicit height on both the primary
     * container and the media container every frame, so neither wraps its content while animating.
     * From 600x400 towards 1040x2080 at fraction 0.25 it gives 710x820.
     */
    private fun updateContainerAnimatedDimension(
        container: RelativeLayout,
        mediaContainer: FrameLayout,
        initialDimension: ViewDimension,
        targetDimension: ViewDimension,
        fraction: Float,
        animateToDisplaySize: DisplaySize
    ) {
        sdkInstance.logger.log {
            "$tag updateContainerAnimatedDimension(): will update the dimension for fraction=$fraction " +
                    "and animating to displaySize: $animateToDisplaySize"
        }
        val currentWidth =
            (initialDimension.width + (fraction * (targetDimension.width - initialDimension.width))).toInt()
        val currentHeight =
            (initialDimension.height + (fraction * (targetDimension.height - initialDimension.height))).toInt()
        sdkInstance.logger.log {
            "$tag updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight"
        }
        val containerLayoutParams = container.layoutParams
        containerLayoutParams.width = currentWidth
        containerLayoutParams.height = currentHeight
        // Reassigning the params makes the view request a new layout for this frame's size.
        container.layoutParams = containerLayoutParams

        val mediaContainerLayoutParams = mediaContainer.layoutParams
        mediaContainerLayoutParams.width = currentWidth
        mediaContainerLayoutParams.height = currentHeight
        mediaContainer.layoutParams = mediaContainerLayoutParams
        sdkInstance.logger.log {
            "$tag updateContainerAnimatedDimension(): updated dimensions for fraction=$fraction " +
                    "and animating to displaySize: $animateToDisplaySize"
        }
    }

    protected fun updateCentredViewAnimatedDimension(
        viewToResize: View,
        initialDimension: ViewDimension,
        targetDimension: ViewDimension,
        progress: Float
    ) {
        val width =
            (initialDimension.width + (progress * (targetDimension.width - initialDimension.width))).toInt()
        val height =
            (initialDimension.height + (progress * (targetDimension.height - initialDimension.height))).toInt()
        sdkInstance.logger.log {
            "$tag updateViewAnimatedDimension(): currentWidth= $width currentHeight=$height"
        }
        // The view must sit in a FrameLayout, or this cast throws ClassCastException. Gravity is
        // forced to CENTER so the media stays centred as both sizes change.
        val layoutParams = viewToResize.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = width
        layoutParams.height = height
        viewToResize.layoutParams = layoutParams
    }

    protected fun handleBackgroundImageForResizeableNudge(
        containerStyle: ContainerStyle,
        imageView: ImageView
    ) {
        sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : " }

        // Only MINIMISED hides the image here. FULLSCREEN and DEFAULT leave its visibility as it
        // was.
        if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            // set background image visibility to gone
            imageView.visibility = View.GONE
        }

        displaySizeListener = BackgroundImageDisplaySizeListener(this, imageView)
        sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : completed" }
    }

    protected fun showMediaController(
        controllerView: View,
        hideAfterDelay: Boolean
    ) {
        sdkInstance.logger.log { "$tag showMediaController(): " }
        // Returns early while the controller is visible, so repeated taps during the 1500 ms
        // window neither restart the fade nor queue another hide.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }
        // show animation
        val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in).apply {
            duration = 300
            fillAfter = true
        }
        controllerView.animation = fadeInAnim
        controllerView.visibility = View.VISIBLE
        if (hideAfterDelay) {
            try {
                // hide the controller after a delay
                controllerView.postDelayed({
                    // Hides the controller 1500 ms after it was shown, with no fade-out.
                    controllerView.visibility = View.GONE
                }, 1500L)
            } catch (t: Throwable) {
                // A failure while posting is logged at level 1 and leaves the controller visible.
                sdkInstance.logger.log(1, t) { "$tag showMediaController(): " }
            }
        }
        sdkInstance.logger.log { "$tag showMediaController(): completed" }
    }

    companion object {
        fun setMuteUnmuteVisibility(
            isMute: Boolean,
            muteButton: ImageView,
            unmuteButton: ImageView
        ) {
            // Exactly one button is visible afterwards: muted shows unmute, and unmuted shows
            // mute.
            if (isMute) {
                muteButton.visibility = View.GONE
                unmuteButton.visibility = View.VISIBLE
            } else {
                muteButton.visibility = View.VISIBLE
                unmuteButton.visibility = View.GONE
            }
        }
    }
}
