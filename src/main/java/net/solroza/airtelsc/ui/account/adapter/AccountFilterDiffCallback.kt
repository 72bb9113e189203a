package net.solroza.airtelsc.ui.account.adapter

import androidx.recyclerview.widget.DiffUtil
import net.solroza.airtelsc.ui.account.AccountSectionItem

/** The account page's section filter row: a section is the same item by its code; its content includes the selection. */
class AccountFilterDiffCallback(
    private val oldItems: List<AccountSectionItem>,
    private val newItems: List<AccountSectionItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].code == newItems[newItemPosition].code

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition] &&
            oldItems[oldItemPosition].isSelected == newItems[newItemPosition].isSelected
}
