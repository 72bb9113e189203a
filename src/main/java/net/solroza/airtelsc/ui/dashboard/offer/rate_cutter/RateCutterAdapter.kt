/*
 * Shows a list of bundle packs in a RecyclerView, kept in one of three sort orders, and opens the
 * purchase confirmation screen when a row is tapped. setItems stores the full list and re-sorts it
 * with whichever comparator was picked last, so a sort chosen before data arrives still applies.
 * Each sortBy method swaps the comparator and re-sorts the same stored list. Binding and clicks
 * both index sortedItems, so a tapped row resolves to the item it currently shows.
 */
package net.solroza.airtelsc.ui.dashboard.offer.rate_cutter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.analytics.KochovaDataModel
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.Utils

class RateCutterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_ITEM_LIMIT = 8
    }

    /**
     * Unsorted source list; every re-sort starts from here, not from sortedItems. It holds the
     * caller's list reference as passed.
     */
    private var allItems: ArrayList<BundleItem> = ArrayList()
    /**
     * What the adapter displays; sortedWith returns a new list, so allItems keeps its original
     * order.
     */
    private var sortedItems: List<BundleItem> = ArrayList()
    /**
     * Favourites-first is the order used until a sortBy method picks another.
     */
    private var currentComparator: Comparator<BundleItem> = FavouriteComparator()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(minutePacks: ArrayList<BundleItem>) {
        this.allItems = minutePacks

        sortedItems = allItems.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        sortedItems = allItems.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByRechargeAmount() {
        currentComparator = RechargeAmountComparator()
        sortedItems = allItems.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByRechargeAmountDesc() {
        currentComparator = RechargeAmountDescComparator()
        sortedItems = allItems.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RateCuttersViewHolder)?.apply {
            // getOrNull skips binding for an out-of-range position instead of throwing.
            sortedItems.getOrNull(position)?.let(this::bind)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RateCuttersViewHolder(
            BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return sortedItems.size
    }

    private class FavouriteComparator : Comparator<BundleItem> {
        override fun compare(first: BundleItem, second: BundleItem): Int {
            // Arguments are swapped to give descending addedToFavourite order; sortedWith is
            // stable, so items with equal values keep their input order.
            return compareValues(second.addedToFavourite, first.addedToFavourite)
        }
    }

    private class RechargeAmountComparator : Comparator<BundleItem> {
        override fun compare(first: BundleItem, second: BundleItem): Int {
            // A missing or unparseable amount counts as 0.0, so "abc" and "0" compare equal and
            // sort together.
            val firstAmount = try {
                first.rechargeAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            val secondAmount = try {
                second.rechargeAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            return compareValues(firstAmount, secondAmount)
        }
    }

    private class RechargeAmountDescComparator : Comparator<BundleItem> {
        override fun compare(first: BundleItem, second: BundleItem): Int {
            val firstAmount = try {
                first.rechargeAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            val secondAmount = try {
                second.rechargeAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            // Swapped arguments give descending order: for amounts 10 and 50, compareValues(50.0,
            // 10.0) is positive, so 10 goes after 50.
            return compareValues(secondAmount, firstAmount)
        }
    }

    private inner class RateCuttersViewHolder(
        private val binding: BundlePackItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once from the row's root view and reused for string lookups and navigation.
         */
        private val mContext: Context by lazy { binding.root.context }

        init {
            // The whole row acts as the purchase button.
            binding.root.setOnClickListener(::onClick)
        }

        @SuppressLint("SetTextI18n")
        fun bind(model: BundleItem) {

            val rechargeAmount = try {
                model.rechargeAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            val points: Int = model.earnPoint ?: 0

            /// setup views
            binding.apply {
                tvPackTitle.text = model.productName ?: ""
                tvPackTitle.setTypefaceStyle(700)

                tvValidity.text = model.validityText ?: ""

                // The parsed Double is turned back into text, so an amount of "50" reaches
                // formatAmount as "50.0", and a missing or bad amount shows as a formatted 0.0.
                tvPackPrice.text = "\u09f3 ${rechargeAmount.toString().formatAmount()}"
                tvPackPrice.setTypefaceStyle(700)

                // Hidden when earnPoint is null or zero, since a null becomes 0 above.
                tvEarnPoints.isVisible = points > 0
                tvEarnPoints.text = mContext.getString(R.string.earn_x_points, model.earnPoint.toString())

                /// offer tag
                binding.offerTag.text = model.tag
                // Hidden when the tag is null or empty.
                binding.offerTag.isGone = model.tag.isNullOrEmpty()
            }
        }

        /// view click listeners
        private fun onClick(view: View) {
            onPurchaseButtonClick()
        }

        fun onPurchaseButtonClick() {
            // The tap is ignored whenever Utils.isRapidClick() returns true.
            if (Utils.isRapidClick()) return

            try {
                // bindingAdapterPosition is -1 while a row is being removed; the index then
                // throws, and the catch below turns that into a toast.
                val bundleItem = sortedItems[bindingAdapterPosition]

                // Analytics data: the offers tag, this section's fixed name, and the validity text
                // and bundle id, with empty strings in place of nulls.
                val kochovaDataModel = KochovaDataModel(
                    OffersFragment.offersTag,
                    "Rate_Cutters",
                    bundleItem.validityText ?: "",
                    bundleItem.bundleId ?: ""
                )

                val dataBundle = Bundle().apply {
                    // These keys and values are handed to ConfirmPurchaseActivity; the purchase is
                    // flagged as recharge-only.
                    putString("COMING_TO", "PURCHASE_RATE_CUTTER")
                    putBoolean("SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY", true)
                    putParcelable("PURCHASE_PARAMETERS", bundleItem)
                    putParcelable("KOCHOVA_DATA_MODEL", kochovaDataModel)
                }

                mContext.navigateTo(ConfirmPurchaseActivity::class.java, dataBundle)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while building or navigating is logged, and the user gets a generic
                // error toast instead of a crash.
                mContext.getString(R.string.something_went_wrong).showToast()
            }
        }
    }
}
