/*
 * Adapts a StateFlow of country responses into a flow of picker UI data. Each collect call wraps
 * the downstream collector in a new CountryPickerCollector, which regroups the current response
 * and every later one; collect suspends until it is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class CountryPickerFlow(private val source: StateFlow<RoamingCountryResponse?>) :
    Flow<CountryPickerUIData> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<CountryPickerUIData>) {
        source.collect(CountryPickerCollector(collector))
    }
}
