/*
 * Builds the parameter bundles passed to trackEvent, each mapping a fixed set of string keys to
 * the caller's values. The Adjust service turns each entry into a partner parameter, so these keys
 * become the parameter names.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Example: ("A1", "30", "data") gives unique_code=A1, validity=30 and product_type=data.
 */
fun createPurchaseBundle(
    uniqueCode: String, validity: String, productType: String
): Bundle {
    return bundleOf(
        "unique_code" to uniqueCode,
        "validity" to validity,
        "product_type" to productType,
    )
}

fun createPaymentBundle(buyUsing: String, paymentMethod: String): Bundle {
    return bundleOf(
        "buy_using" to buyUsing,
        "payment_method" to paymentMethod,
    )
}

fun createCheckoutBundle(checkoutStatus: String): Bundle {
    return bundleOf(
        "checkout" to checkoutStatus,
    )
}

fun createPurchaseStatusBundle(purchaseStatus: String): Bundle {
    return bundleOf(
        "purchase_status" to purchaseStatus,
    )
}

fun createItemClickBundle(
    source: String, category: String, itemClick: String
): Bundle {
    return bundleOf(
        "source" to source,
        "category" to category,
        "item_clicks" to itemClick
    )
}
