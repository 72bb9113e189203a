package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Points breakdown of a purchase; no field of it is read by the app. */
@Serializable
@Parcelize
class PointBreakDownResponse : Parcelable
