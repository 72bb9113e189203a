/*
 * Wraps an optional billing Address for passing between screens, as a Parcelable or through
 * kotlinx serialization.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import android.os.Parcelable

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.Address

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A null address is allowed.
 */
@Parcelize
@Serializable
data class BillingAddressNavArg(
    val address: Address?
) : Parcelable
