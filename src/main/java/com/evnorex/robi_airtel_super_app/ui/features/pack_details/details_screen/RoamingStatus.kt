package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

/** Result of checking whether a roaming pack can be gifted to a number. */
enum class RoamingStatus {
    ACTIVE,
    NOT_ACTIVE,
    OUT_OF_QUOTA,
    INVALID_MSISDN,
    FAILED
}
