/*
 * Renders a vertical list of accounts and picks one of two row layouts for the whole list. A
 * remembered flag, rebuilt when the selection mode or account list changes, decides between rows
 * with a recharge action and plain selectable rows. Every callback is passed unchanged to the
 * rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoItem
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoWithRecharge
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel

@Composable
fun AccountList(
    selectionMode: Boolean,
    index: Int,
    accounts: List<AccountInfoUiModel>,
    onRecharge: (AccountInfoUiModel) -> Unit,
    onItemClick: (AccountInfoUiModel) -> Unit,
    onCheck: (AccountInfoUiModel, Boolean) -> Unit,
) {
    // Recharge items are shown only outside selection mode and when no account shows its checkbox
    val showRechargeItems = remember(selectionMode, accounts) {
        // For example, if selectionMode is false but one account has isCheckboxVisible true, the
        // flag is false and every row uses the plain layout.
        mutableStateOf(
            !selectionMode && !accounts.any { it.isCheckboxVisible }
        )
    }

    Column {
        if (showRechargeItems.value) {
            // A divider comes before every row, including the first, so an empty list draws
            // nothing.
            accounts.forEach { account ->
                HorizontalDivider(color = dividerColor())
                // Only this layout receives index; AccountInfoItem receives selectionMode instead.
                AccountInfoWithRecharge(account, index, onCheck, onItemClick, onRecharge)
            }
        } else {
            accounts.forEach { account ->
                HorizontalDivider(color = dividerColor())
                AccountInfoItem(selectionMode, account, onCheck, onItemClick)
            }
        }
    }
}
