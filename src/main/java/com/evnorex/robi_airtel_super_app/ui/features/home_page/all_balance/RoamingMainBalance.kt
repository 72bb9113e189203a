/*
 * Wraps a roaming balance as a MainBalance; its label is balanceMoneyFormat returned unchanged,
 * not built from a unit and number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

data class RoamingMainBalance(
    val balance: Float,
    val balanceMoneyFormat: String,
    val isUnlimited: Boolean
) : MainBalance{
    override fun isVisible(): Boolean {
        return isUnlimited
    }

    override fun getAmount(): Float {
        return balance
    }

    override fun getLabel(): String {
        return balanceMoneyFormat
    }
}
