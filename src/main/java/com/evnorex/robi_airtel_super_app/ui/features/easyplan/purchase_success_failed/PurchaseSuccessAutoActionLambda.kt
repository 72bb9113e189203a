/*
 * Binds an auto action that restarts the Easy Plan sequence with isReset = true. If the view model
 * is null, the action does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

class PurchaseSuccessAutoActionLambda(
    private val easyPlanAutoConsumer: AutoUserActionConsumer<Unit>,
    private val easyPlanViewModel: EasyPlanViewModel?
) {

    suspend operator fun invoke(){
        easyPlanAutoConsumer.bindAction {
            easyPlanViewModel?.startEasyPlanSequence(isReset = true)
            // The explicit Unit makes the lambda return Unit whatever the safe call yields.
            Unit
        }

    }
}
