package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the roaming status flow: fetches the roaming status when none is cached yet.
 */
private suspend fun RoamingRepositoryImpl.roamingStatusFlowBody(
    flowCollector: FlowCollector<RoamingStatusResponse?>,
) {
    try {
        // Fetch only when nothing is cached yet.
        if (roamingStatusFlow.value == null) {
            getRoamingStatus(false)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates; any other
        // failure is only logged.
        if (e is CancellationException) {
            throw e
        }
        Logger.t("SAFELY_HANDLED").d(e)
    }
}
