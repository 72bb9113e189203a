/*
 * Request body that names a pack by packageId, offeringId and purchaseSeq, with one SharedData
 * entry for each member who receives a share.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only packageId may be null; offeringId, purchaseSeq and members must be present, though members
 * may be an empty list.
 */
@Serializable
@Parcelize
data class SharePackRequest(
    @SerializedName("packageId") val packageId : Int?,
    @SerializedName("offeringId") val offeringId : String,
    @SerializedName("purchaseSeq") val purchaseSeq : String,
    @SerializedName("members") val members : List<SharedData>
): Parcelable
