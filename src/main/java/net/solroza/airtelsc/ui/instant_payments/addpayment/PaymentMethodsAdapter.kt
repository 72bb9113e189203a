/*
 * Lists the wallets that can be linked in the platform's one-line rows and maps a tapped row's
 * type key to a PaymentThrough value for the listener. submitList replaces the contents of the
 * adapter's own list and redraws all rows.
 */
package net.solroza.airtelsc.ui.instant_payments.addpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough

/** The wallets that can be linked, one row each (icon and name); a tap reports the wallet. */
class PaymentMethodsAdapter : RecyclerView.Adapter<PaymentMethodsAdapter.MethodViewHolder>() {

    private val items = arrayListOf<PaymentMethodItem>()
    private var listener: PaymentSelectionListener? = null

    class MethodViewHolder(val row: TextView) : RecyclerView.ViewHolder(row)

    fun submitList(list: List<PaymentMethodItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun listener(listener: PaymentSelectionListener) {
        this.listener = listener
    }

    /**
     * The root of the platform simple_list_item_1 layout is a TextView, which is why the inflated
     * view can be cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MethodViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val item = items[position]
        holder.row.setText(item.nameId)
        holder.row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0)
        holder.row.setOnClickListener {
            // Only "bkash" and "nagad" map to a PaymentThrough; any other type key, or a missing
            // listener, makes the tap do nothing.
            when (item.type) {
                "bkash" -> listener?.onPaymentSelected(PaymentThrough.BKash)
                "nagad" -> listener?.onPaymentSelected(PaymentThrough.Nagad)
            }
        }
    }

    override fun getItemCount() = items.size
}
