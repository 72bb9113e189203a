package com.zenvotor.noorlibrary.model.common

import androidx.annotation.Keep

/** How content text is shown: the Arabic font (its option id) and the text sizes. */
@Keep
data class ContentSetting(
    var arabicFont: Int = 1,
    var arabicFontSize: Float = 40f,
    var banglaFontSize: Float = 20f
)
