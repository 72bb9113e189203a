package com.zenvotor.noorlibrary.model.common.subcatcardlist

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A sub-category's content card: its title and its parts (text, Arabic, pronunciation, reference). */
@Keep
@Parcelize
data class Data(
    val id: Int? = null,
    val title: String? = null,
    val details: List<Detail>? = null,
    val reference: String? = null,
    val imageurl1: String? = null,
    val type: String? = null,
    /** The card's description (online haat cards). */
    val Text: String? = null
) : Serializable, Parcelable

/** One part of a content card. */
@Keep
@Parcelize
data class Detail(
    val title: String = "",
    val text: String = "",
    val textInArabic: String = "",
    val pronunciation: String = "",
    val reference: String = ""
) : Serializable, Parcelable
