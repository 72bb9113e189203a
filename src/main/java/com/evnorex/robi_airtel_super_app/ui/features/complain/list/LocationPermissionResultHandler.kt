/*
 * Turns a multi-permission result into one all-granted flag, then binds an action to the consumer
 * that calls locationPermissionLinkOpener with that flag and the held dependencies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel

class LocationPermissionResultHandler(
    val context: Context,
    val uriHandler: UriHandler,
    val navController: NavHostController,
    val consumer: AutoUserActionConsumer<Any?>,
    val feedbackViewModel: FeedbackViewModel
) : (Map<String, Boolean>) -> Unit {

    /**
     * The grants are ANDed together, so {fine=true, coarse=false} yields false, and an empty map
     * falls back to false.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        // An interrupted permission request delivers an empty result map
        val isAllGranted = permissions.values.reduceOrNull { acc, b -> acc && b } ?: false
        // The action is handed to the consumer instead of being run here, and it captures
        // isAllGranted as computed for this result.
        consumer.bindAction(
            action = {
                locationPermissionLinkOpener(feedbackViewModel, isAllGranted, context, navController, uriHandler)
            }
        )
    }


}
