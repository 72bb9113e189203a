/*
 * Sizes and places the primary container of a nudge. setPrimaryContainerDimensions builds
 * FrameLayout params from the container style's display size and turns the style margin into pixel
 * spacing. It adds the status or navigation bar height according to the campaign position, applies
 * the position and then the display-size margins, and assigns the params to the container.
 * calculateAvailableDimension supplies the fullscreen size and is also used by the resizeable
 * builders to compute their animation targets.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.applyInAppPosition
import com.moengage.inapp.internal.engine.calculateSpacing
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.enums.InAppPosition

/**
 * Holds the shared inputs of nudge building. Subclasses read sdkInstance, viewCreationMeta,
 * payload and scaleFactor directly.
 */
internal open class NudgeBuilder(
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val scaleFactor: Float
) {

    private val tag = "InApp_8.6.0_NudgeBuilder"

    /**
     * Sizes the primary container and applies its margins for the campaign's position.
     */
    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: ViewDimension
    ) {
        sdkInstance.logger.log {
            "$tag setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
        }
        val displaySize = containerStyle.displaySize
        // FULLSCREEN takes the available width and a MATCH_PARENT height. Any other display size
        // keeps the campaign width and wraps its content in height.
        val containerParams: FrameLayout.LayoutParams = if (displaySize == DisplaySize.FULLSCREEN) {
            val availableDimension = calculateAvailableDimension(containerStyle)
            sdkInstance.logger.log {
                "$tag setPrimaryContainerDimensions() : fullScreen dimension: $availableDimension"
            }
            // Writes the fullscreen size back into the caller's campaignDimensions, so the caller
            // sees the size actually used.
            campaignDimensions.width = availableDimension.width
            campaignDimensions.height = availableDimension.height
            FrameLayout.LayoutParams(
                campaignDimensions.width,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            FrameLayout.LayoutParams(
                campaignDimensions.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val position = payload.inAppPosition
        // Margins are resolved against the non-overlapping view dimension, the same base that
        // calculateAvailableDimension uses.
        val currentSpacing = calculateSpacing(
            sdkInstance, viewCreationMeta.nonOverlappingViewDimension, containerStyle.margin
        )
        // Throws CouldNotCreateViewException for any position other than TOP and the three bottom
        // ones, so nothing is assigned to the container in that case.
        val transformedSpacing = transformMarginForInAppPosition(position, currentSpacing)
        applyInAppPosition(sdkInstance, containerParams, payload.inAppPosition)
        setDisplayType(
            containerParams,
            transformedSpacing,
            displaySize
        )
        containerLayout.layoutParams = containerParams
        sdkInstance.logger.log {
            "$tag setPrimaryContainerDimensions() : "
        }
    }


    /**
     * Pushes the margin clear of the system bars. TOP adds the status bar height to the top
     * spacing, and the bottom positions add the navigation bar height to the bottom spacing. Every
     * other position throws.
     */
    private fun transformMarginForInAppPosition(
        position: InAppPosition, currentSpacing: Spacing
    ): Spacing {
        kotlin.run {
            sdkInstance.logger.log { "$tag transformMarginForInAppPosition() : Position: $position" }
            sdkInstance.logger.log { "$tag transformMarginForInAppPosition() : viewCreationMeta: $viewCreationMeta" }
            return when (position) {
                InAppPosition.TOP -> {
                    Spacing(
                        left = currentSpacing.left,
                        right = currentSpacing.right,
                        top = viewCreationMeta.statusBarHeight + currentSpacing.top,
                        bottom = currentSpacing.bottom
                    )
                }

                InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                    Spacing(
                        left = currentSpacing.left,
                        right = currentSpacing.right,
                        top = currentSpacing.top,
                        bottom = viewCreationMeta.navigationBarHeight + currentSpacing.bottom
                    )
                }

                else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
    }

    /**
     * Calculate available dimension for primaryContainerLayout in case of FullScreen
     * layout
     */
    fun calculateAvailableDimension(primaryContainerStyle: InAppStyle): ViewDimension {
        val currentMargin = calculateSpacing(
            sdkInstance,
            viewCreationMeta.nonOverlappingViewDimension,
            primaryContainerStyle.margin
        )
        // Example: a 1080x2200 non-overlapping area with 20 px side margins, 30 px top and bottom
        // margins and a 60 px status bar gives 1040 x (2200 - 30 - 30 - 60) = 1040x2080.
        return ViewDimension(
            width = viewCreationMeta.nonOverlappingViewDimension.width - currentMargin.left - currentMargin.right,
            height = viewCreationMeta.nonOverlappingViewDimension.height -
                    currentMargin.top - currentMargin.bottom - viewCreationMeta.statusBarHeight
        )
    }

    /**
     * Adds the status bar height to the top margin once more. FULLSCREEN and MINIMISED keep that
     * sum, while any other size, null included, subtracts it again. For a TOP nudge with a 30 px
     * top margin and a 60 px status bar, FULLSCREEN and MINIMISED end at 150 and the rest at 90.
     */
    private fun setDisplayType(
        layoutParams: FrameLayout.LayoutParams,
        transformedSpacing: Spacing,
        displaySize: DisplaySize?
    ) {
        val spacing = transformedSpacing.run {
            Spacing(
                left = left, top = top + viewCreationMeta.statusBarHeight,
                right = right, bottom = bottom
            )
        }
        if (displaySize == DisplaySize.FULLSCREEN) {
            // Keeps the gravity bits already on the params and only adds TOP.
            layoutParams.gravity = layoutParams.gravity or Gravity.TOP
            layoutParams.setMargins(
                spacing.left,
                spacing.top,
                spacing.right,
                spacing.bottom
            )
        } else if (displaySize == DisplaySize.MINIMISED) {
            layoutParams.setMargins(
                spacing.left,
                spacing.top,
                spacing.right,
                spacing.bottom
            )
        } else layoutParams.setMargins(
            spacing.left,
            spacing.top - viewCreationMeta.statusBarHeight,
            spacing.right,
            spacing.bottom
        )
    }
}
