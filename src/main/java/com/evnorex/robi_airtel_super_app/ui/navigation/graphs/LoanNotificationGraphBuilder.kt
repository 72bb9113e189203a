/*
 * When invoked, registers screens on a NavGraphBuilder chosen by kind. Kind 0 adds the loan
 * landing and loan success destinations, and only the landing route takes the given deep links.
 * Any other kind adds just the notification list destination, which takes those deep links.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.evnorex.robi_airtel_super_app.ui.features.loan.ComposableSingletonsLoanScreen
import com.evnorex.robi_airtel_super_app.ui.features.loan.ComposableSingletonsLoanSuccessScreen
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationRoute

class LoanNotificationGraphBuilder(
    val kind: Int,
    val deepLinks: List<NavDeepLink>,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graph: NavGraphBuilder) {
        when (kind) {
            0 -> {
                graph.apply {
                    // The labelled this reads the builder object's deepLinks rather than anything
                    // on the NavGraphBuilder receiver of apply.
                    composable<LoanRoute.LoanLandingRoute>(deepLinks = this@LoanNotificationGraphBuilder.deepLinks) {
                        ComposableSingletonsLoanScreen.`lambda-8`(this, it)
                    }
                    // This route has no deep links, so only navigation inside the app reaches it.
                    composable<LoanRoute.LoanSuccessRoute> {
                        ComposableSingletonsLoanSuccessScreen.`lambda-3`(this, it)
                    }
                }
            }

            else -> {
                // Single screen
                graph.composable<NotificationRoute.NotificationListRoute>(
                    deepLinks = deepLinks
                ) {
                    NotificationListDestination(this, it)
                }
            }
        }
    }
}
