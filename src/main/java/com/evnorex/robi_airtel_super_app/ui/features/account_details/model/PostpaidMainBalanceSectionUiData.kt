/*
 * Postpaid main balance section with a required header, a nullable bill and roaming progress, and
 * the three base-class parts.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize saves only constructor properties, so passing the overrides up refills the base fields
 * after unparceling.
 */
@Parcelize
data class PostpaidMainBalanceSectionUiData(
    val header: MainBalanceHeaderPostpaidUiData,
    val outstandingBill: OutstandingBillUiData?,
    val roamingProgress: PostpaidRoamingProgressUiData?,
    override val activeRateCutter: ActiveRateCutterUiData?,
    override val baseRate: BaseRateUiData?,
    override val roamingBalance: RoamingBalanceUiData?,
) : MainBalanceSectionUiData(activeRateCutter, baseRate, roamingBalance), Parcelable
