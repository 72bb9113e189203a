package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemUsageHistoryBinding

/**
 * One row of the usage history lists: an optional icon, the title, a second line, the amount and
 * the time. Empty parts are hidden.
 */
class UsageRowHolder(val binding: ItemUsageHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String?, subtitle: String?, amount: String?, date: String?, icon: Int? = null) {
        binding.ivIcon.isVisible = icon != null
        icon?.let { binding.ivIcon.setImageResource(it) }
        binding.tvTitle.text = title.orEmpty()
        binding.tvSubtitle.text = subtitle.orEmpty()
        binding.tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
        binding.tvAmount.text = amount.orEmpty()
        binding.tvDate.text = date.orEmpty()
        binding.tvDate.isVisible = !date.isNullOrEmpty()
    }

    companion object {
        fun create(parent: ViewGroup) =
            UsageRowHolder(ItemUsageHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
