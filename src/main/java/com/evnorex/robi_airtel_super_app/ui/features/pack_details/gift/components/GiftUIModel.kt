/*
 * Holds the texts and styling for a gift card, built from a gift banner response by the fromBanner
 * factory. Each text is paired with an optional colour in a TextUIModel, and any missing string
 * becomes empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.ui.graphics.Color
import com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others.PackGiftBannerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.parseHexColor

data class GiftUIModel(
    val receiver: TextUIModel,
    val message: TextUIModel,
    val sender: TextUIModel,
    val pack: TextUIModel,
    val duration: TextUIModel,
    val giftCardBackground: Images?,
    val packCardColor: Color? = null,
    val type: String? = null
) {
    companion object {
        /**
         * receiver, message and sender share the parsed text colour, while pack and duration get
         * none (null). packCardColor is never set here, so it stays null.
         */
        fun fromBanner(giftBannerResponse: PackGiftBannerResponse): GiftUIModel{
            // A null textColor gives Color.Unspecified; otherwise the hex string is parsed with
            // parseHexColor.
            val color = giftBannerResponse.textColor?.let {
                parseHexColor(it)
            } ?: Color.Unspecified
            // When both validityText and packValidity are null, the fallback is a single space,
            // which trim turns into an empty string.
            return GiftUIModel(
                receiver = TextUIModel(
                    text = giftBannerResponse.title ?: "",
                    color = color
                ),
                message = TextUIModel(
                    text = giftBannerResponse.message ?: "",
                    color = color
                ),
                sender = TextUIModel(
                    text = giftBannerResponse.name ?: "",
                    color = color
                ),
                pack = TextUIModel(
                    text = giftBannerResponse.packTitle ?: "",
                ),
                // Falls back to "<validity> <unit>" when no validity text is given
                duration = TextUIModel(
                    text = giftBannerResponse.validityText ?: "${giftBannerResponse.packValidity?.validity?.formatNumber() ?: ""} ${giftBannerResponse.packValidity?.validityUnit ?: ""}".trim()
                ),
                giftCardBackground = giftBannerResponse.images,
                type = giftBannerResponse.type
            )
        }
    }
}
