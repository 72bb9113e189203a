// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; layout helpers
// the nudge builders use.
package com.moengage.inapp.internal.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.enums.InAppPosition

/** Width of a minimised nudge, in percent of the device width. */
private const val MINIMISED_WIDTH_PERCENT = 40.0

private fun percent(value: Double, of: Int): Int = (value * of / 100).toInt()

/** Turns [margin] (percent of [viewDimension]) into pixels. */
fun calculateSpacing(sdkInstance: SdkInstance, viewDimension: ViewDimension, margin: Margin): Spacing =
    Spacing(
        left = percent(margin.left, viewDimension.width),
        right = percent(margin.right, viewDimension.width),
        top = percent(margin.top, viewDimension.height),
        bottom = percent(margin.bottom, viewDimension.height),
    ).also { sdkInstance.logger.log { "InApp_ViewEngineUtils calculateSpacing() : $it" } }

private fun gravityFor(position: InAppPosition): Int = when (position) {
    InAppPosition.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
    InAppPosition.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    InAppPosition.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
    InAppPosition.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
    InAppPosition.ANY -> Gravity.CENTER
}

/** Places the container at [position]. */
fun applyInAppPosition(sdkInstance: SdkInstance, layoutParams: FrameLayout.LayoutParams, position: InAppPosition) {
    layoutParams.gravity = gravityFor(position)
}

/** Places a minimised container at [position]. */
fun setContainerGravity(sdkInstance: SdkInstance, layoutParams: FrameLayout.LayoutParams, position: InAppPosition) {
    layoutParams.gravity = gravityFor(position)
}

/** The size of a minimised nudge on a screen of [deviceDimensions]; the height follows the style. */
fun getMinimizedDimension(deviceDimensions: ViewDimension, style: InAppStyle): ViewDimension {
    val width = percent(MINIMISED_WIDTH_PERCENT, deviceDimensions.width)
    val height = if (style.width > 0) (width * style.height / style.width).toInt() else width
    return ViewDimension(width, height)
}

/** The drawable [drawableId] as a bitmap, or null when it cannot be loaded. */
fun getBitmap(context: Context, sdkInstance: SdkInstance, @DrawableRes drawableId: Int): Bitmap? = try {
    ContextCompat.getDrawable(context, drawableId)?.toBitmap()
} catch (t: Throwable) {
    sdkInstance.logger.log(1, t) { "InApp_ViewEngineUtils getBitmap() : " }
    null
}

/** The colour int of a #RRGGBB / #AARRGGBB string. */
fun String.parseColor(): Int = Color.parseColor(this)
