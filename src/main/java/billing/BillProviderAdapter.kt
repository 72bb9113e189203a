/*
 * Shows a fixed list of bill providers as padded text rows. It holds no listener: a tap posts a
 * BillProviderEvent on the default EventBus. The screen must be registered with that bus to react.
 */
package billing

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.ui.utility_bill.BillProviderEvent
import org.greenrobot.eventbus.EventBus

/** The utilities as rows; a tap posts a BillProviderEvent, which the utility-bill screen handles. */
class BillProviderAdapter(private val providers: List<BillProvider>) : RecyclerView.Adapter<BillProviderAdapter.ProviderHolder>() {

    class ProviderHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderHolder {
        /**
         * 16 dp in pixels, for example 32 px on every side at density 2.0.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val row = TextView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ProviderHolder(row)
    }

    override fun onBindViewHolder(holder: ProviderHolder, position: Int) {
        val provider = providers[position]
        holder.nameView.text = provider.name
        // The event carries the whole provider, including isAvailable, so the receiver can decide
        // what to do with it.
        holder.nameView.setOnClickListener { EventBus.getDefault().post(BillProviderEvent(provider)) }
    }

    override fun getItemCount() = providers.size
}
