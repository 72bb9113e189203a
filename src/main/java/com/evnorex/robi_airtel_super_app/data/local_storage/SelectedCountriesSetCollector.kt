/*
 * Copies each incoming set into a new LinkedHashSet, keeping the source's iteration order, and
 * forwards null unchanged.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashSet

class SelectedCountriesSetCollector(
    private val downstream: FlowCollector<LinkedHashSet<String>?>,
) : FlowCollector<Set<String>?> {
    override suspend fun emit(value: Set<String>?) {
        downstream.emit(value?.let { LinkedHashSet(it) })
    }
}
