package com.zenvotor.noorlibrary.model.dashboard

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** One item of a patch: a content card, surah (name mText, meaning, ayat count eCount), video or link. */
@Keep
@Parcelize
data class Item(
    val id: String? = null,
    val surahId: Int = 0,
    val arabicText: String? = null,
    val contentType: String? = null,
    val featureTitle: String? = null,
    val featureSize: String? = null,
    val itemTitle: String? = null,
    val itemSubTitle: String? = null,
    val itemMidContent: String? = null,
    val itemBtnText: String? = null,
    val imageurl1: String? = null,
    val contentBaseUrl: String? = null,
    val isVideo: Boolean = false,
    val isLive: Boolean = false,
    val mText: String? = null,
    val meaning: String? = null,
    val eCount: Int = 0
) : Serializable, Parcelable
