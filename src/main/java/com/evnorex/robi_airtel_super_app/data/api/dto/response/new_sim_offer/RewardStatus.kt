/*
 * Status values a reward may take, matched to JSON by constant name.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer

import kotlinx.serialization.Serializable

@Serializable
enum class RewardStatus {
    CLAIMABLE,
    CLAIMED,
    MISSED,
    UNCLAIMABLE,
}
