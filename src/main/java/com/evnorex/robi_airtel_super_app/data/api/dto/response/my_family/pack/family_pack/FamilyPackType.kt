package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack

import kotlinx.serialization.Serializable

/** Tier of a family pack; chosen_pack and recommended_package mark the user's and the suggested one. */
@Serializable
enum class FamilyPackType {
    regular,
    gold,
    platinum,
    diamond,
    chosen_pack,
    recommended_package,
}
