/*
 * Holds the provider and service code sent in a VAS service-status request.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.vas

import kotlinx.serialization.Serializable

@Serializable
data class VasServiceStatusBody(
    val provider: String?,
    val serviceCode: String?
)
