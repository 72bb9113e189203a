package com.zenvotor.noorlibrary.model.ssl

import androidx.annotation.Keep

/** An on-demand SSL subscription: the payment page, or the error code. */
@Keep
data class SSLPaymentResponse(
    val errorCode: String? = null,
    val message: String? = null,
    val gatewayPageURL: String? = null
)
