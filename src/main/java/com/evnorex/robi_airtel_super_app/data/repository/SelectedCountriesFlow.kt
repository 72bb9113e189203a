package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest body: emits the stored country selections for [msisdn].
 */
private suspend fun RoamingRepositoryImpl.emitSelectedCountries(
    flowCollector: FlowCollector<Set<String>>,
    msisdn: String,
) {
    // Suspends while the stored flow runs; a newer msisdn under flatMapLatest cancels it.
    flowCollector.emitAll(preferenceStorage.getSelectedCountries(msisdn))
}
