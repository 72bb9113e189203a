/*
 * Shows the result of a balance transfer inside a Scaffold whose top bar comes from the singletons
 * object, and reports the outcome to analytics. The model's transferStatus picks the branch.
 * Exactly "success" shows the success component and logs the transaction amount. Anything else
 * shows the failure component, including a null model, a null status or a different casing such as
 * "Success". Both branches send the same "balance_transfer_status" event to the same four
 * analytics services.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components.BalanceTransferFailedComponent
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components.BalanceTransferSuccessComponent

@Composable
fun BalanceTransferCompletedScreen(
    modifier: Modifier,
    model: BalanceTransferSuccessModel?
) {
    val analytics = currentAnalyticsManager()

    Scaffold(
        modifier = modifier,
        topBar = BalanceTransferCompletedScreenComposableSingletons.topAppBarLambda
    ) { paddings ->
        Box(
            modifier = Modifier.padding(paddings)
        ) {
            // When model is null, the safe call gives null, the comparison is false, and control
            // goes to the failure branch.
            if (model?.transferStatus == "success") {
                BalanceTransferSuccessComponent(modifier = Modifier, model = model)

                // The call sits directly in the composable body rather than in an effect, so it
                // runs again each time this content recomposes.
                analytics.trackLandingEvent(
                    event = "balance_transfer_status",
                    data = bundleOf(
                        "status" to "successful",
                        "total_amount" to model?.transactionAmount
                    ),
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    )
                )
            } else {
                // The model passed here may be null, and the failure component handles that. The
                // event sends only the status, with no amount.
                BalanceTransferFailedComponent(modifier = Modifier, model = model)
                analytics.trackLandingEvent(
                    event = "balance_transfer_status",
                    data = bundleOf(
                        "status" to "unsuccessful"
                    ),
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    )
                )
            }
        }
    }

}
