/*
 * Adapts a StateFlow of country responses into a flow of code-to-flag maps. Each collect call
 * wraps the downstream collector in a RoamingCountryImagesCollector and suspends until cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class RoamingCountryImagesFlow(private val source: StateFlow<RoamingCountryResponse?>) :
    Flow<Map<String, Images>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<String, Images>>) {
        source.collect(RoamingCountryImagesCollector(collector))
    }
}
