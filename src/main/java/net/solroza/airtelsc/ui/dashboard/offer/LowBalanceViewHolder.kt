package net.solroza.airtelsc.ui.dashboard.offer

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Which offer list a low-balance row stands in. */
enum class LowBalanceViewType { INTERNET }

/** The offer lists' low-balance row; it remembers the list it was bound for. */
class LowBalanceViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var type: LowBalanceViewType? = null
        private set

    fun bind(type: LowBalanceViewType) {
        this.type = type
    }
}
