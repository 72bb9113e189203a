/*
 * Shows a list of FnfList entries followed by exactly one trailing row, which is an "add" row
 * while totalCount exceeds the list size and a "no more" row otherwise. updateItems replaces the
 * list and totalCount together and redraws everything. From there, getItemViewType picks each
 * row's kind by position, onCreateViewHolder inflates the matching binding and onBindViewHolder
 * fills it in. Every click is forwarded to the Callback given at construction.
 */
package net.solroza.airtelsc.ui.fnf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.AddFnfBinding
import net.solroza.airtelsc.databinding.NoMoreFnfBinding
import net.solroza.airtelsc.databinding.NormalFnfBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.normalizeMsisdn
import net.solroza.airtelsc.model.fnfdetails.FnfList

class ManageFnfAdapter constructor(private val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with items.size to choose the trailing row, and used as the base of the remaining
     * count in AddViewHolder.
     */
    private var totalCount: Int = 0
    private var items: List<FnfList> = emptyList()

    /**
     * Both values are set before the single notifyDataSetChanged so the trailing row never sees a
     * new list with an old total.
     */
    fun updateItems(items: List<FnfList>, totalCount: Int) {
        this.items = items
        this.totalCount = totalCount
        notifyDataSetChanged()
    }

    interface Callback {
        fun onFnfSelect(fnfItem: FnfList, position: Int)
        fun onAddRequested()
        fun onFnfEdit(fnfItem: FnfList, position: Int)
    }

    // One extra row after the list: either the "add" row or the "no more" row
    override fun getItemCount(): Int = items.size + 1

    /**
     * With 3 items and totalCount 5, position 3 is TYPE_ADD; with totalCount 3 (or less), position
     * 3 is TYPE_NO_MORE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < items.size -> ViewTypes.TYPE_NORMAL.ordinal
            position == items.size && totalCount <= items.size -> ViewTypes.TYPE_NO_MORE.ordinal
            position == items.size && totalCount > items.size -> ViewTypes.TYPE_ADD.ordinal
            else -> ViewTypes.TYPE_NORMAL.ordinal
        }
    }

    /**
     * NoMoreViewHolder has nothing to bind, so it falls through to the empty branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> holder.bind(items[position], position)
            is AddViewHolder -> holder.bindRemainingCount()
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.TYPE_ADD.ordinal -> {
                val binding = AddFnfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddViewHolder(binding)
            }
            ViewTypes.TYPE_NO_MORE.ordinal -> {
                val binding = NoMoreFnfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoMoreViewHolder(binding)
            }
            ViewTypes.TYPE_NORMAL.ordinal -> {
                val binding =
                    NormalFnfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NormalViewHolder(binding)
            }
            else -> {
                val binding =
                    NormalFnfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NormalViewHolder(binding)
            }
        }
    }

    inner class NormalViewHolder(private val binding: NormalFnfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FnfList, position: Int) {
            // Listeners are set on every bind because holders are reused, and the position is
            // captured as it was at bind time.
            binding.editButton.setOnClickListener {
                callback.onFnfEdit(item, position)
            }

            binding.msisdnText.text = item.msisdn?.normalizeMsisdn()?.formatMsisdn()
            // When changeAfter is null, formatDate is skipped and null is passed as the format
            // argument.
            binding.changeAfterText.text = itemView.context.getString(
                R.string.can_be_edited_after_x, item.changeAfter.let { changeAfter ->
                    changeAfter?.formatDate(
                        "dd MMMM yyyy hh:mm:ss a",
                        "dd MMMM yyyy"
                    )
                }
            )

            // Matches "partner" ignoring case.
            if (item.type.equals("partner", true)) {
                binding.partnerBadge.visibility = View.VISIBLE
            } else {
                // Hiding explicitly matters because a reused holder may still show the badge from
                // an earlier partner entry.
                binding.partnerBadge.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                callback.onFnfSelect(item, position)
            }

            val avatar = binding.avatar

            // A null or empty imagePath falls to the placeholder branch. That branch still loads
            // into the view so a reused holder drops the previous entry's image.
            if (item.imagePath?.takeIf { it.isNotEmpty() } != null) {
                Glide.with(itemView.context)
                    .load("https://images.example" + item.imagePath)
                    .placeholder(R.drawable.img_avatar_placeholder)
                    .error(R.drawable.img_avatar_placeholder)
                    .into(avatar)
            } else {
                Glide.with(itemView.context)
                    .load(R.drawable.img_avatar_placeholder)
                    .into(avatar)
            }
        }
    }

    inner class NoMoreViewHolder(private val binding: NoMoreFnfBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddViewHolder(private val binding: AddFnfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindRemainingCount() {
            binding.root.setOnClickListener {
                callback.onAddRequested()
            }

            // Counts only entries whose type is exactly "fnf", case-sensitively, unlike the
            // partner check. Example: totalCount 5 with two "fnf" entries and one "partner" entry
            // shows 3.
            binding.remainingText.text = itemView.context.getString(
                R.string.you_can_add_x_fnf,
                totalCount - items.count { it.type == "fnf" }
            )
        }
    }

    /**
     * Adapter view types are these constants' ordinals, so their declaration order defines the
     * numbers getItemViewType returns.
     */
    enum class ViewTypes(value: Int) {
        TYPE_NORMAL(0),
        TYPE_ADD(1),
        TYPE_NO_MORE(2)
    }
}
