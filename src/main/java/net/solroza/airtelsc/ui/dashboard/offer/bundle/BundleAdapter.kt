/*
 * Feeds bundle packs into a RecyclerView, keeping the full list in allItems and a sorted copy in
 * displayedItems, which is the list the rows actually read. Each data update or sort call re-sorts
 * the full list with the comparator chosen last and redraws every row, so a chosen order survives
 * new data. Rows for items that have an expiry get a countdown callback that drops the finished
 * item from both lists and animates only that row out.
 */
package net.solroza.airtelsc.ui.dashboard.offer.bundle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.model.bundle_model.BundleItem

class BundleAdapter(private val purchaseThroughRecharge: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Unsorted source list. Null means no data, and getItemCount then reports 0.
     */
    private var allItems: ArrayList<BundleItem>? = null
    private var displayedItems: List<BundleItem>? = null
    /**
     * Favourites first until a price sort is chosen.
     */
    private var currentComparator: Comparator<BundleItem> = FavouriteComparator()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: ArrayList<BundleItem>?) {
        allItems = items
        // New items keep the sort order chosen last.
        displayedItems = allItems?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        displayedItems = allItems?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceAsc() {
        currentComparator = PriceAscComparator()
        displayedItems = allItems?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceDesc() {
        currentComparator = PriceDescComparator()
        displayedItems = allItems?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BundlePackItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same recharge-only purchase flag.
        return BundlePackItemViewHolder(binding, purchaseThroughRecharge)
    }

    override fun getItemCount() = displayedItems?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BundlePackItemViewHolder -> {
                // getOrNull skips binding when the position is past the end of the list.
                displayedItems?.getOrNull(position)?.let {
                    holder.bind(it)
                    if (it.expireAt != null) {
                        holder.setOnFinishCountDownTimer { index ->
                            displayedItems?.getOrNull(index)?.let { item ->
                                displayedItems = displayedItems?.toMutableList()?.apply { remove(item) }
                                allItems?.remove(item)
                                notifyItemRemoved(index)
                            }
                        }
                    } else {
                        // Holders are reused, so the callback is cleared for items without an
                        // expiry rather than left over from an earlier expiring item.
                        holder.setOnFinishCountDownTimer(null)
                    }
                }
            }
        }
    }
}
