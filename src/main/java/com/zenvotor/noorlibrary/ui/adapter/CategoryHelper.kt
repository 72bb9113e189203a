package com.zenvotor.noorlibrary.ui.adapter

import android.content.Context
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.R

/**
 * The category a menu entry or billboard names, by its shown title: the id is the name of the page
 * that shows the category (the "page" DetailsActivity opens). A title of no known category gives null.
 */
object CategoryHelper {
    private val pages = listOf(
        R.string.cat_quran to Noor.PAGE_QURAN,
        R.string.cat_prayer_time to "Prayer Time",
        R.string.cat_prayer_learning to "Prayer Learning",
        R.string.cat_zakat to "Jakat New Calculation",
        R.string.cat_qurbani to "Qurbani",
        R.string.cat_hadith to "Hadith",
        R.string.cat_hajj to "Hajj and Umrah",
        R.string.cat_islamic_event to "Islamic Event",
        R.string.cat_roja to Noor.PAGE_RAMADAN,
        R.string.cat_umrah_details to "Umrah Hajj",
    )

    /** The shown titles of the categories, as the home lists them. */
    fun titles(context: Context): List<String> = pages.map { context.getString(it.first) }

    fun resolveTitle(title: String, context: Context): String? = pages.firstOrNull { (titleRes, page) ->
        title.equals(context.getString(titleRes), ignoreCase = true) || title.equals(page, ignoreCase = true)
    }?.second
}
