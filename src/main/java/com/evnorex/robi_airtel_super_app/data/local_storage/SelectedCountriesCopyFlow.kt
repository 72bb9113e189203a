/*
 * Flow that collects SelectedCountriesFlow through SelectedCountriesSetCollector, re-emitting each
 * country set as a LinkedHashSet copy, with null passed through unchanged.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashSet

class SelectedCountriesCopyFlow(
    private val upstream: SelectedCountriesFlow,
) : Flow<LinkedHashSet<String>?> {
    override suspend fun collect(collector: FlowCollector<LinkedHashSet<String>?>) {
        upstream.collect(SelectedCountriesSetCollector(collector))
    }
}
