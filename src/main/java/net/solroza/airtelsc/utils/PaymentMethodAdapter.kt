/*
 * Shows the payment methods of the current paymentOption as a single-choice list. Setting the
 * option rebuilds the list and clears the choice. A row tap records the choice, redraws every row
 * and reports it to the listener. A tap made before a listener is set is stored but not reported.
 */
package net.solroza.airtelsc.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The payment methods of one payment option (for PortWallet: bank, card and mobile banking) as
 * single-choice rows; the chosen one goes to the listener.
 */
class PaymentMethodAdapter(
    private val context: Context
) : RecyclerView.Adapter<PaymentMethodAdapter.MethodViewHolder>() {

    private var methods: List<PaymentMethodId> = emptyList()
    /**
     * At most one method is checked. Null means none is checked, which is the state after each
     * option change.
     */
    private var selected: PaymentMethodId? = null
    private var listener: ((PaymentMethodId) -> Unit)? = null

    var paymentOption: PaymentOption? = null
        set(value) {
            field = value
            methods = when (value) {
                PaymentOption.portWallet -> listOf(
                    PaymentMethodId.portWalletBank,
                    PaymentMethodId.postWalletDebitCreditCard,
                    PaymentMethodId.portWalletMobileBanking
                )
                PaymentOption.bKash -> listOf(PaymentMethodId.bKash)
                PaymentOption.nagad -> listOf(PaymentMethodId.nagad)
                PaymentOption.robiCash -> listOf(PaymentMethodId.robiCash)
                // A null option empties the list, so no rows show.
                null -> emptyList()
            }
            selected = null
            notifyDataSetChanged()
        }

    class MethodViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    fun setOnPaymentMethodSelected(listener: (PaymentMethodId) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MethodViewHolder(
        LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val method = methods[position]
        // The row shows the enum constant's name as it stands, not a translated label.
        holder.row.text = method.name
        holder.row.isChecked = method == selected
        holder.row.setOnClickListener {
            selected = method
            // Redraws every row, so the row that was checked before is unchecked.
            notifyDataSetChanged()
            listener?.invoke(method)
        }
    }

    override fun getItemCount() = methods.size
}
