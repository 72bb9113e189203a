/*
 * Binds a fixed list of payment details to two-line platform rows, with the number on top. The
 * isSuccessful flag, fixed at construction, decides for every row whether the second line shows an
 * amount or a message.
 */
package net.solroza.airtelsc.ui.recharge_payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.ui.recharge_payment.amount.PaymentDetail

/**
 * The recharge result lists: one row per number with its amount; rows of the failed list show
 * the gateway's message under the number instead.
 */
class PaymentResultAdapter(
    private val isSuccessful: Boolean,
    private val paymentDetails: List<PaymentDetail>
) : RecyclerView.Adapter<PaymentResultAdapter.ResultViewHolder>() {

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two lines of simple_list_item_2.
         */
        val number: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = paymentDetails[position]
        holder.number.text = item.key
        // The Double prints in Kotlin's default form, so 50.0 shows as "৳ 50.0".
        holder.detail.text = if (isSuccessful) "৳ ${item.amount}" else item.message
    }

    override fun getItemCount() = paymentDetails.size
}
