/*
 * Wraps a list and a callback into a no-argument function, so a click handler can hand over either
 * the first item or the accounts whose isLowBalance is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel

class AccountSelectionAction private constructor(
    val mode: Int,
    val items: List<Any?>,
    val callback: (Any?) -> Unit
) : () -> Unit {

    // Passes the low balance accounts to the callback
    constructor(items: List<Any?>, callback: (Any?) -> Unit) : this(1, items, callback)

    // Passes only the first item to the callback
    constructor(callback: (Any?) -> Unit, items: List<Any?>) : this(0, items, callback)

    override fun invoke() {
        // Mode 0 comes only from the constructor taking the callback first; any other value takes
        // the filter branch.
        when (mode) {
            // The list must not be empty, or this throws IndexOutOfBoundsException.
            0 -> callback(items[0])
            else -> {
                // Every item must be a non-null AccountInfoUiModel or the cast throws. A null
                // isLowBalance counts as not low, so flags [true, null, false] keep only the first
                // account.
                val lowBalanceAccounts =
                    items.filter { item ->
                        (item as AccountInfoUiModel).isLowBalance == true
                    }

                callback(lowBalanceAccounts)
            }
        }
    }
}
