/*
 * Binds the retry action on the consumer so that running it refreshes the balance through the view
 * model's repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

fun PurchaseFailedContent3_1(
    consumer: AutoUserActionConsumer<Unit>,
    viewModel: BalanceViewModel,
){
    consumer.bindAction(
        action = { viewModel.repository.refreshBalance() },
    )
}
