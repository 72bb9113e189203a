package net.solroza.airtelsc.ui.recharge_payment.payment

/**
 * Outcome of a checkout-URL request: the URLs on success; on failure the server's reason and its
 * "extra" (a JSON array with a verdict per recharge number).
 */
data class PaymentResult(
    val success: Boolean,
    val checkoutUrl: String? = null,
    val callbackUrl: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null
)
