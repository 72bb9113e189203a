/*
 * Display model for one linked-account row, with checkbox, checked and balance state defaulting to
 * hidden, unchecked and no balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel

data class AccountInfoUiModel(
    val userId: Int,
    val name: String?,
    val msisdn: String,
    val profilePicUrl: String?,
    val isPrimary: Boolean,
    val isActive: Boolean = false,
    val isCheckboxVisible: Boolean = false,
    val isChecked: Boolean = false,
    val balance: BalanceState = BalanceState.NoBalance,
    val isLowBalance: Boolean? = null
) {
    /**
     * Tells having no balance apart from having a balance entry whose amount may still be null.
     */
    sealed interface BalanceState {
        object NoBalance : BalanceState
        data class WithBalance(val balance: Float?) : BalanceState
    }
}
