/*
 * Feeds a RecyclerView with minute-pack rows and lets the screen re-sort them by favourite or by
 * price. The adapter keeps the list it was given plus a sorted view of it. Every setter and sort
 * call rebuilds the sorted view with the current comparator and redraws the whole list. Each bound
 * row that has an expiry gets a callback that removes that pack from both lists when its countdown
 * ends.
 */
package net.solroza.airtelsc.ui.dashboard.offer.voice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.model.bundle_model.BundleItem

class MinutePacksAdapter(private val shouldPurchaseThroughRechargeOnly: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PAGE_SIZE2 = 8
    }

    /**
     * This is the caller's list itself, not a copy, so removals on expiry also change the list
     * that was passed in.
     */
    private var minutePacks = ArrayList<BundleItem>()
    /**
     * Sorted copy that adapter positions refer to; it is always rebuilt from minutePacks, so a new
     * sort starts from the full set.
     */
    private var displayedPacks: List<BundleItem> = ArrayList()
    /**
     * Kept so that setMinutePacks reapplies whichever sort was picked last; the default puts
     * favourites first.
     */
    private var currentComparator: Comparator<BundleItem> = FavouriteComparator()

    @SuppressLint("NotifyDataSetChanged")
    fun setMinutePacks(minutePacks: ArrayList<BundleItem>) {
        this.minutePacks = minutePacks
        displayedPacks = minutePacks.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        displayedPacks = minutePacks.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceAscending() {
        currentComparator = PriceAscComparator()
        displayedPacks = minutePacks.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceDescending() {
        currentComparator = PriceDescComparator()
        displayedPacks = minutePacks.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MinutePackItemViewHolder) {
            // getOrNull guards against a position past the end, in which case nothing is bound.
            displayedPacks.getOrNull(position)?.let { model ->
                holder.bind(model)
                if (model.expireAt != null) {
                    // The callback is set after bind and replaced on every bind, so a recycled
                    // holder never keeps the removal callback of a row that had an expiry.
                    holder.onFinishCountDownTimer = { adapterPosition ->
                        displayedPacks.getOrNull(adapterPosition)?.let {
                            // displayedPacks is read-only, so a mutable copy without the item
                            // replaces it; the item is also removed from the source so later
                            // re-sorts do not bring it back.
                            displayedPacks = displayedPacks.toMutableList().apply { remove(it) }
                            minutePacks.remove(it)
                            notifyItemRemoved(adapterPosition)
                        }
                    }

                } else {
                    holder.onFinishCountDownTimer = null
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder =
                BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MinutePackItemViewHolder(binder, shouldPurchaseThroughRechargeOnly)
    }

    override fun getItemCount(): Int {
        return if (displayedPacks.isEmpty()) 0 else displayedPacks.size
    }


    class FavouriteComparator : Comparator<BundleItem> {
        override fun compare(p0: BundleItem, p1: BundleItem): Int {
            // The arguments are swapped so larger values come first, and nulls, which
            // compareValues ranks lowest, come last.
            return compareValues(p1.addedToFavourite, p0.addedToFavourite)
        }
    }

    class PriceAscComparator : Comparator<BundleItem> {

        override fun compare(p0: BundleItem, p1: BundleItem): Int {
            // A missing or unparseable price counts as 0.0, so between "50" and "abc" the "abc"
            // pack sorts as the cheapest.
            val a = try {
                p0.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }

            val b = try {
                p1.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }

            return compareValues(a, b)
        }

    }

    class PriceDescComparator : Comparator<BundleItem> {

        override fun compare(p0: BundleItem, p1: BundleItem): Int {
            val a = try {
                p0.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }

            val b = try {
                p1.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }

            // Same parsing as the ascending comparator with the operands swapped, so the highest
            // price comes first.
            return compareValues(b, a)
        }

    }

}
