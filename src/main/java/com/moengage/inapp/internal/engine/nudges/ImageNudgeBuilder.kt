/*
 * Wraps a supplied ImageView in a FrameLayout for an in-app nudge and places a hidden controller
 * layer over it that carries the display size controls from ResizeableNudgeBuilder. createView
 * reads the display size from the payload's primary container style and stores it on the builder.
 * It records the image's current layout size as the original size, then builds the controller with
 * both values. Both the container and the display size must be present, or creation stops with
 * CouldNotCreateViewException.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle

/**
 * Builder for an [ImageView].
 *
 * @property [imageView] The image to be displayed.
 */
internal class ImageNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    scaleFactor: Float,
    private val imageView: ImageView
) : ResizeableNudgeBuilder(scaleFactor, context, sdkInstance, payload, viewCreationMeta) {

    override val tag = "InApp_8.6.0_ImageNudgeBuilder"

    /**
     * Creates an image view using the properties in [payload].
     *
     * @param [parentOrientation] Current orientation.
     * @param [primaryContainerLayout] Container layout for the created view.
     * @param [toExclude] Size to be excluded during scaling.
     * @return [FrameLayout] containing the [ImageView] to be displayed.
     */
    internal fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        sdkInstance.logger.log { "$tag createView() : will create image view" }

        // create a container and add view
        val containerLayout = FrameLayout(context)
        // The image is added before the controller, so the controller is drawn above it in the
        // FrameLayout's child order.
        containerLayout.addView(imageView)

        val container = payload.container
            ?: throw CouldNotCreateViewException("Primary container is not defined.")
        // The cast assumes the container style is a ContainerStyle; any other style type fails
        // with ClassCastException, not CouldNotCreateViewException.
        val displaySize = (container.style as ContainerStyle).displaySize
            ?: throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")
        this.displaySize = displaySize

        // The original size is read from the image view's existing layout params, so the image
        // must already have layout params. Their width or height may also be MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) rather than pixels.
        val originalNudgeSize = ViewDimension(
            width = imageView.layoutParams.width,
            height = imageView.layoutParams.height
        )
        val mediaController = getImageController(
            primaryContainerLayout,
            containerLayout,
            originalNudgeSize,
            this.displaySize
        )
        containerLayout.addView(mediaController)
        // A tap anywhere on the container makes the same showMediaController call that runs right
        // after creation.
        containerLayout.setOnClickListener {
            showMediaController(mediaController, true)
        }
        showMediaController(mediaController, true)

        val maxWeight = 0.9f
        // LinearLayout params with weight 0.9 only take effect when the returned container is
        // placed in a LinearLayout, where it takes that share of the spare space.
        containerLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            weight = maxWeight
        }
        sdkInstance.logger.log { "$tag createView() : completed" }
        return containerLayout
    }

    /**
     * Creates the hidden controller layout for the image and attaches the display size controls to it.
     */
    private fun getImageController(
        primaryContainerLayout: RelativeLayout,
        containerLayout: FrameLayout,
        originalNudgeSize: ViewDimension,
        displaySize: DisplaySize
    ): FrameLayout {
        sdkInstance.logger.log { "$tag getImageController(): Will create the image/gif controller" }
        val mediaController = FrameLayout(context)
        // The controls are attached before the controller gets its layout params, and they receive
        // the original size and display size captured in createView.
        attachDisplaySizeControllers(
            primaryContainerLayout,
            containerLayout,
            originalNudgeSize,
            displaySize,
            mediaController,
            imageView
        )
        mediaController.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        // The controller starts out GONE, so it takes no space in layout. createView calls
        // showMediaController on it right after adding it.
        mediaController.visibility = View.GONE
        sdkInstance.logger.log { "$tag getImageController(): Will create the image/gif controller" }
        return mediaController
    }
}
