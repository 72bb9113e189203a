package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data

/** A page of content cards: a card's options were asked for (then one picked), or a card opened/closed. */
interface ItemActionCallback : common.OptionSelectCallback {
    fun showItemOptions(getdata: Data)

    fun onItemExpandedChanged(absoluteAdapterPosition: Int, isExpanded: Boolean)
}
