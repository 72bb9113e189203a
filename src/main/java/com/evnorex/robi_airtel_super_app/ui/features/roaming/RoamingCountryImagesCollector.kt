/*
 * Builds a map from each country's enum code to its rounded flag images. An item is left out if it
 * lacks a code, a flag or a rounded flag, so a flag is required even though only roundedFlag is
 * stored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

class RoamingCountryImagesCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Map<String, Images>>
) : kotlinx.coroutines.flow.FlowCollector<RoamingCountryResponse?> {
    override suspend fun emit(value: RoamingCountryResponse?) {
        val map = value?.items?.mapNotNull { item ->
            val code = item?.enum ?: return@mapNotNull null
            if (item.flag == null) return@mapNotNull null
            code to (item.roundedFlag ?: return@mapNotNull null)
        }?.toMap() ?: return

        downstream.emit(map)
    }
}
