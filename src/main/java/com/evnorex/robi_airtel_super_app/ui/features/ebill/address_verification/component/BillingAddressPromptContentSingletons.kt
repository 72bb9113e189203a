package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

/**
 * Shared composable lambdas of the billing address prompt content.
 */
internal object BillingAddressPromptContentSingletons {
    /**
     * One shared reference to the prompt text lambda, used by every caller.
     */
    val promptContentLambda = BillingAddressPromptTextLambda
}
