/*
 * Maps each profile to a Boolean that is true only when its pay type is prepaid; a null profile or
 * pay type yields false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType

import kotlinx.coroutines.flow.FlowCollector

class PrepaidCollector<T>(private val downstreamCollector: FlowCollector<Boolean>) :
    FlowCollector<ProfileResponse?> {
    override suspend fun emit(value: ProfileResponse?) {
        downstreamCollector.emit(value?.paytype == PayType.prepaid)
    }
}
