/*
 * Deletes the given family member numbers through the repository and always hides the delete
 * popup. It reloads family member status only when the deletion returned a response, then hands
 * that response back to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.AddOrDeleteMemberSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

internal suspend fun deleteMembersAndRefresh(viewModel: MyFamilyViewModel, numbers: List<String>, isContactDeletePopUpVisible: MutableState<Boolean>): AddOrDeleteMemberSuccessResponse? {
        val response = viewModel.repository.deleteFamilyMember(numbers)
        // The popup closes before the null check, so it also closes when the deletion returns
        // nothing.
        isContactDeletePopUpVisible.value = false
        // Refresh family status after deletion
        response?.let {
            // A null response skips this reload.
            viewModel.getFamilyMemberStatus()
        }
    return response
}
