/*
 * Holds the data the roaming landing screen displays: passport and roaming status responses, pay
 * type, balance, available and purchased roaming packs, and more options.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Every field defaults to null, so a default instance carries no data. A null list stays distinct
 * from an empty one, and updates go through the data class copy().
 */
public data class RoamingLandingUIState(
  val passportStatusResponse: PassportStatusResponse? = null,
  val roamingStatusResponse: RoamingStatusResponse? = null,
  val payType: PayType? = null,
  val balanceResponse: BalanceResponse? = null,
  val roamingPacks: List<Offer>? = null,
  val purchasedRoamingPacks: List<Offer>? = null,
  val moreOptions: List<RoamingMoreOption>? = null,
)
