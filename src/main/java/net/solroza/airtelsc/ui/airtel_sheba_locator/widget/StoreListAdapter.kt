/*
 * Lists care-locator stores through ListAdapter, which diffs each submitted list against the
 * previous one and updates only the rows that changed. Each row shows the store's name and
 * address, and a tap hands that row's store to onStoreClick.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.shop_locator_search_model.Store

/** The care locator's store rows (search suggestions and the list tab): name and address; a tap hands the store on. */
class StoreListAdapter(private val onStoreClick: (Store) -> Unit) :
    ListAdapter<Store, StoreListAdapter.StoreViewHolder>(StoreDiff) {

    /**
     * Passing null clears the list. The diff runs off the main thread, so rows change a moment
     * after the call.
     */
    fun updateList(stores: List<Store>?) = submitList(stores)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = getItem(position)
        holder.name.text = store.name
        holder.address.text = store.address
        // The store is captured at bind time, so a tap always reports the store the row is
        // showing.
        holder.itemView.setOnClickListener { onStoreClick(store) }
    }

    class StoreViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val address: TextView = view.findViewById(android.R.id.text2)
    }

    private object StoreDiff : DiffUtil.ItemCallback<Store>() {
        /**
         * Two stores count as the same row when their name, latitude and longitude all match. A
         * change to any other field only redraws that row through the equals check below.
         */
        override fun areItemsTheSame(oldItem: Store, newItem: Store) =
            oldItem.name == newItem.name && oldItem.latitude == newItem.latitude && oldItem.longitude == newItem.longitude
        override fun areContentsTheSame(oldItem: Store, newItem: Store) = oldItem == newItem
    }
}
