/*
 * Wraps a collector of country items so that only each item's rounded flag image is passed
 * downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

import kotlinx.coroutines.flow.FlowCollector

class RoamingCountryImagesCollector(
    private val downstream: FlowCollector<List<Images>>
) : FlowCollector<List<RoamingCountryResponse.ItemResponse>> {

    override suspend fun emit(value: List<RoamingCountryResponse.ItemResponse>) {
        // A missing flag becomes a default Images(), so output keeps input length and order: three
        // items with the middle one flagless give three images.
        val images = value.map { country -> country.roundedFlag ?: Images() }
        downstream.emit(images)
    }
}
