package com.zenvotor.noorlibrary.model.common

import androidx.annotation.Keep

/** One entry of an options dialog: what it does (type), its icon and its label. */
@Keep
data class OptionList(
    val type: String,
    val icon: Int,
    val title: String
)
