/*
 * A page of Islamic books, each with a cover and a PDF.
 */
package com.zenvotor.noorlibrary.model.islamicbook

import androidx.annotation.Keep

/** A page of Islamic books (PDF). */
@Keep
data class IslamicBookResponse(
    val `data`: List<Data>? = null,
    val message: String? = null
) {
    /**
     * Every field may be null, including pdfUrl, so readers check it before opening a book.
     */
    @Keep
    data class Data(
        val id: Int? = null,
        val title: String? = null,
        val author: String? = null,
        val imageUrl: String? = null,
        val pdfUrl: String? = null
    )
}
