package com.zenvotor.noorlibrary.model.ssl

import androidx.annotation.Keep

/** Starts an SSL payment for a service; channel and amount default for the app's fixed plans. */
@Keep
data class SslInitiatePayload(
    val msisdn: String,
    val serviceId: String,
    val secretKey: String,
    val customerName: String,
    val customerEmail: String,
    val channel: String,
    val amount: String? = null
)
