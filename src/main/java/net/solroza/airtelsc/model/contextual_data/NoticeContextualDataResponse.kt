/*
 * Parcelable Gson response carrying a notice and a popup, both nullable.
 */
package net.solroza.airtelsc.model.contextual_data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An instance built without arguments starts with an empty Notice and no popup.
 */
@Parcelize
data class NoticeContextualDataResponse(

    @SerializedName("notice")
    var notice: Notice? = Notice(),

    @SerializedName("popup")
    var popup: Popup? = null

) : Parcelable
