package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Activation block of a pack; no field of it is read by the app. */
@Parcelize
@Serializable
class PackActivation : Parcelable
