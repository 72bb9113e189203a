/*
 * Holds one snapshot of the gift card customization screen: the chosen card and its index, title,
 * message and name texts, pack title and validity, the anonymity flag, a gift model and the card
 * response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel

/**
 * Compose treats this state as unchanging after construction, so every update should build a new
 * instance, for example with copy, rather than change one in place.
 */
@Immutable
data class PackageGiftUiState(
    val cardIndex: Int = 0,
    val card: PackageGiftCard? = null,
    val title: String? = null,
    val message: String? = null,
    val name: String? = null,
    val packTitle: String? = null,
    val packValidity: String? = null,
    val anonymously: Boolean = false,
    val giftUIModel: GiftUIModel? = null,
    val cardResponse: PackageGiftCardResponse? = null,
)
