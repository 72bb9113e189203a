package com.evnorex.robi_airtel_super_app.data.model

/** Where the new-SIM offer claim stands. */
enum class NewSimOfferClaimProgress {
    NotClaimed,
    ClaimInProgress,
    Claimed,
}
