package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

/**
 * Shared composable lambdas of the billing address screen.
 */
internal object BillingAddressScreenSingletons {
    /**
     * Each property refers to one top-level lambda, so every caller shares that instance.
     */
    val routeLambda = BillingAddressRouteLambda
    val navIconLambda = BillingAddressNavIconLambda
    val titleLambda = BillingAddressTitleLambda
}
