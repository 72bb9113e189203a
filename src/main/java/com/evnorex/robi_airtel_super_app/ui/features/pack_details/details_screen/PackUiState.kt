/*
 * Holds the details screen's pack state: Loading and Empty keep the defaults, an empty list and
 * PackType.chosen_pack, while Success passes its own list and type up to the shared packs and
 * packType fields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.Stable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

/** A pack listed on the details screen. */
typealias PackItem = Offer

@Stable
abstract class PackUiState(
    val packs: List<PackItem> = emptyList(),
    val packType: PackType = PackType.chosen_pack
) : UiState {
    data object Loading : PackUiState()
    data object Empty : PackUiState()
    class Success(data: List<PackItem>, type: PackType) : PackUiState(data, type)
}
