/*
 * Shows an account's bills as padded text rows and fills in each bill's total lazily. The first
 * bind of a row calls loadBillDetails with that row's position. The caller later hands the answer
 * back through updateBillDetails with the same position, which stores it and redraws the row with
 * the total. Taps do nothing until details for the row have arrived.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew
import net.solroza.airtelsc.model.robicash.bpdb.BillListFromAccountNumber

/**
 * The bills of an account (utility-bill list screen). A row asks for its bill's details when first
 * shown (account, bill number, PIN, provider, row); once they are in, a tap opens them.
 */
class UtilityBillListAdapter(
    billListResponse: BillListFromAccountNumber,
    private val acc_no: String,
    private val pin: String,
    private val provider: String,
    private val loadBillDetails: (String, String, String, String, Int) -> Unit,
    private val onItemClick: (BillDetailsNew, String, String) -> Unit
) : RecyclerView.Adapter<UtilityBillListAdapter.BillHolder>() {

    class BillHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val bills = billListResponse.data
    /**
     * Fetched details keyed by row position; they line up with bills only while that list keeps
     * its order.
     */
    private val details = HashMap<Int, BillDetailsNew>()
    /**
     * Positions already requested. HashSet.add returns false on a repeat, so a row scrolled back
     * into view is not requested again, even while its answer is still pending.
     */
    private val requested = HashSet<Int>()

    fun updateBillDetails(position: Int, billDetails: BillDetailsNew) {
        details[position] = billDetails
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val row = TextView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BillHolder(row)
    }

    override fun onBindViewHolder(holder: BillHolder, position: Int) {
        val bill = bills[position]
        val total = details[position]?.billDetails?.total
        // Before details arrive the row shows only the bill text; afterwards the total follows it
        // with the taka sign.
        holder.textView.text = if (total == null) bill.text else "${bill.text}  ৳$total"
        if (requested.add(position)) loadBillDetails(acc_no, bill.value, pin, provider, position)
        holder.textView.setOnClickListener {
            // The position is looked up at tap time. A row without details yet, or a tap on a
            // detached view (NO_POSITION), finds nothing and does nothing.
            details[holder.bindingAdapterPosition]?.let { onItemClick(it, acc_no, provider) }
        }
    }

    override fun getItemCount() = bills.size
}
