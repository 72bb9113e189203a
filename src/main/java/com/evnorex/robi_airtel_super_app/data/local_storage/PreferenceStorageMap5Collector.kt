/*
 * Sends each upstream LoginResponse's isFirstLogin flag downstream. A null value emits null, and a
 * non-null value of any other type makes the cast throw ClassCastException, which ends collection.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap5Collector(val downstream: FlowCollector<Boolean?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val transformedValue = (value as LoginResponse?)?.isFirstLogin


        return downstream.emit(transformedValue)
    }
}
