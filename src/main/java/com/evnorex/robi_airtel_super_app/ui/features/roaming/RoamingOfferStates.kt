package com.evnorex.robi_airtel_super_app.ui.features.roaming

/** What the roaming offer tab shows: a placeholder while loading, a prompt for what is missing, or the offers. */
enum class RoamingOfferStates {
    Shimmer,
    CountryNotSelected,
    PassportNotGiven,
    Regular,
}
