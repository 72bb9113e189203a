/*
 * Sends the member list to the repository to create or extend a family, then on a non-null
 * response opens the family detail screen as a non-parent, and returns the response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyCreation0rAdditionResponse
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

suspend fun requestFamilyCreation(
    model: MyFamilyViewModel,
    members: List<String>,
    navController: NavHostController
): FamilyCreation0rAdditionResponse? {
    val result = model.repository.createOrAddFamilyMembers(members)
    result?.let {
        // The status argument takes the response message, with a null message passed as an empty
        // string.
        navController.navigate(
            MyFamilyRoute.MyFamilyDetailRoute(
                isParent = false,
                status = it.message ?: ""
            )
        )
    }
    return result
}
