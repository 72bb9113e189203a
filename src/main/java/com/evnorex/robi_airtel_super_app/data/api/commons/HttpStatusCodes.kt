/*
 * Named status codes: three HTTP values, plus two negative codes that no HTTP response can carry.
 */
package com.evnorex.robi_airtel_super_app.data.api.commons

object HttpStatusCodes {
    const val BAD_REQUEST = 400
    const val TOKEN_EXPIRED = 401
    const val FORCE_UPDATE = 426
    const val UNKNOWN_ERROR = -2
    const val NO_INTERNET = -1
}
