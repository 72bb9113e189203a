/*
 * Two strings with fixed literal defaults, so it builds without arguments; not Parcelable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

data class EmployeeTotalBalanceUiData(
    val title: String = "Total Balance",
    val balance: String = "৳ 19110.00"
)
