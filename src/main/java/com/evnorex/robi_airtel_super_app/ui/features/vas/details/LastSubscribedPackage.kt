/*
 * Writes the package flagged as last subscribed into the selection state, and leaves the selection
 * unchanged when no package is flagged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack

/**
 * finds the last subscribed package
 */
internal suspend fun selectLastSubscribedPackage(
    vasItem: State<VasItem?>,
    selectedItem: MutableState<VasPack?>,
) {
    // Null packages are skipped, and if several are flagged, the last one in the list wins.
    vasItem.value?.packages?.filterNotNull()?.forEach {
        if (it.lastSubscription == true) {
            selectedItem.value = it
        }
    }
}
