package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import kotlinx.serialization.Serializable

/** Kind of a purchase error the screens react to. */
@Serializable
enum class ErrorType {
    otp,
    limit_exceeded,
}
