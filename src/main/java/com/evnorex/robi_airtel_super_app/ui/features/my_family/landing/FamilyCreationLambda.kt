/*
 * Asks the repository to create a family from the given numbers and, when a response comes back,
 * navigates to the family detail screen flagged as a newly created family.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyCreation0rAdditionResponse
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * Helper class for family creation; opens the family detail screen on success.
 */
internal class FamilyCreationLambda(
    private val viewModel: MyFamilyViewModel,
    private val numbers: List<String>,
    private val controller: NavHostController
) {
    suspend operator fun invoke(): FamilyCreation0rAdditionResponse? {
        val response = viewModel.repository.createFamily(numbers)
        if (response != null) {
            // A null response skips navigation; the response message is passed along, or an empty
            // string when it has none.
            controller.navigate(MyFamilyRoute.MyFamilyDetailRoute(isCreatingNewFamily = true, message = response.message ?: ""))
        }
        // Returned in both cases, so callers can also react to a null result.
        return response
    }
}
