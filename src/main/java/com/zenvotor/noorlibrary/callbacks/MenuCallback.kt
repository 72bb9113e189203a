package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.dashboard.Item

/** A patch item was tapped: its page tag and the item. */
interface MenuCallback {
    fun onPageTagClicked(pageTag: String, model: Item?)
}
