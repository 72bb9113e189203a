/*
 * Requests a complaint creation link whose location flag follows the permissionGranted argument,
 * and opens the link when the response has one. Cell info is attached only when both conditions
 * hold: the device runs Android Q or later, and permission was granted. The title handling and
 * return value match the other openers.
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

suspend fun locationPermissionLinkOpener(
    feedbackViewModel: FeedbackViewModel,
    permissionGranted: Boolean,
    context: Context,
    navHostController: NavHostController,
    uriHandler: UriHandler
): ComplaintCreationLinkResponse? {

    // Examples: API 30 with false sends setLocationOn false and null cell info; API 30 with true
    // sends true and reads the cell info; API 28 with true sends true and null cell info.
    val complaintCreationLinkResponse = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        feedbackViewModel.getComplaintCreationLink(
            setLocationOn = permissionGranted, cellInfoUiModel = null
        )

    } else feedbackViewModel.getComplaintCreationLink(
        setLocationOn = permissionGranted, cellInfoUiModel = if (permissionGranted) {
            // Cell info is read only when permission was granted.
            getLteCellInfoUiModel(context)
        } else {
            null
        }
    )

    // The response's title is carried onto the link before it is opened; a null response or link
    // opens nothing.
    complaintCreationLinkResponse?.link?.let { link ->
        link.copy(title = complaintCreationLinkResponse.title)
            .handleLinkClick(navHostController, uriHandler, context, false)
    }

    // The response is returned even when no link was opened.
    return complaintCreationLinkResponse
}
