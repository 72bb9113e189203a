/*
 * Shows the bill summaries of the BillHistoryModel given at construction, one row per bill with
 * its date and formatted amount. A tap on the download icon passes that row's position to the
 * download callback.
 */
package net.solroza.airtelsc.ui.pay_bill.bill_history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemBillHistoryBinding
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.BillHistoryModel

/** The postpaid bills of BillHistoryModel, one row each; the download icon reports the row's position. */
class BillHistoryAdapter(
    private val model: BillHistoryModel,
    private val context: Context,
    private val onDownloadClick: (Int) -> Unit
) : RecyclerView.Adapter<BillHistoryAdapter.BillViewHolder>() {

    /**
     * This is a getter, so each access reads the model again. A null embedded part or a null bill
     * list counts as no bills.
     */
    private val bills get() = model.embedded?.billSummary.orEmpty()

    class BillViewHolder(val binding: ItemBillHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BillViewHolder(ItemBillHistoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = bills.size

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = bills[position]
        holder.binding.tvBillDate.text = bill.billDate
        // A missing amount becomes an empty string before formatAmount runs.
        holder.binding.tvBillAmount.text = "\u09f3" + bill.billAmount.orEmpty().formatAmount()
        // The position is read at tap time, not at bind, so it follows moves. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.binding.btnDownload.setOnClickListener { onDownloadClick(holder.bindingAdapterPosition) }
    }
}
