/*
 * Lists roaming bill summaries through a ListAdapter, so callers submit whole lists and DiffUtil
 * works out which rows changed. Each bound row shows the date and the formatted amount after the
 * taka sign. The row hides the download button and passes taps to the constructor callback.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemBillHistoryBinding
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.BillHistoryModel.BillSummary

/** The roaming bills, one row each (date and amount); tapping a row hands its bill to onBillClick. */
class BillHistoryAdapter(private val onBillClick: (BillSummary) -> Unit) :
    ListAdapter<BillSummary, BillHistoryAdapter.BillViewHolder>(Diff) {

    class BillViewHolder(val binding: ItemBillHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by bill number, and a matched row is rebound only when data-class equality
     * of the summary differs.
     */
    private object Diff : DiffUtil.ItemCallback<BillSummary>() {
        override fun areItemsTheSame(oldItem: BillSummary, newItem: BillSummary) = oldItem.billNumber == newItem.billNumber
        override fun areContentsTheSame(oldItem: BillSummary, newItem: BillSummary) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BillViewHolder(ItemBillHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = getItem(position)
        holder.binding.tvBillDate.text = bill.billDate
        holder.binding.tvBillAmount.text = "\u09f3" + bill.billAmount.orEmpty().formatAmount()
        // Roaming bills open their details; there is no download here.
        holder.binding.btnDownload.visibility = View.GONE
        // The lambda captures this bind's bill, so a recycled row reports the summary it currently
        // shows.
        holder.binding.root.setOnClickListener { onBillClick(bill) }
    }
}
