/*
 * Carries a shared pack's display values, each already a formatted string, together with its
 * members.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require UserData to be Serializable and Parcelable as well.
 */
@Serializable
@Parcelize
data class SharedPackUiModel(
    val title: String,
    val validity: String,
    val applicablePerson: String,
    val price: String,
    val internet: String,
    val voice: String,
    val sms: String,
    val members: List<UserData>
) : Parcelable
