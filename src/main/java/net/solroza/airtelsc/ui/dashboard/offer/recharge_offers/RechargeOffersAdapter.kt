/*
 * Holds the recharge offers for a RecyclerView, shows them in a chosen sort order and removes
 * offers whose countdown has ended. offers keeps the order as received, and sortedOffers is the
 * sorted copy that the list actually shows. setOffers and each sort method re-sort from offers
 * with currentComparator and then refresh the whole list. onBindViewHolder gives each holder whose
 * offer has an expiry a callback that removes that offer from both lists and animates the removal.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import kotlin.comparisons.compareValues

class RechargeOffersAdapter(private val initialSortEnabled: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private lateinit var context: Context
    /**
     * Every sort starts from this list, so expired offers must be removed here too, or a later
     * sort would bring them back.
     */
    private var offers = ArrayList<RechargeOffersResponse.SingleRechargeOffer>()
    /**
     * The list that is displayed; adapter positions and callback indexes refer to this list.
     */
    private var sortedOffers = listOf<RechargeOffersResponse.SingleRechargeOffer>()
    /**
     * The favourite order applies until a sort method picks another one.
     */
    private var currentComparator: Comparator<RechargeOffersResponse.SingleRechargeOffer> = FavouriteComparator()


    @SuppressLint("NotifyDataSetChanged")
    fun setOffers(offers: ArrayList<RechargeOffersResponse.SingleRechargeOffer>?) {
        // Null becomes an empty list. Every new list keeps the sort order chosen last.
        this.offers = offers ?: ArrayList()
        // sortedWith builds a new, stable-sorted list, so offers with equal keys keep the order
        // they arrived in.
        this.sortedOffers = this.offers.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        this.sortedOffers = offers.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByDiscountedPriceAsc() {
        currentComparator = DiscountedPriceAscComparator()
        this.sortedOffers = offers.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByDiscountedPriceDesc() {
        currentComparator = DiscountedPriceDescComparator()
        this.sortedOffers = offers.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RechargeOfferItemViewHolder)?.let {
            // The callback index is the holder's bindingAdapterPosition, which indexes
            // sortedOffers. getOrNull ignores an index that is out of range. For example, with
            // three offers and index 1, the shown list drops to two and notifyItemRemoved(1)
            // shifts the last row up.
            val singleRechargeOffer = sortedOffers[position]

            it.bind(sortedOffers[position])
            if (singleRechargeOffer.expireAt != null) {
                it.onFinishCountDownTimer = { idx ->

                    val item = sortedOffers.getOrNull(idx)
                    item?.let { item ->

                        sortedOffers = sortedOffers.toMutableList().apply { remove(item) }
                        offers.remove(item)
                        notifyItemRemoved(idx)
                    }
                }
            } else {
                // Cleared so a recycled holder never keeps the removal callback of an earlier
                // offer with an expiry.
                it.onFinishCountDownTimer = null
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val binding = BundlePackItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RechargeOfferItemViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return sortedOffers.size
    }

    /**
     * compareValues places null before non-null and false before true. Swapping the arguments
     * gives the order true, then false, then null.
     */
    class FavouriteComparator : Comparator<RechargeOffersResponse.SingleRechargeOffer> {
        override fun compare(
            o1: RechargeOffersResponse.SingleRechargeOffer?,
            o2: RechargeOffersResponse.SingleRechargeOffer?,
        ): Int {
            // favourites first
            return compareValues(
                o2?.addedToFavourite, o1?.addedToFavourite
            )
        }
    }

    class DiscountedPriceAscComparator : Comparator<RechargeOffersResponse.SingleRechargeOffer> {
        override fun compare(
            a: RechargeOffersResponse.SingleRechargeOffer?,
            b: RechargeOffersResponse.SingleRechargeOffer?,
        ): Int {
            // A missing discounted price counts as 0.0, so such offers sort first in ascending
            // order.
            val aPrice = try {
                a?.discountedPrice ?: 0.0
            } catch (e: Exception) {
                0.0
            }
            val bPrice = try {
                b?.discountedPrice ?: 0.0
            } catch (e: Exception) {
                0.0
            }
            return compareValues(aPrice, bPrice)
        }
    }

    /**
     * Uses the same 0.0 rule for missing prices, but the swapped arguments put those offers last.
     */
    class DiscountedPriceDescComparator : Comparator<RechargeOffersResponse.SingleRechargeOffer> {
        override fun compare(
            a: RechargeOffersResponse.SingleRechargeOffer?,
            b: RechargeOffersResponse.SingleRechargeOffer?,
        ): Int {
            val aPrice = try {
                a?.discountedPrice ?: 0.0
            } catch (e: Exception) {
                0.0
            }
            val bPrice = try {
                b?.discountedPrice ?: 0.0
            } catch (e: Exception) {
                0.0
            }
            return compareValues(bPrice, aPrice)
        }
    }


}
