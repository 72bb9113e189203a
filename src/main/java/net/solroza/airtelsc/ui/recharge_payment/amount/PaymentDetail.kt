package net.solroza.airtelsc.ui.recharge_payment.amount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The result of paying for one number: the number (key), the amount, whether it went through and the gateway's message. */
@Parcelize
data class PaymentDetail(
    var key: String = "",
    var amount: Double = 0.0,
    var success: Boolean = false,
    var message: String = ""
) : Parcelable
