package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data

/** What a Qurbani content card asks of its page: its copy options, and that it was opened or closed. */
interface ContentCallback {
    fun showCopyOptions(data: Data)

    fun onItemExpandChanged(absoluteAdapterPosition: Int, isExpanded: Boolean)
}
