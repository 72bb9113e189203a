/*
 * Holds the list of hadith books, each with its id, name and hadith count.
 */
package com.zenvotor.noorlibrary.model.hadith

import androidx.annotation.Keep

/** The hadith collections (books). */
@Keep
data class HadithResponse(
    val `data`: List<Data>? = null,
    val message: String? = null
) {
    @Keep
    data class Data(
        val id: Int? = null,
        val name: String? = null,
        val totalHadith: Int? = null
    )
}
