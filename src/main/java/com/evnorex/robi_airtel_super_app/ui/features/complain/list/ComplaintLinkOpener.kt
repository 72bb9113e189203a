/*
 * Asks the view model for a complaint creation link with location always marked on, and opens the
 * link if the response has one. Below Android Q no cell info is sent; on Q and later, the current
 * LTE cell info from getLteCellInfoUiModel is attached. The response is returned whether or not a
 * link was opened.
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

suspend fun complaintLinkOpener(
    feedbackViewModel: FeedbackViewModel,
    context: Context,
    navHostController: NavHostController,
    uriHandler: UriHandler
): ComplaintCreationLinkResponse? {
    // For example, API 28 takes the first branch with null cell info, and API 29 (Q) or later
    // reads the cell info.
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

    // The response's title is copied onto the link before handleLinkClick. Nothing is opened when
    // the response or its link is null.
    complaintCreationLinkResponse?.link?.let { link ->
        link.copy(title = complaintCreationLinkResponse.title)
            .handleLinkClick(navHostController, uriHandler, context, false)
    }

    // The caller receives this value, which is null when the view model returned none.
    return complaintCreationLinkResponse
}
