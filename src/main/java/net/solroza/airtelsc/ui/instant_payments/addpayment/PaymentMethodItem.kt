package net.solroza.airtelsc.ui.instant_payments.addpayment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A wallet that can be linked: its type key ("bkash", "nagad"), name and icon. */
data class PaymentMethodItem(
    val type: String,
    @StringRes val nameId: Int,
    @DrawableRes val iconId: Int
)
