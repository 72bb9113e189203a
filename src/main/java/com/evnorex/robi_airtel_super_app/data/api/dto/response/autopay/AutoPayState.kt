package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import kotlinx.serialization.Serializable

/** Values the app compares against. */
@Serializable
enum class AutoPayState {
    MODIFY,
    NEXT_DAY,
    PAYMENT_METHOD_ISSUE,
}
