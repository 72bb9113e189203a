/*
 * Shows redeemable packs in a RecyclerView and reports each tap along with whether the user has
 * enough points. updatePacks stores the given list and point balance, then sorts that same list in
 * place with the current comparator. The three sort methods swap the comparator and sort again, so
 * later updates keep the chosen order. Every change redraws the whole list. Binding and click
 * handling both read the shared packs list by adapter position, so positions follow the sorted
 * order.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.extension.formatRedeemPoints
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.utils.Utils

@SuppressLint("NotifyDataSetChanged")
class RedeemPointsAdapter(
    private val onPackSelected: ((pack: DataPackage, canRedeem: Boolean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the caller's own list rather than a copy, so sorting here also reorders the
     * caller's list. Null is allowed and shows no rows.
     */
    private var packs: MutableList<DataPackage>? = ArrayList()
    private var currentComparator: Comparator<DataPackage> = FavouriteComparator()
    private var userPoints: Int = 0

    fun updatePacks(
        packs: MutableList<DataPackage>?,
        userPoints: Int
    ) {
        this.packs = packs
        this.userPoints = userPoints
        // Every update keeps the sort order chosen last.
        packs?.sortWith(currentComparator)
        notifyDataSetChanged()
    }

    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        packs?.sortWith(currentComparator)
        notifyDataSetChanged()
    }

    fun sortByPointsAscending() {
        currentComparator = PointsAscendingComparator()
        packs?.sortWith(currentComparator)
        notifyDataSetChanged()
    }

    fun sortByPointsDescending() {
        currentComparator = PointsDescendingComparator()
        packs?.sortWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RedeemablePackViewHolder) {
            // getOrNull skips binding when the position lies past the end of a list that was
            // replaced since the last layout.
            packs?.getOrNull(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedeemablePackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return packs?.size ?: 0
    }

    inner class RedeemablePackViewHolder(private val binder: BundlePackItemBinding) :
        RecyclerView.ViewHolder(binder.root) {

        private val mContext by lazy { binder.root.context }

        init {
            binder.root.setOnClickListener { v: View -> onItemClick(v) }
        }

        private fun onItemClick(view: View) {
            // Ignores taps on a holder whose item was removed or not yet laid out, where get would
            // fail.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val dp = packs?.get(bindingAdapterPosition)
            if (dp != null) {
                onPackClick(dp)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(model: DataPackage) {
            val redeemPoints = model.redeemPoint?.formatRedeemPoints(itemView.context)

            binder.tvPackTitle.text = model.displayName ?: ""
            binder.tvPackTitle.setTypefaceStyle(700)

            binder.tvPackValidity.text = model.validityText ?: ""
            binder.tvPackPrice.text = redeemPoints
            binder.tvPackPrice.setTypefaceStyle(600)
        }

        fun onPackClick(dp: DataPackage) {
            if (Utils.isRapidClick()) return
            // A null redeemPoint counts as 0, so such a pack is always redeemable. With userPoints
            // 300, a 250-point pack gives true and a 400-point pack gives false.
            val canRedeem = userPoints >= (dp.redeemPoint ?: 0)
            onPackSelected?.invoke(dp, canRedeem)
        }

    }

}
