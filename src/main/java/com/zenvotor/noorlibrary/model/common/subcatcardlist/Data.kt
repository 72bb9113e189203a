package com.zenvotor.noorlibrary.model.common.subcatcardlist

import androidx.annotation.Keep
import java.io.Serializable

/** A sub-category's content card. */
@Keep
data class Data(
    val id: Int? = null,
    val title: String? = null,
    val details: String? = null,
    val reference: String? = null,
    val imageurl1: String? = null,
    val type: String? = null
) : Serializable
