package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Shell: fields are not yet known from readers. */
@Serializable
@Parcelize
class EasyScoreRedeemResponse : Parcelable
