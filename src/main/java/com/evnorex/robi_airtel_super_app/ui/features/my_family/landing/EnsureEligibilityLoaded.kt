/*
 * Passes a family member status fetch to the retry consumer's bindAction only while eligibility is
 * still null. Once eligibility holds a value, the consumer is not handed the fetch again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

private suspend fun ensureEligibilityLoaded(viewModel: MyFamilyViewModel, eligibilityConsumer: AutoUserActionConsumer<Unit>) {
    if (viewModel.eligibility.value == null) {
        eligibilityConsumer.bindAction {
            getFamilyMemberStatus(viewModel)
        }
    }
}
