package com.zenvotor.noorlibrary.model.common

import androidx.annotation.Keep

/** How a PDF book is shown: the page view style (its option id). */
@Keep
data class PdfSetting(
    var pageViewStyle: Int = 1
)
