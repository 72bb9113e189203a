// Stand-in for Google Pay (com.google.android.gms:play-services-wallet): not served by the registry; a plain
// stand-in: the device is not ready to pay and every payment ends cancelled (unpaid), unless a
// test sets readyToPay / paidPaymentDataJson itself.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient(val context: Context) {

    /** What isReadyToPay answers; false unless a test sets it. */
    @Volatile
    var readyToPay: Boolean = false

    /** The PaymentData JSON a payment returns; null (cancelled) unless a test sets it. */
    @Volatile
    var paidPaymentDataJson: String? = null

    /** Requests seen, in order (their JSON). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> {
        requests.add(request.toJson())
        return Tasks.forResult(readyToPay)
    }

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        requests.add(request.toJson())
        val paid = paidPaymentDataJson
        return if (paid != null) {
            Tasks.forResult(PaymentData.fromJson(paid))
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "Payment cancelled")))
        }
    }
}
