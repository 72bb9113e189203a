package com.evnorex.robi_airtel_super_app.domain.analytics

// Maps known event tokens to Firebase event names; unknown tokens pass through unchanged.
fun String.mapEventName(): String {
    // Matching is exact and case-sensitive, so a token that differs only in case passes through
    // unmapped.
    return when (this) {
        "f57al5" -> "REGISTRATION"
        "iq5hfr" -> "ADD_TO_CART"
        "krfuhz" -> "INITIATED_CHECKOUT"
        "44ogz3" -> "VIEW"
        "54od3f" -> "PURCHASE"
        "5bbbb1" -> "ADD_TO_WHISTLIST"
        else -> this
    }
}
