/*
 * Parcelable, Gson-mapped notice carrying title, button text, icon path, variant, redirect target,
 * offer type, link, popup texts and an embedded payload; every field is nullable and defaults to
 * null.
 */
package net.solroza.airtelsc.model.contextual_data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import net.solroza.airtelsc.model.daily_offer.Embedded

/**
 * All fields are mutable except embedded, so callers can overwrite the texts and targets after
 * parsing; Parcelize needs Embedded to be a type it can write into a Parcel.
 */
@Parcelize
data class Notice(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("button_text")
    var buttonText: String? = null,

    @SerializedName("icon_path")
    var iconPath: String? = null,

    @SerializedName("variant")
    var variant: String? = null,

    @SerializedName("redirect_to")
    var redirectTo: String? = null,

    @SerializedName("offer_type")
    var offerType: String? = null,

    @SerializedName("_embedded")
    val embedded: Embedded? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("popup_title")
    var popupTitle: String? = null,

    @SerializedName("popup_detail")
    var popupDetail: String? = null

) : Parcelable
