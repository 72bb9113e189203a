/*
 * Drives a list of AccountSectionItem filter tabs in which one item is highlighted. The selection
 * lives in two places that are kept in step: each item's isSelected flag and the shared
 * selectedPosition index. Clicks, selectItem and updateItems change the flags and call
 * notifyItemChanged. bind then repaints the colours and writes selectedPosition back whenever it
 * binds a selected item. Only a click invokes onItemSelected.
 */
package net.solroza.airtelsc.ui.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.AccountFilterItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.account.AccountSectionItem

class AccountFilterAdapter(
    private val onItemSelected: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<AccountFilterAdapter.AccountFilterViewHolder>() {

    private var items: MutableList<AccountSectionItem> = mutableListOf()
    /**
     * This is the index of the highlighted item and starts at 0. selectItem does not assign it; it
     * is updated when the rebind triggered by notifyItemChanged reaches bind.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountFilterViewHolder {
        val binding = AccountFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AccountFilterViewHolder(binding)
    }

    fun updateItems(newItems: List<AccountSectionItem>, isInsert: Boolean) {
        // The diff must be calculated before items is cleared, because the callback is given this
        // same list as the old list.
        val diffUtil = AccountFilterDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)

        // Define items
        items.clear()
        items.addAll(newItems)

        // When isInsert is false, the selection is reapplied by index. If selectedPosition is 2
        // but the new list has two items, getOrNull returns null and nothing is highlighted. When
        // isInsert is true, the new items keep their own isSelected flags.
        if (!isInsert) {
            // Reset all to not selected
            items.forEach { it.isSelected = false }
            // Mark the current selection as selected
            items.getOrNull(selectedPosition)?.isSelected = true
        }

        // Submit changes
        diffResult.dispatchUpdatesTo(this)
    }

    fun selectItem(position: Int) {
        // Selecting the already-selected position skips the un-highlight and only refreshes that
        // row.
        if (position != selectedPosition) {
            items.getOrNull(selectedPosition)?.isSelected = false
            notifyItemChanged(selectedPosition)
        }

        items.getOrNull(position)?.isSelected = true
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: AccountFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class AccountFilterViewHolder(
        val binding: AccountFilterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val mContext: Context by lazy { binding.root.context }

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or its adapter
                // position is pending, so the click is dropped.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Clicking the item that is already selected does nothing, and onItemSelected is
                // not called.
                if (items[absoluteAdapterPosition].isSelected) return@setOnClickListener

                items.getOrNull(selectedPosition)?.isSelected = false
                items[absoluteAdapterPosition].isSelected = true

                // The old selectedPosition is notified before being overwritten so that row
                // repaints as unselected.
                notifyItemChanged(selectedPosition)
                notifyItemChanged(absoluteAdapterPosition)

                selectedPosition = absoluteAdapterPosition
                onItemSelected?.invoke(absoluteAdapterPosition)
            }
        }

        fun bind(data: AccountSectionItem) {
            // Bind title
            binding.tvTitle.text = binding.root.context.getString(data.title)

            // Bind icon
            Glide.with(mContext)
                .load(data.icon)
                .into(binding.ivIcon)

            // Bind selector
            if (data.isSelected) {
                // Binding a selected row keeps selectedPosition in step with the flags, including
                // after selectItem or updateItems.
                selectedPosition = absoluteAdapterPosition

                binding.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color._FF4A50))
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color._FF4A50))
            } else {
                binding.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color._697586))
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color._697586))
            }
        }
    }

}
