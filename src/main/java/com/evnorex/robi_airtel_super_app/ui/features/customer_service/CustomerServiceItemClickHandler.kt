/*
 * Routes a tapped customer service entry. Links whose URL mentions feedback open the feedback
 * screen, other entries with a deepLinkUrl go to handleLinkClick, and entries whose deepLinkUrl is
 * null do nothing. As a (CustomerServiceUiModel) -> Unit, it fits any such click callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import java.util.Locale

class CustomerServiceItemClickHandler(
    val context: Context,
    val uriHandler: UriHandler,
    val navController: NavHostController,
    val autoUserActionConsumer: AutoUserActionConsumer<Any?>,
    val feedbackViewModel: FeedbackViewModel
) : (CustomerServiceUiModel) -> Unit {
    override fun invoke(item: CustomerServiceUiModel) {
        // Feedback links open the in-app feedback flow instead of the link itself
        item.deepLinkUrl?.url?.lowercase(Locale.getDefault())?.let {
            // This is a substring match on the lowercased URL, so "/app/Feedback?id=1" becomes
            // "/app/feedback?id=1" and matches.
            if (it.contains("feedback")) {
                autoUserActionConsumer.bindAction {
                    navigateToFeedbackScreen(feedbackViewModel, navController)
                }
                // Returning here keeps a feedback link from also being opened by handleLinkClick
                // below.
                return
            }
        }
        // Reached when the URL is null or lacks "feedback". A deepLinkUrl whose url is null still
        // reaches handleLinkClick.
        item.deepLinkUrl?.let { deepLinkUrl ->
            deepLinkUrl.handleLinkClick(navController, uriHandler, context, false)
        }
    }
}
