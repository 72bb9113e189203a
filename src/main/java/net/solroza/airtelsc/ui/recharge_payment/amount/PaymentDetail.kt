package net.solroza.airtelsc.ui.recharge_payment.amount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The result of paying for one number: the number (key), the amount, whether it went through, the gateway's message and the contact name shown for the number. */
@Parcelize
data class PaymentDetail(
    var key: String = "",
    var amount: Double = 0.0,
    var success: Boolean = false,
    var message: String = "",
    var displayName: String = ""
) : Parcelable
