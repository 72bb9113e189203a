package com.evnorex.robi_airtel_super_app.ui.features.offers

/** The currency roaming offers are shown in; ALL shows both. */
enum class Currency {
    USD,
    BDT,
    ALL
}
