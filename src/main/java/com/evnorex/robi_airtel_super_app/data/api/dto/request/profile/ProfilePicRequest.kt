/*
 * Gson request body carrying one image string, which may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.profile

import com.google.gson.annotations.SerializedName

data class ProfilePicRequest(
    @SerializedName("image") val image: String?
)
