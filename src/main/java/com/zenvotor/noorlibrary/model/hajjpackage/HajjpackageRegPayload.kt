package com.zenvotor.noorlibrary.model.hajjpackage

import androidx.annotation.Keep

/** A Hajj pre-registration: who, and the package chosen. */
@Keep
data class HajjpackageRegPayload(
    val name: String? = null,
    val msisdn: String? = null,
    val email: String? = null,
    val nid: String? = null,
    val passportNo: String? = null,
    val packageId: String? = null,
    val trackingNo: String? = null,
    val paymentStatus: Boolean? = null
)
