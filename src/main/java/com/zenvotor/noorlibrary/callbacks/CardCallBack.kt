package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data

/** A card of a card grid (the Qurbani online haat) was tapped. */
interface CardCallBack {
    fun onDataClick(data: Data)
}
