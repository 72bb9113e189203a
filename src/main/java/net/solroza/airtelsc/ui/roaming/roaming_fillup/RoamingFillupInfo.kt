package net.solroza.airtelsc.ui.roaming.roaming_fillup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The roamer's form from the fill-up screen, passed to the top-up screen as
 * "ROAMING_FILLUP_EXTRA".
 */
@Parcelize
data class RoamingFillupInfo(
    val roamerName: String?,
    val expiryDate: String?,
    val nationality: String?,
    val roamerEmail: String?
) : Parcelable
