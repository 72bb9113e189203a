/*
 * Builds a feedback request from the current category and text, sends it through the view model's
 * repository, and navigates to the success route only when a response comes back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackSubmissionResponse
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

/**
 * With no category selected, categoryKey is sent as an empty string. A null response skips
 * navigation and is returned as null. Null title or message become empty strings in the route.
 */
internal suspend fun FeedbackViewModel.submitFeedback(
    selectedFeedbackCategory: State<CategoryUiModel?>,
    feedback: String,
    navController: NavHostController
): FeedbackSubmissionResponse? = repository.submitFeedback(
    FeedbackSubmissionBody(
        categoryKey = selectedFeedbackCategory.value?.key ?: "",
        feedback = feedback
    )
)?.also { response ->
    navController.navigate(
        route = CustomerServiceRoute.FeedbackAddSuccessRoute(
            title = response.title ?: "",
            description = response.message ?: ""
        )
    )
}
