package com.zenvotor.noorlibrary.model.roza

import androidx.annotation.Keep

/** Sehri and iftar times of one day. */
@Keep
data class IfterAndSehriTime(
    val date: String? = null,
    val sehri: String? = null,
    val iftar: String? = null
)
