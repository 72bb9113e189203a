/*
 * Prepaid form of the main balance section, adding a header and nullable employee balances; its
 * rate cutter, base rate and roaming fields override the parent's and are passed straight to the
 * MainBalanceSectionUiData constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepaidMainBalanceSectionUiData(
    val header: BalanceSectionHeaderUiData,
    val empBalance: EmployeeBalanceUiData?,
    val mainBalance: EmployeeMainBalanceUiData?,

    override val activeRateCutter: ActiveRateCutterUiData?,
    override val baseRate: BaseRateUiData?,
    override val roamingBalance: RoamingBalanceUiData?

    ) : MainBalanceSectionUiData(
    activeRateCutter = activeRateCutter,
    baseRate = baseRate,
    roamingBalance = roamingBalance
), Parcelable
