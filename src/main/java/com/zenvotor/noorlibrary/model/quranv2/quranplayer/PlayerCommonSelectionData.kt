package com.zenvotor.noorlibrary.model.quranv2.quranplayer

import androidx.annotation.Keep

/** A row of a pick-one list (a font, a reciter, a translation): its label, image and whether it is picked. */
@Keep
data class PlayerCommonSelectionData(
    val title: String? = null,
    val imageurl: String? = null,
    val text: String? = null,
    val language: String? = null,
    val id: Int = 0,
    val isSelected: Boolean = false
)
