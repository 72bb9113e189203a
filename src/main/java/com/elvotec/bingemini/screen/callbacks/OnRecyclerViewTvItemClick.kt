package com.elvotec.bingemini.screen.callbacks

/** Taps on the items of a TV/sports list. */
interface OnRecyclerViewTvItemClick {
    fun <T> onCategoryChipsItemClick(position: Int, item: T) {}
}
