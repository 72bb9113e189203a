/*
 * Models the three states of a family pack offer list for the UI. Empty and Loading both carry the
 * chosen_pack type and an empty offer list, so only a Success holds offers and a type picked by
 * its creator.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

import kotlin.collections.emptyList

sealed class FamilyPackUiState(val type: FamilyPackType, val data: List<Offer>) : UiState {

    data object Empty : FamilyPackUiState(FamilyPackType.chosen_pack, emptyList())

    data object Loading : FamilyPackUiState(FamilyPackType.chosen_pack, emptyList())

    class Success(type: FamilyPackType, data: List<Offer>) : FamilyPackUiState(type, data)
}
