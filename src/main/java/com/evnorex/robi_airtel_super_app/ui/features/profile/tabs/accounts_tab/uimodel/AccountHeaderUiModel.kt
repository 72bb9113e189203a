/*
 * Header model for an account-type section, with hand-written equality, hashing and text form over
 * its type and expansion flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel

class AccountHeaderUiModel(
    val accountType: AccountType
) {
    /**
     * This is a val with a fixed initializer, so it is always false, and two headers are equal
     * exactly when their account types match.
     */
    val isExpended: Boolean = false

    override fun hashCode(): Int {
        var result = accountType.hashCode()
        result = 31 * result + isExpended.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountHeaderUiModel) return false
        if (accountType != other.accountType) return false
        if (isExpended != other.isExpended) return false
        return true
    }

    override fun toString(): String {
        return "AccountHeaderUiModel(accountType=$accountType, isExpended=$isExpended)"
    }
}
