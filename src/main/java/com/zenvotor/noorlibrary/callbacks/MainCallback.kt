package com.zenvotor.noorlibrary.callbacks

/** The home screen: opens a category page, tells the user something, gives its accent colour. */
interface MainCallback {
    fun openCategory(categoryId: String)

    fun showMessage(message: String)

    fun getColor(): Int

    /** Opens a page by name (e.g. "HadithPreview" for a chapter of a hadith book). */
    fun navigate(page: String, hadithID: Int = 0, sunnahID: Int = 0, chapterName: String? = null)
}
