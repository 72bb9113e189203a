/*
 * Collects the account details screen's user action callbacks in one value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

/**
 * Each callback defaults to a no-op, so callers set only the ones they handle. Equality compares
 * the lambdas by reference, so two instances with separately created lambdas are unequal.
 */
data class UiEventListener(
    val mainBalanceRecharge: () -> Unit = {},
    val outstandingViewBill: () -> Unit = {},
    val outstandingPayBill: () -> Unit = {},
    val activeRateCutterPrepaid: () -> Unit = {},
    val activeRateCutterPostPaid: (Boolean) -> Unit = {},
    val employeeMainRecharge: () -> Unit = {},
    // Roaming
    val roamingViewBill: () -> Unit = {},
    val roamingRechargeButton: () -> Unit = {},
    val roamingPayBillButton: () -> Unit = {},
    val roamingTransferButton: () -> Unit = {},
    val onInternetRecharge: () -> Unit = {},
    val onDataPackRenewToggle: (InternetPackItemUiData, Boolean) -> Unit = { _, _ -> },
    val onDataPackUseToggle: (InternetPackItemUiData, Boolean) -> Unit = { _, _ -> },
    val onMinutePackRenewToggle: (PackItemUiData, Boolean) -> Unit = { _, _ -> },
    val onMinutePackUseToggle: (PackItemUiData, Boolean) -> Unit = { _, _ -> },
    val onPpuToggle: (Boolean) -> Unit = {},
    // Buy more actions
    val onMinuteBuyMore: () -> Unit = {},
    val onSmsBuyMore: () -> Unit = {},
    val onLoanButtonClick: () -> Unit = {}
)
