package com.evnorex.robi_airtel_super_app.domain.roaming

/**
 * Holds the domain-level information for roaming: either inactive, or active with the selected countries.
 */
sealed class RoamingInfo {
    data object Inactive : RoamingInfo()
    /**
     * Entries are typed Any?, so readers must cast and allow nulls.
     */
    data class Active(val selectedCountries: List<Any?>) : RoamingInfo()
}
