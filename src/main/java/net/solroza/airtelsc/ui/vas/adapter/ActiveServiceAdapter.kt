/*
 * Shows a list of Vases entries as rows, each displaying its service name with an action button
 * that forwards the tapped entry to the onItemClick callback. The adapter holds the current list,
 * and setItems replaces it as a whole. onCreateViewHolder inflates one row layout,
 * onBindViewHolder fills it by position, and each holder's button listener looks the entry up
 * again when the button is tapped.
 */
package net.solroza.airtelsc.ui.vas.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ActiveServiceItemBinding
import net.solroza.airtelsc.model.vasdetails.Vases
import net.solroza.airtelsc.utils.Utils

class ActiveServiceAdapter(
    private val onItemClick: (Vases) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<Vases>? = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<Vases>?) {
        // The given list itself is kept, not copied, and null is allowed, which leaves the adapter
        // with zero rows.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is ItemViewHolder -> holder.bind(items?.get(position))
            else -> {
                // noop
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ItemViewHolder(
            ActiveServiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ItemViewHolder(
        val binding: ActiveServiceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val mContext: Context by lazy { binding.root.context }

        init {
            binding.btnAction.setOnClickListener {
                // getOrNull returns null when adapterPosition is -1 (NO_POSITION) or past the end,
                // so a tap on a row that is being removed does nothing.
                items?.getOrNull(adapterPosition)?.let { dispatchClick(it) }
            }
        }

        fun dispatchClick(vases: Vases) {
            if (Utils.isRapidClick()) return
            onItemClick(vases)
        }

        fun bind(vases: Vases?) {
            vases?.let {
                binding.tvServiceName.text = it.serviceName
            }
        }
    }
}
