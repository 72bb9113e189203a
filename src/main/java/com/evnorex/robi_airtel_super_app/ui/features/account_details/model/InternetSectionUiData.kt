/*
 * Parcelable UI state that pairs one section header with a list of internet pack items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class InternetSectionUiData(
    val header: BalanceSectionHeaderUiData,
    val packs: List<InternetPackItemUiData>
) : Parcelable
