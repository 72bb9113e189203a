package com.zenvotor.noorlibrary.model.quranv2.ayat

import androidx.annotation.Keep

/** A page of ayats (of a surah or a juz). */
@Keep
data class AyatResponse(
    val `data`: Data? = null,
    val message: String? = null
)

/** The page's ayats with the reciters (qaris) and translators they come with. */
@Keep
data class Data(
    val ayaths: List<Ayath> = emptyList(),
    val qaris: List<Qari> = emptyList(),
    val translators: List<Translator> = emptyList()
)

/** One ayat in Arabic (IndoPak, Uthmani or the custom script), Bangla transliteration, translations and recitation. */
@Keep
data class Ayath(
    val id: Int = 0,
    val surahId: Int = 0,
    val verseId: Int = 0,
    val verseKey: String = "",
    val arabic_indopak: String = "",
    val arabic_uthmani: String = "",
    val arabic_Custom: String = "",
    val transliteration_bn: String = "",
    val translations: List<Translation> = emptyList(),
    val audioUrl: String = ""
)

@Keep
data class Translation(
    val translatorId: Int = 0,
    val translation: String = ""
)

@Keep
data class Qari(
    val id: Int = 0,
    val name: String = "",
    val imageurl: String? = null
)

@Keep
data class Translator(
    val id: Int = 0,
    val title: String = "",
    val text: String = "",
    val language: String = ""
)
