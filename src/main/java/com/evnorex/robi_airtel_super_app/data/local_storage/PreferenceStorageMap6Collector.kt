/*
 * Turns each upstream LoginResponse into its userType, so downstream never receives null.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.UserType

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap6Collector(val downstream: FlowCollector<UserType>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value or a null userType becomes UserType.Guest. A non-null value that is not a
        // LoginResponse throws ClassCastException.
        val transformedValue = (value as LoginResponse?)?.userType ?: UserType.Guest


        return downstream.emit(transformedValue)
    }
}
