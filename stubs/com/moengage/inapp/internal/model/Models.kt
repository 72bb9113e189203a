// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; the in-app
// campaign models the nudge builders read.
package com.moengage.inapp.internal.model

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.enums.InAppPosition
import org.json.JSONObject

/** Margins in percent of the available area. */
data class Margin(val left: Double, val right: Double, val top: Double, val bottom: Double)

/** Margins in pixels. */
data class Spacing(val left: Int, val right: Int, val top: Int, val bottom: Int)

/** A border: colour as #RRGGBB / #AARRGGBB, radius and width in dp. */
data class Border(val color: String?, val radius: Double, val width: Double)

/** How a campaign's media plays. */
data class MediaMeta(val autoPlay: Boolean, val hasAudio: Boolean)

/** A campaign as the server lists it. */
data class Campaign(val campaignId: String, val payload: JSONObject)

/** The campaign's primary container and its style. */
data class InAppContainer(val id: Int, val style: InAppStyle)

/** Screen facts the views are built for. */
data class ViewCreationMeta(
    val deviceDimensions: ViewDimension,
    val statusBarHeight: Int,
    val navigationBarHeight: Int,
    val nonOverlappingViewDimension: ViewDimension,
)

/** A native in-app campaign: its primary [container] and its [position] on screen. */
class NativeCampaignPayload(
    val campaignId: String,
    val campaignName: String,
    val container: InAppContainer?,
    val position: InAppPosition,
) {
    val inAppPosition: InAppPosition get() = position
}
