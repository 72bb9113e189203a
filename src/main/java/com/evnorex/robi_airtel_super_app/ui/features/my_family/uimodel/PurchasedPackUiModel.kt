/*
 * Describes a bought pack for display: its name, data, voice and SMS usage, expiry, active members
 * against applicable persons, type and auto-renew flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType

data class PurchasedPackUiModel(
   val name: String,
    val images: Nothing? = null,
    val dataUsage: UsageInfoUiModel,
    val voiceUsage: UsageInfoUiModel,
    val smsUsage: UsageInfoUiModel,
    val expiresOn: String?,
    val activeMemberCount: Int,
    val applicablePersons: Int?,
    val type: FamilyPackType?,
    val autoRenew: Boolean?,
    val autoRenewed: Boolean?

)
