/*
 * Account pay types; lowercase names match the serialized strings exactly.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import kotlinx.serialization.Serializable

@Serializable
enum class PayType {
    prepaid,
    postpaid,
}
