package net.solroza.airtelsc.ui.account

import net.solroza.airtelsc.ui.account.adapter.AccountSectionViewType
import net.solroza.airtelsc.utils.Section

/** One section of the account page (balance of a kind, bill, …) at its position (order). */
data class AccountSectionItem(
    val title: Int,
    val code: String?,
    val order: Int,
    val section: Section,
    val viewType: AccountSectionViewType,
    val icon: Int
) {
    /** Whether the section is the one picked in the filter row. */
    var isSelected: Boolean = false
}
