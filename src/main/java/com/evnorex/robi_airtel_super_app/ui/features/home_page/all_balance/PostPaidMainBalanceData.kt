/*
 * Holds a postpaid account's main balance details and serves them through MainBalance, where both
 * getAmount and getLabel use availableBalance rather than balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber

data class PostPaidMainBalanceData(
    val balance: Float,
    val balanceText: String,
    val unit: String,
    val dueDate: String,
    val availableBalance: Float,
    val availableBalanceTxt: String,
    val isLowBalance: Boolean,
    val totalBill: Float?,
    val lastMonthBill: Float?,
    val isUnlimited: Boolean
) : MainBalance{
    override fun isVisible(): Boolean {
        return isUnlimited
    }

    override fun getAmount(): Float {
        return availableBalance
    }

    /**
     * Unit, one space, then the formatted available balance.
     */
    override fun getLabel(): String = "$unit ${availableBalance.formatNumber(includeDecimal = true)}"

}
