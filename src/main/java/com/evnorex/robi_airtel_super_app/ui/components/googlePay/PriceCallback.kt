/*
 * Turns a price string into a Google Pay request. When merchant info is present, it binds an
 * action to the consumer. That action asks the view model for payment data and, once the task
 * finishes, hands it to the launcher through TaskCompleteListener.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.tasks.Task
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class PriceCallback(
    private val merchantInfo: MerchantInfo?,
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: GooglePayViewModel,
    private val launcher: ManagedActivityResultLauncher<Task<PaymentData>, ApiTaskResult<PaymentData>>
) : (String) -> Unit {
    override fun invoke(price: String) {
        // With null merchant info the call does nothing and no action is bound.
        merchantInfo?.let { info ->
            // The payment sheet opens once the payment-data task completes, failed or not.
            consumer.bindAction {
                // Kind 0 reaches the same launch as any other kind in TaskCompleteListener.
                viewModel.loadPaymentData2(price, info).addOnCompleteListener(TaskCompleteListener(launcher, 0))
            }
        }
    }
}
