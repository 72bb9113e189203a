/*
 * Holds a prepaid account's main balance details and serves them through MainBalance, where
 * getAmount and getLabel both use balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber

data class PrepaidMainBalanceData(
    val balance: Float,
    val unit: String,
    val balanceText: String,
    val expDate: String,
    val isLowBalance: Boolean,
    val isUnlimited: Boolean
) : MainBalance{
    override fun isVisible(): Boolean {
        return isUnlimited
    }

    override fun getAmount(): Float {
        return balance
    }

    /**
     * Unit, one space, then the balance formatted with decimals requested.
     */
    override fun getLabel(): String = "$unit ${balance.formatNumber(includeDecimal = true)}"

}
