/*
 * Holds the top-subscription list and lets VasTopSubscriptionItemVH draw each entry; the adapter
 * only inflates the binding and passes each item to bind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VasTopSubscriptionItemBinding
import net.solroza.airtelsc.model.vas.TopSubscription
import net.solroza.airtelsc.ui.vas.revamp.viewholder.VasTopSubscriptionItemVH

/** The VAS home's top subscriptions, one VasTopSubscriptionItemVH each; setItems replaces the list. */
class TopSubscriptionAdapter : RecyclerView.Adapter<VasTopSubscriptionItemVH>() {

    private var items: List<TopSubscription> = emptyList()

    fun setItems(items: List<TopSubscription>?) {
        // A null list shows as empty, and every call redraws all rows because no per-item diff is
        // done.
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VasTopSubscriptionItemVH(VasTopSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VasTopSubscriptionItemVH, position: Int) = holder.bind(items[position])
}
