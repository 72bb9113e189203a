/*
 * One member's photo URI and number, either possibly null; parcelable and serializable for
 * SharedPackUiModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserData(
    val photoUri: String?, val number: String?
) : Parcelable
