// Stand-in for Google Pay (com.google.android.gms:play-services-wallet): not served by the registry; the payment
// task is already finished when launched, so its result is handed back at once; a result coming
// back from an activity is cancelled unless it carries PaymentData JSON under "paymentData".
package com.google.android.gms.wallet.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

object TaskResultContracts {

    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>>? {
            if (!input.isComplete) return null
            val result: ApiTaskResult<PaymentData> = when {
                input.isSuccessful -> ApiTaskResult(input.result, Status.RESULT_SUCCESS)
                input.isCanceled -> ApiTaskResult(null, Status.RESULT_CANCELED)
                else -> ApiTaskResult<PaymentData>(null, (input.exception as? ApiException)?.status
                    ?: Status(CommonStatusCodes.INTERNAL_ERROR, input.exception?.message))
            }
            return SynchronousResult(result)
        }

        override fun createIntent(context: Context, input: Task<PaymentData>): Intent =
            Intent(ACTION_RESOLVE).setPackage(context.packageName)

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> {
            val json = intent?.getStringExtra(EXTRA_PAYMENT_DATA)
            return if (resultCode == Activity.RESULT_OK && json != null) {
                ApiTaskResult(PaymentData.fromJson(json), Status.RESULT_SUCCESS)
            } else {
                ApiTaskResult(null, Status(CommonStatusCodes.CANCELED, "Payment cancelled"))
            }
        }
    }

    const val ACTION_RESOLVE = "com.google.android.gms.wallet.RESOLVE_PAYMENT"
    const val EXTRA_PAYMENT_DATA = "paymentData"
}
