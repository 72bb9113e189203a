/*
 * Maps the server's list of juz. It holds an optional list of juz entries and a message, and every
 * field is nullable with a null default.
 */
package com.zenvotor.noorlibrary.model.quranv2.juz

import androidx.annotation.Keep

/** The 30 juz (paras) of the Quran. */
@Keep
data class JuzResponse(
    val `data`: List<Data>? = null,
    val message: String? = null
) {
    @Keep
    data class Data(
        val id: Int? = null,
        val juzNumber: Int? = null,
        val name: String? = null,
        val firstVerseKey: String? = null
    )
}
