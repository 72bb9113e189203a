/*
 * Fetches the feedback history through the view model, picks the customer-service route from it,
 * and returns the same list, possibly null, to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

// Opens the feedback form when there is no earlier feedback, otherwise the feedback list.
suspend fun navigateToFeedbackScreen(
    viewModel: FeedbackViewModel,
    controller: NavHostController
): List<FeedbackInfoUiModel>? {
    val feedbackList = viewModel.getFeedbackList()

    // A null list fails the == true check, so it opens the list route just like a non-empty list
    // does.
    if (feedbackList?.isEmpty() == true) {
        controller.navigate(CustomerServiceRoute.FeedbackRoute)
    } else {
        controller.navigate(CustomerServiceRoute.FeedbackListRoute)
    }
    return feedbackList
}
