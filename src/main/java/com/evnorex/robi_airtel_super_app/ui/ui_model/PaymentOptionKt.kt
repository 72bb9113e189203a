/*
 * Maps each payment option to a localized label, read from string resources inside composition.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

/**
 * Callable only from a composable because it uses stringResource. Recharge and RechargeUsd share
 * one label. The when has no else branch, so a new option type will not compile until it gets its
 * own branch.
 */
@Composable
fun PaymentOption.labelOf(): String = when (this) {
    is PaymentOption.Balance -> stringResource(R.string.balance)
    is PaymentOption.Recharge -> stringResource(R.string.recharge_using_card)
    is PaymentOption.RechargeUsd -> stringResource(R.string.recharge_using_card)
    is PaymentOption.RechargeOnly -> stringResource(R.string.recharge_only)
    is PaymentOption.BalanceRecharge -> stringResource(R.string.balance_and_recharge)
    is PaymentOption.BalanceLoan -> stringResource(R.string.balance_and_loan)
    is PaymentOption.Point -> stringResource(R.string.point)
    is PaymentOption.BalancePoint -> stringResource(R.string.balance_and_point)
    is PaymentOption.RechargePoints -> stringResource(R.string.recharge_points)
}
