package com.zenvotor.noorlibrary.callbacks

/** A page that shows Arabic text (ayaths) and lets the reader pick its font. */
interface AyathCallBack {
    fun showArabicFontDialog()
}

/** A page that hosts the pages of its content items (a Qurbani item's steps); the step pages find it as the page on screen. */
interface DataCallBack
