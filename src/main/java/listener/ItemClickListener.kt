package listener

import com.zenvotor.noorlibrary.model.dashboard.Item

/** A list of patch items (talks, videos): an item was tapped. */
interface ItemClickListener {
    fun onItemClick(item: Item)
}
