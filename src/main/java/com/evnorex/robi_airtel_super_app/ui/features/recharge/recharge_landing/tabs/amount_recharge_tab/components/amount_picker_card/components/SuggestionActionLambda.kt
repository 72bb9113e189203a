/*
 * Holds two callback factories. One removes a keyed entry by copying the view model's current map,
 * dropping the key, publishing the copy and then refreshing. The other returns successive elements
 * of the array a on each call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum_androidKt

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

import kotlin.jvm.internal.Ref

// Drops the entry stored under the given key and lets the view model react to the change
private fun RemoveEntryLambda(viewModel: AmountRechargeViewModel, key: Int): () -> Unit {
    return {
        val entries = viewModel.entries
        val map = entries.state.value.toMutableMap()
        map.remove(key)
        entries.update(map)
        viewModel.refresh()
    }
}

private fun SuggestionActionLambda(loremIpsumIndex: Ref.IntRef, wordsAvailable: Int): () -> String {
    // The index wraps by modulo; with 3 available, calls read 0, 1, 2, 0. A zero wordsAvailable
    // throws.
    return {
        (LoremIpsum_androidKt.a[(loremIpsumIndex.element++) % wordsAvailable])
    }
}
