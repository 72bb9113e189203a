package com.evnorex.robi_airtel_super_app.data.api.dto.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** An add-on bought with a pack; no caller builds one yet. */
@Serializable
@Parcelize
class AddonRequest : Parcelable
