package com.zenvotor.noorlibrary.model.umrah_hajj

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** An Umrah/Hajj package on offer: name, description, price and the booking money to pay now. */
@Keep
@Parcelize
data class UmrahHajjData(
    val umrahPackageId: Int? = null,
    val packageName: String? = null,
    val packageDescription: PackageDescription? = null,
    val packagePrice: String? = null,
    val bookingMoney: String? = null,
    val image: String? = null
) : Parcelable {
    @Keep
    @Parcelize
    data class PackageDescription(
        val subHeading: String? = null,
        val description: String? = null,
        val includedFeatures: String? = null,
        val contactDetails: String? = null
    ) : Parcelable
}
