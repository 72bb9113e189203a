package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.dashboard.Item

/** A page that opens a tapped patch item (navigateToContent: by the item's content type). */
interface DashboardCallback {
    fun onItemClicked(getData: Item)

    fun navigateToContent(contentType: String, item: Item) = onItemClicked(item)
}
