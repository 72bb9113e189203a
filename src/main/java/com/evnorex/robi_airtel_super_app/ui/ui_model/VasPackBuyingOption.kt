/*
 * Two ways to buy a VasPack, by balance or by recharge, each flagging whether buying is allowed;
 * both default to true.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

sealed class VasPackBuyingOption {
    data class Balance(val canBuy: Boolean = true) : VasPackBuyingOption()
    data class Recharge(val canBuy: Boolean = true) : VasPackBuyingOption()
}
