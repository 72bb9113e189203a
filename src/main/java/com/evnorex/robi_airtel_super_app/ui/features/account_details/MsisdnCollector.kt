/*
 * Adapts a collector of MSISDN strings so it can collect a profile flow. Each profile is mapped to
 * its msisdn, and a null profile passes on null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

import kotlinx.coroutines.flow.FlowCollector

// Forwards the MSISDN of each emitted profile downstream.
private class MsisdnCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<ProfileResponse?> {
    override suspend fun emit(value: ProfileResponse?) {
        collector.emit(value?.msisdn)
    }
}
