/*
 * Suspend wrapper that forwards to the view model's family member status load, so other landing
 * helpers can call it directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

internal suspend fun getFamilyMemberStatus(viewModel: MyFamilyViewModel) {
    viewModel.getFamilyMemberStatus()
}
