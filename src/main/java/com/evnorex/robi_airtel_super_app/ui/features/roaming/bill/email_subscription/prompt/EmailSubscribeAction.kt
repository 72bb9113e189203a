package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel

class EmailSubscribeAction(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: RoamingBillViewModel,
    private val emailState: MutableState<String>,
) : (String) -> Unit {
    /**
     * The string argument is ignored; the OTP goes to the email in emailState when
     * the bound action runs.
     */
    override fun invoke(it: String) {
        consumer.bindAction {
            viewModel.roamingBillRepository.sendOtpForActivatingEmail(emailState.value)
        }
    }
}
