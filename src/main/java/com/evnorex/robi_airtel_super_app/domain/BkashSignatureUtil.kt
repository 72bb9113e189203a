/*
 * Holds only two request shapes for a bKash partner OTP send: the unsigned phone details and their
 * signed form.
 */
package com.evnorex.robi_airtel_super_app.domain

import java.util.Date

object BkashSignatureUtil {
    data class UnsignedPartnerOtpSendRequest(
        val phoneNumber: String? = null,
        val phoneOperator: String? = null,
        val issuedAt: Date? = null
    )

    data class SignedPartnerOtpSendRequest(
        val data: String? = null,
        val signature: String? = null
    )

}
