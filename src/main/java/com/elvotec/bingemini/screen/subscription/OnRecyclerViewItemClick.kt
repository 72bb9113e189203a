package com.elvotec.bingemini.screen.subscription

/** Taps on a pack list: the pack itself, or one of its payment modes. */
interface OnRecyclerViewItemClick {
    fun <T> onRVItemClick(itemPosition: Int, obj: T) {}

    fun <T> onPaymentModeSelected(selectedPaymentMode: String, obj: T) {}
}
