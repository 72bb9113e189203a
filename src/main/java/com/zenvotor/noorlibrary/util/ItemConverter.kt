package com.zenvotor.noorlibrary.util

import android.content.Context
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData

/** The Arabic fonts the content can be drawn in (ids as ContentSetting.arabicFont) and the PDF page styles, as pick-list rows. */
object ItemConverter {
    data class Font(val fontid: String, val fontname: String)

    fun fontList(context: Context): List<Font> = listOf(Font("1", "IndoPak"), Font("2", "Uthmani"))

    fun loadFonts(context: Context): List<Font> = fontList(context)

    fun share(context: Context, text: String) = shareText(context, text)

    /** The ways a PDF book's pages can be shown (ids as PdfSetting.pageViewStyle). */
    fun getPageStyles(): List<Font> =
        listOf(Font("1", "Page by page, sideways"), Font("2", "Continuous, downwards"), Font("3", "Page by page, downwards"))

    fun toSelectionData(font: Font): PlayerCommonSelectionData =
        PlayerCommonSelectionData(title = font.fontname, id = font.fontid.toInt())
}
