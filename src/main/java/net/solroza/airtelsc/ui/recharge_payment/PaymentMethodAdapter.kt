/*
 * Lists a fixed set of payment methods with a check mark on at most one. A tap marks its row
 * through selectPaymentThrough and then calls the listener; the screen can also set or clear the
 * mark itself. Each change rebinds all rows, so the old mark disappears.
 */
package net.solroza.airtelsc.ui.recharge_payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.utils.RechargeScenarios

/**
 * The payment methods that need no linked account (bKash/Nagad checkout and the PortWallet
 * gateways) as single-choice rows; the chosen one goes to the listener.
 */
class PaymentMethodAdapter(
    private val context: Context,
    private val scenario: RechargeScenarios
) : RecyclerView.Adapter<PaymentMethodAdapter.MethodViewHolder>() {

    /**
     * The order here is the row order. The tokenized PaymentThrough values are not offered.
     */
    private val methods = listOf(
        PaymentThrough.BKash,
        PaymentThrough.Nagad,
        PaymentThrough.PortWallet_Bkash,
        PaymentThrough.PortWallet_Nagad,
        PaymentThrough.PortWallet_Cards
    )
    private var selected: PaymentThrough? = null
    private var listener: ((PaymentThrough) -> Unit)? = null

    class MethodViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    fun setOnPaymentMethodSelectedListener(listener: (PaymentThrough) -> Unit) {
        this.listener = listener
    }

    /**
     * A method that is not in the list is still stored, but no row is checked.
     */
    fun selectPaymentThrough(paymentThrough: PaymentThrough) {
        selected = paymentThrough
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected = null
        notifyDataSetChanged()
    }

    /**
     * The cast holds because the root of this platform layout is a CheckedTextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MethodViewHolder(
        LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val method = methods[position]
        // For example, PortWallet_Cards is shown as "PortWallet Cards".
        holder.row.text = method.name.replace('_', ' ')
        holder.row.isChecked = method == selected
        holder.row.setOnClickListener {
            // The selection is updated first, so the listener sees the new mark. Tapping the row
            // that is already checked fires the listener again.
            selectPaymentThrough(method)
            listener?.invoke(method)
        }
    }

    override fun getItemCount() = methods.size
}
