/*
 * Two pack-list adapters that share one row layout and PackViewHolder. The holder fills the title,
 * the price with the currency sign for a payment mode, and the validity. MobileBlPackListRVAdapter
 * hides all three pay buttons and reports a tap on the whole row to the activity.
 * KMobileBlPackListRVAdapter shows only the buttons matching each pack's payment_mode and reports
 * the chosen mode together with the pack to its listener.
 */
package com.elvotec.bingemini.screen.subscription

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.ActiveSubscription
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.PaymentMode

class PackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = ViewCompat.requireViewById(itemView, R.id.package_title)
    val price: TextView = ViewCompat.requireViewById(itemView, R.id.tvprice)
    val validity: TextView = ViewCompat.requireViewById(itemView, R.id.validityTv)
    val mobileBalanceBtn: Button = ViewCompat.requireViewById(itemView, R.id.payMobileBalanceBtn)
    val onlineBtn: Button = ViewCompat.requireViewById(itemView, R.id.payOnlineBtn)
    val bkashBtn: Button = ViewCompat.requireViewById(itemView, R.id.payBkashBtn)

    /**
     * The currency sign is looked up from paymentMode, then a space, then display_amount.
     */
    fun bind(context: Context, pack: ActiveSubscription, paymentMode: String?) {
        title.text = pack.title
        price.text = AppUtils.getCountryCurrencySign(context, paymentMode) + " " + pack.display_amount
        // 1 gives "1 day" and 30 gives "30 days"; 0 or less also takes the singular string.
        validity.text = pack.no_of_validity_days.toString() + " " +
            context.getString(if (pack.no_of_validity_days > 1) R.string.days else R.string.day)
    }
}

/** The packs payable in one mode; a tap on a pack picks it. */
class MobileBlPackListRVAdapter(
    private val packs: ArrayList<ActiveSubscription>,
    private val activity: SubscriptionPackListActivity,
    private val paymentMode: String
) : RecyclerView.Adapter<PackViewHolder>() {

    override fun getItemCount(): Int = packs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder =
        PackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_binge_pack, parent, false))

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]
        holder.bind(activity, pack, paymentMode)
        // Every pay button is hidden in every row; this list's mode is fixed per adapter and a
        // pack is picked by tapping the row.
        holder.mobileBalanceBtn.visibility = View.GONE
        holder.onlineBtn.visibility = View.GONE
        holder.bkashBtn.visibility = View.GONE
        // adapterPosition is read at tap time, so it follows list changes; it is -1 once the row
        // is no longer bound.
        holder.itemView.setOnClickListener { activity.onRVItemClick(holder.adapterPosition, pack) }
    }
}

/** All packs on offer, each with a button per payment mode it can be paid in. */
class KMobileBlPackListRVAdapter(
    private val mAppContext: Context,
    private val mListener: OnRecyclerViewItemClick,
    private val customer: String,
    private val mSubList: ArrayList<ActiveSubscription>,
    private val mSelectedPlatCode: String,
    private val isKmobilePackage: Boolean
) : RecyclerView.Adapter<PackViewHolder>() {

    override fun getItemCount(): Int = mSubList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder =
        PackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_binge_pack, parent, false))

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = mSubList[position]
        // Here the pack's own payment_mode picks the currency sign.
        holder.bind(mAppContext, pack, pack.payment_mode)
        bindMode(holder.mobileBalanceBtn, pack, PaymentMode.MOBILE_BALANCE.mode)
        bindMode(holder.onlineBtn, pack, PaymentMode.ONLINE.mode)
        bindMode(holder.bkashBtn, pack, PaymentMode.BKASH.mode)
    }

    /** A pack whose mode is "all" (or unset) can be paid in every mode. */
    private fun bindMode(button: Button, pack: ActiveSubscription, mode: String) {
        val mine = pack.payment_mode
        // Compared ignoring case: null, empty or "All" shows the button; a value equal to this
        // button's mode shows it; anything else hides it.
        button.visibility = if (mine.isNullOrEmpty() || mine.equals("all", true) || mine.equals(mode, true)) View.VISIBLE else View.GONE
        // Reports the button's mode, not the pack's, so for an "all" pack the tapped mode is
        // passed on.
        button.setOnClickListener { mListener.onPaymentModeSelected(mode, pack) }
    }
}
