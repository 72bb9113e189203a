package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel

/** Which group of the accounts tab a header stands over: the customer's own numbers or the accounts it is linked under. */
enum class AccountType {
    OWN_ACCOUNT,
    PARENT_ACCOUNT,
}
