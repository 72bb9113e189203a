package com.zenvotor.noorlibrary.model.umrah_hajj

import androidx.annotation.Keep
import java.io.Serializable

/** An Umrah/Hajj package on offer: name, heading, description, price and booking money. */
@Keep
data class UmrahHajjData(
    val umrahPackageId: Int? = null,
    val packageName: String? = null,
    val subHeading: String? = null,
    val packageDescription: String? = null,
    val packagePrice: String? = null,
    val bookingMoney: String? = null,
    val image: String? = null
) : Serializable
