/*
 * The payment state of an Umrah booking: the number, the package, the amount and the status.
 */
package com.zenvotor.noorlibrary.model.umrah_hajj

import androidx.annotation.Keep

@Keep
data class UmrahPaymentStatus(
    val msisdn: String? = null,
    val umrahPackageId: String? = null,
    val amount: Double? = null,
    val status: String? = null
)
