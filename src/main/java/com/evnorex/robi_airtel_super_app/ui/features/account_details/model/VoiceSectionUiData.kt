/*
 * Parcelable voice section pairing a header with its pack list, marked @Immutable so Compose
 * treats it as stable despite the List field.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class VoiceSectionUiData(
    val header: BalanceSectionHeaderUiData,
    val packs: List<PackItemUiData>
) : Parcelable
