/*
 * Request body holding a single non-null OTP string under the property name otp.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.migration

data class VerifyMigrationOtpRequest(val otp: String)
