/*
 * Shows offers as pack cards in a RecyclerView and starts a purchase when a card is tapped.
 * setOffers keeps a reference to the caller's list rather than a copy and sorts it in place by
 * price, and the other sort methods reorder that same list, so the caller sees the new order too.
 * Each card shows a title, validity, formatted price and an optional tier tag. A tap looks up the
 * offer at the holder's current position and opens ConfirmPurchaseActivity with the offer, an
 * analytics model and the constructor flag.
 */
package net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade

import net.solroza.airtelsc.analytics.KochovaDataModel
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.Utils

class AirtelTreatUpgradeOffersAdapter(
    private val shouldPurchaseThroughRechargeOnly: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list shows zero items, and every sort on it does nothing.
     */
    private var offers: MutableList<Offer>? = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setOffers(offers: MutableList<Offer>?) {
        this.offers = offers
        // The sort also calls notifyDataSetChanged, so setting a new list both orders and redraws
        // it.
        this.sortByPriceAscending()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        this.offers?.sortWith(FavouriteComparator())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceAscending() {
        this.offers?.sortWith(PriceAscComparator())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceDescending() {
        this.offers?.sortWith(PriceDescComparator())
        notifyDataSetChanged()
    }

    // Favourites first
    private class FavouriteComparator : Comparator<Offer> {
        /**
         * The arguments are swapped to reverse the natural Boolean order, so favourites (true)
         * come before false. sortWith is stable, so the earlier order, such as by price, is kept
         * inside each group.
         */
        override fun compare(p0: Offer, p1: Offer): Int =
            compareValues(p1.addedToFavourite, p0.addedToFavourite)
    }

    private class PriceAscComparator : Comparator<Offer> {
        override fun compare(p0: Offer, p1: Offer): Int {
            // A missing or unparseable price counts as 0.0, so an offer priced "abc" sorts before
            // one priced "10".
            val priceOne = try {
                p0.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }
            val priceTwo = try {
                p1.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }
            return compareValues(priceOne, priceTwo)
        }
    }

    private class PriceDescComparator : Comparator<Offer> {
        override fun compare(p0: Offer, p1: Offer): Int {
            // The arguments are read in reverse to get descending order, so offers whose price is
            // missing or unparseable (0.0) end up last.
            val priceOne = try {
                p1.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }
            val priceTwo = try {
                p0.price?.toDouble() ?: 0.0
            } catch (exception: Exception) {
                0.0
            }
            return compareValues(priceOne, priceTwo)
        }
    }

    inner class UpgradePackViewHolder(
        private val binding: BundlePackItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The context comes from the inflated root view, so it is the one the RecyclerView was
         * attached with.
         */
        val mContext: Context by lazy {
            binding.root.context
        }

        init {
            // The listener is set once, when the holder is created, and not on each bind, so the
            // offer is found from the holder's position at click time.
            binding.root.setOnClickListener { onPurchaseButtonClick() }
        }

        @SuppressLint("SetTextI18n")
        fun bind(model: Offer) {
            binding.apply {

                tvPackTitle.text = model.title ?: ""
                // 700 = bold font weight
                tvPackTitle.setTypefaceStyle(700)
                tvPackValidity.text = model.validityText
                // A null price is formatted as "0.0" instead of leaving the field blank.
                tvPackPrice.text = "৳ ${(model.price ?: "0.0").formatAmount()}"
                tvPackPrice.setTypefaceStyle(700)

                // Categories are matched by case-insensitive substring, checked in the order pro,
                // master, legend, and the first match wins; for example "ProMaster" gets the pro
                // tag.
                val offerTag = when {
                    model.category?.lowercase()
                        ?.contains("pro") == true -> mContext.getString(
                        R.string.treat_string_pro
                    )

                    model.category?.lowercase()
                        ?.contains("master") == true -> mContext.getString(
                        R.string.treat_string_master
                    )

                    model.category?.lowercase()
                        ?.contains("legend") == true -> mContext.getString(
                        R.string.treat_string_legend
                    )

                    else -> null
                }

                if (offerTag != null) {
                    offerTag.apply {
                        binding.offerTag.text = this
                        // An empty resource string hides the tag. INVISIBLE keeps its layout space
                        // so the cards stay aligned.
                        binding.offerTag.visibility =
                            if (this.isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                } else binding.offerTag.visibility = View.INVISIBLE
            }
        }

        fun onPurchaseButtonClick() {
            // A click that comes too soon after the previous one is ignored.
            if (Utils.isRapidClick()) return

            // getOrNull makes NO_POSITION (-1), or a position past the end of a changed list, fall
            // through to false and the error message.
            val isDataSetPresent = offers?.getOrNull(bindingAdapterPosition)?.run {
                val kochovaDataModel = KochovaDataModel(
                    OffersFragment.offersTag,
                    "Treat_Upgrade_Offer",
                    validityText.toString(),
                    planId ?: ""
                )
                mContext?.let {
                    val bundle = Bundle().apply {
                        putString("COMING_TO", "PURCHASE_ELITE_OFFERS")
                        putBoolean(
                            "SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY",
                            shouldPurchaseThroughRechargeOnly
                        )
                        // this@run is the tapped Offer itself, passed as a Parcelable.
                        putParcelable("PURCHASE_PARAMETERS", this@run)
                        putParcelable("KOCHOVA_DATA_MODEL", kochovaDataModel)
                    }

                    it.startActivityWithBundle(ConfirmPurchaseActivity::class.java, bundle)
                    return@run true
                }
                return@run false
            } ?: false

            // Shown when no offer was found at the clicked position.
            if (!isDataSetPresent) mContext.showMessage(mContext.getString(R.string.something_went_wrong))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UpgradePackViewHolder -> {
                // Holders of any other type and positions out of range are left unbound.
                offers?.getOrNull(position)?.run { holder.bind(this) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpgradePackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }

}
