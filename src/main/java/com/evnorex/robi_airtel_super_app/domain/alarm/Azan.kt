package com.evnorex.robi_airtel_super_app.domain.alarm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data class representing an Azan (prayer) with its type and scheduled time.
 *
 * @property id Identifier of the Azan. See [AzanId].
 * @property type The type of Azan. See [AzanType].
 * @property time The scheduled time as [Time].
 */
@Parcelize
@Serializable
data class Azan(
    val id: AzanId,
    val type: AzanType,
    val time: Time
) : Parcelable
