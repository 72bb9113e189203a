/*
 * Chained onto PreferenceStorageMap7, so the easy-plan string read from preferences is decoded
 * into an EasyPlanConfig. Each collect subscribes upstream through a new
 * PreferenceStorageMap8Collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap8(val upstream: PreferenceStorageMap7) : Flow<EasyPlanConfig?> {
    override suspend fun collect(collector: FlowCollector<EasyPlanConfig?>) {
        upstream.collect(PreferenceStorageMap8Collector(collector))
    }
}
