package com.zenvotor.noorlibrary.model.umrah_hajj

import androidx.annotation.Keep

/** The pilgrim's details sent with an Umrah booking. */
@Keep
data class UmrahHajjPersonalPostModel(
    val name: String? = null,
    val msisdn: String? = null,
    val email: String? = null,
    val passportNo: String? = null,
    val umrahPackageId: String? = null,
    val paymentStatus: String? = null
)
