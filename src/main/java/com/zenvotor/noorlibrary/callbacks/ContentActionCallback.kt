package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data

/** What a content card asks of its page: its options menu, and that it was opened or closed. */
interface ContentActionCallback {
    fun showOptionsMenu(data: Data)

    fun onItemExpandChanged(position: Int, isExpand: Boolean)
}
