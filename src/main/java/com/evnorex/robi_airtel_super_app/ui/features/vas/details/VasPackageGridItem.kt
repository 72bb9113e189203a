/*
 * Renders the package at the given index as a card, marks it selected when it equals the shared
 * selection state, and makes a tap store that package in the state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage

@Composable
internal fun LazyGridItemScope.VasPackageGridItem(
    items: List<VasItemPackage>,
    selectedItem: MutableState<VasItemPackage?>,
    index: Int,
) {
    val item = items[index]
    // Uses equals, so equal package objects elsewhere in the list also show as selected.
    val isSelected = selectedItem.value == item

    VasPackageCard(isSelected = isSelected, item = item, onClick = { selectedItem.value = item })
}
