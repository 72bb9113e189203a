/*
 * Turns the balance-history response, the active rate cutter data and the profile's pay type into
 * one main-balance section model for the UI. The profile's pay type picks the shape. Prepaid adds
 * the employee balances, and postpaid adds usage, limit, the outstanding bill and roaming
 * progress. Both shapes carry the rate cutter, base rate and roaming bill. Missing text becomes an
 * empty string and missing numbers become 0f, so a section that is built holds no null text or
 * progress.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryMainResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeMainBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceHeaderPostpaidUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.OutstandingBillUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidMainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PrepaidMainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.toBaseRateUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.toRoamingBalanceUiData

// Builds the main balance section for the subscriber's pay type; null until the rate cutter data is known.
internal fun mainBalanceSectionData(
    mainBalance: BalanceHistoryMainResponse?,
    activeRateCutterData: ActiveRateCutterUiData?,
    profile: ProfileResponse?
): MainBalanceSectionUiData? {
    if (activeRateCutterData == null) return null
    // A null profile, a null pay type or any pay type other than prepaid and postpaid reaches the
    // else branch and returns null.
    return when (profile?.paytype) {
        PayType.prepaid -> {
            // Without a balance response this branch returns null, even when the rate cutter data
            // is present.
            mainBalance?.let { main ->
                val header = BalanceSectionHeaderUiData(
                    title = main.title.orEmpty(),
                    balance = main.totalBalance.orEmpty(),
                    validityText = main.validityText.orEmpty()
                )
                // The employee balance stays null when the response lacks it, so the UI can leave
                // out that row instead of showing empty text.
                val empBalance = main.employeeBalance?.let {
                    EmployeeBalanceUiData(it.title.orEmpty(), it.balance.orEmpty(), it.validityText.orEmpty())
                }
                // The response's employeeMain becomes the section's mainBalance field, while the
                // top-level totalBalance goes into the header.
                val empMain = main.employeeMain?.let {
                    EmployeeMainBalanceUiData(it.title.orEmpty(), it.balance.orEmpty(), it.validityText.orEmpty())
                }
                // Base rate and roaming bill are converted the same way in both pay-type branches.
                val baseRate = main.baseRate?.toBaseRateUiData()
                val roamingBill = main.roamingBill?.toRoamingBalanceUiData()
                PrepaidMainBalanceSectionUiData(
                    header = header,
                    empBalance = empBalance,
                    mainBalance = empMain,
                    activeRateCutter = activeRateCutterData,
                    baseRate = baseRate,
                    roamingBalance = roamingBill
                )
            }
        }
        PayType.postpaid -> {
            // The postpaid header reads totalBalance as the available amount, next to used and
            // limit.
            mainBalance?.let { main ->
                val header = MainBalanceHeaderPostpaidUiData(
                    title = main.title.orEmpty(),
                    available = main.totalBalance.orEmpty(),
                    usedBalance = main.used.orEmpty(),
                    limit = main.limit.orEmpty(),
                    progress = main.progressBar ?: 0f
                )
                // The outstanding bill's subTitle is shown as the top-right text, and a missing
                // recharge amount becomes 0f.
                val outstanding = main.outStandingBill?.let {
                    OutstandingBillUiData(
                        title = it.title.orEmpty(),
                        balance = it.balance.orEmpty(),
                        validityText = it.validityText.orEmpty(),
                        topRightText = it.subTitle.orEmpty(),
                        rechargeAmount = it.rechargeAmount ?: 0f
                    )
                }
                // The roaming field fills the roaming progress bar, and the separate roamingBill
                // field fills the roaming balance below.
                val roaming = main.roaming?.let {
                    PostpaidRoamingProgressUiData(
                        title = it.title.orEmpty(),
                        available = it.totalBalance.orEmpty(),
                        usedBalance = it.used.orEmpty(),
                        limit = it.limit.orEmpty(),
                        progress = it.progressBar ?: 0f
                    )
                }
                val baseRate = main.baseRate?.toBaseRateUiData()
                val roamingBill = main.roamingBill?.toRoamingBalanceUiData()
                PostpaidMainBalanceSectionUiData(
                    header = header,
                    outstandingBill = outstanding,
                    roamingProgress = roaming,
                    activeRateCutter = activeRateCutterData,
                    baseRate = baseRate,
                    roamingBalance = roamingBill
                )
            }
        }
        else -> null
    }
}
