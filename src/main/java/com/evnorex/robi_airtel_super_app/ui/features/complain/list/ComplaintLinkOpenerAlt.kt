/*
 * Follows the same steps as complaintLinkOpener. It requests a creation link with location marked
 * on, adds LTE cell info only from Android Q onward, opens the link titled with the response's
 * title, and returns the response. ComplainListScreen calls it from the list's retry action, and
 * calls complaintLinkOpener from the empty view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintCreationLinkResponse
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.getLteCellInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

suspend fun complaintLinkOpenerAlt(
    feedbackViewModel: FeedbackViewModel,
    context: Context,
    navHostController: NavHostController,
    uriHandler: UriHandler
): ComplaintCreationLinkResponse? {
    // Below Q, for example on API 28, cell info is null; from API 29 on, it is read from the
    // context.
    val complaintCreationLinkResponse: ComplaintCreationLinkResponse? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        feedbackViewModel.getComplaintCreationLink(
            setLocationOn = true,
            cellInfoUiModel = null
        )
    } else {
        feedbackViewModel.getComplaintCreationLink(
            setLocationOn = true,
            cellInfoUiModel = getLteCellInfoUiModel(context)
        )
    }

    // Nothing is opened if the response or its link is null, but the response is still returned.
    complaintCreationLinkResponse?.link?.let { link ->
        link.copy(title = complaintCreationLinkResponse.title)
            .handleLinkClick(navHostController, uriHandler, context, false)
    }

    // The value may be null when the view model produced no response.
    return complaintCreationLinkResponse
}
