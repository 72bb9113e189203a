package com.zenvotor.noorlibrary.model.ssl

import androidx.annotation.Keep

/** The page the SSL payment goes on. */
@Keep
data class SslPaymentInitiateResponse(
    val `data`: Data?,
    val message: String?,
    val status: Int?
) {
    @Keep
    data class Data(val gatewayPageURL: String?, val status: String?)
}
