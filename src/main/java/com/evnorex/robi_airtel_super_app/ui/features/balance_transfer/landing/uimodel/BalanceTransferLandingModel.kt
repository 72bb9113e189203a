/*
 * Wraps a mutable list of balance transfer entries so it can be passed as an Android Parcelable or
 * encoded with kotlinx serialization.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class BalanceTransferLandingModel (
    val items: ArrayList<BalanceTransferLandingModelItem>
) : Parcelable
