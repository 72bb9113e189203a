/*
 * Works as a string callback. Each call binds a new EmailSubscriptionStatusCheck, built from the
 * view model, to the auto user action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel

class SubscriptionActionHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: EBillEmailSubscriptionViewModel
) : (String) -> Unit {

    override fun invoke(id: String) {
        consumer.bindAction(action = EmailSubscriptionStatusCheck(viewModel))
    }

}
