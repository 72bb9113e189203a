/*
 * Lists validity filter options in a RecyclerView and draws the selected ones with gradient text.
 * setItems takes a new list and sets selectedPosition to the first item already marked selected. A
 * tap goes through selectPosition, which records the position, sends that item's validity to the
 * constructor callback, and then marks items through selectValidity and rebinds the whole list.
 * getSelectedValidity reads back the recorded position.
 */
package net.solroza.airtelsc.custom_view.offers_filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.OfferFilterItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.extension.setTypefaceStyle

class OfferFilterAdapter(private val onValiditySelected: ((validity: String) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<OfferFilterItem>()
    /**
     * Starts at 0. setItems leaves the old value in place when no item in the new list is marked
     * selected.
     */
    private var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPosition(position: Int) {
        // Rejects the -1 that bindingAdapterPosition gives for a holder with no adapter position,
        // and any index past the list.
        if (position < 0) return
        if (position >= items.size) return
        // Tapping the item that is already selected does nothing, so the callback is not sent
        // again.
        if (selectedPosition == position) return

        selectedPosition = position

        // The callback runs before the redraw. An exception from either call is printed and not
        // rethrown.
        try {
            onValiditySelected?.invoke(items[position].validity)
            selectValidity(items[position].validity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectValidity(validity: String) {
        // Every item whose text equals the argument is marked, so duplicate validity strings are
        // all selected. selectedPosition is not changed here.
        items.forEach { offerFilterItem ->
            offerFilterItem.isSelected = offerFilterItem.validity == validity
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: ArrayList<OfferFilterItem>) {
        this.items = data
        // For example, flags [false, true, true] set selectedPosition to 1, because the loop stops
        // at the first match.
        for (index in 0 until data.size) {
            if (items[index].isSelected) {
                selectedPosition = index
                break
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            OfferFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own ViewHolder type is bound.
        if (holder is ViewHolder) holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: OfferFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mContext: Context by lazy {
            binding.root.context
        }

        init {
            // The listener is set once per holder, and bindingAdapterPosition is read at click
            // time, so it follows the holder after it is recycled.
            binding.root.setOnClickListener {
                selectPosition(bindingAdapterPosition)
            }
        }

        fun bind(data: OfferFilterItem) {
            binding.textView.text = data.validity
            binding.textView.setTypefaceStyle(600)
            binding.textView.isSelected = data.isSelected
            // Both branches set the colors so that a recycled view never keeps the previous item's
            // gradient. Using the same color for both ends gives a flat color.
            if (data.isSelected) {
                binding.textView.setGradientTextColors(
                    intArrayOf(
                        mContext.getColorCompat(R.color.gradient_color_start),
                        mContext.getColorCompat(R.color.gradient_color_end)
                    )
                )
            } else {
                binding.textView.setGradientTextColors(
                    intArrayOf(
                        mContext.getColorCompat(R.color._202939),
                        mContext.getColorCompat(R.color._202939)
                    )
                )
            }
        }

    }

    fun getSelectedValidity(): String {
        // Returns an empty string when the list is empty or the recorded position is past its end.
        val validity = items.getOrNull(selectedPosition)?.validity ?: ""
        return validity
    }

}
