package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse

/**
 * Every field defaults to null, so RoamingLandingUIState() is the starting state; a null list
 * stays distinct from an empty one.
 */
public data class RoamingLandingUIState(
  val passportStatusResponse: PassportStatusResponse? = null,
  val roamingStatusResponse: RoamingStatusResponse? = null,
  val payType: PayType? = null,
  val balanceResponse: BalanceResponse? = null,
  val roamingPacks: List<RoamingPack>? = null,
  val purchasedRoamingPacks: List<RoamingPack>? = null,
  val moreOptions: List<MoreOption>? = null,
)
