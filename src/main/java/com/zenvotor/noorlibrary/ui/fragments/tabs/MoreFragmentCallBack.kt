package com.zenvotor.noorlibrary.ui.fragments.tabs

/** The "more" menu sheet, as its rows see it: a row that was tapped closes it. */
interface MoreFragmentCallBack {
    fun dismiss()
}
