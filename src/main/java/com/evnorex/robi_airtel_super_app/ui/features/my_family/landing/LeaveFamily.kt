/*
 * Calls the repository's leaveFamily with the parent contact's number and, when a response comes
 * back, hides the opt-out popup and pops the back stack; the response or null is returned.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.LeaveFamilyResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

suspend fun leaveFamily(
    parent: State<Contact?>,
    model: MyFamilyViewModel,
    navController: NavHostController,
    isOptOutFromFamilyPopUpVisible: MutableState<Boolean>
): LeaveFamilyResponse? {
    // A null parent or number skips the repository call, so the popup stays open and nothing
    // navigates.
    val result = parent.value?.number?.let { model.repository.leaveFamily(it) }
    result?.let {
        isOptOutFromFamilyPopUpVisible.value = false
        navController.popBackStack()
    }
    return result
}
