/*
 * Shows the number strings given to setNumbers, one platform text row each, and passes the tapped
 * number to the callback from the constructor.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The numbers of one contact, listed under it; a tap on a number reports that number. */
class ContactNumberAdapter(
    private val onNumberClick: (String) -> Unit
) : RecyclerView.Adapter<ContactNumberAdapter.NumberViewHolder>() {

    private var numbers: List<String> = emptyList()

    class NumberViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun setNumbers(numbers: List<String>) {
        // Keeps the caller's list itself, not a copy, and then rebinds every row.
        this.numbers = numbers
        notifyDataSetChanged()
    }

    /**
     * The cast holds because the root of simple_list_item_1 is a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NumberViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val number = numbers[position]
        holder.text.text = number
        // The number is captured at bind time. Rows are rebound after each setNumbers call, so it
        // matches the row.
        holder.text.setOnClickListener { onNumberClick(number) }
    }

    override fun getItemCount() = numbers.size
}
