/*
 * A cold flow that turns each list of country items into flag images by collecting its source
 * through RoamingCountryImagesCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoamingCountryImagesFlow (
    private val source: Flow<List<RoamingCountryResponse.ItemResponse>>
) : Flow<List<Images>> {
    override suspend fun collect(collector: FlowCollector<List<Images>>) {
        // Every collect call starts a fresh collection of source, and nothing is shared between
        // collectors.
        source.collect(RoamingCountryImagesCollector(collector))
    }
}
