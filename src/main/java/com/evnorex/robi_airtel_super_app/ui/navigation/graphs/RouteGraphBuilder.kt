/*
 * When invoked, registers one of three sets of screens on a NavGraphBuilder, picked by kind: 0 for
 * auth, 1 for customer service, anything else for SIM info. The two given lists are attached to
 * chosen routes. appDeepLinks goes to the login, customer service list and registered number
 * checker routes. firebaseDeepLinks goes to the feedback and SIM detail routes. The complaint list
 * and complaint detail routes build their own links from string resources through the shared
 * DeepLinksProvider instance. That instance is read with !!, so it must already be set when kind 1
 * runs.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.ComposableSingletonsComplaintDetailScreen
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.ComplainListRouteLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute

/**
 * Builds the auth (kind 0), customer service (kind 1) or SIM info (any other kind) nested graph.
 */
class AuthDeepLinksProvider(
    val appDeepLinks: ArrayList<NavDeepLink>,
    val firebaseDeepLinks: ArrayList<NavDeepLink>,
    val kind: Int,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        when (kind) {
            0 -> navGraphBuilder.apply {
                composable<AuthRoute.GuestHomeRoute> {
                    GuestHomeRouteLambda(this, it)
                }
                composable<AuthRoute.LoginRoute>(
                    deepLinks = appDeepLinks
                ) {
                    LoginRouteLambda(this, it)
                }

                // The route's typeMap tells type-safe navigation how to read argument types that
                // the library cannot handle by default.
                composable<AuthRoute.OtpLoginRoute>(
                    typeMap = AuthRoute.OtpLoginRoute.typeMap
                ) {
                    OtpLoginRouteLambda(this, it)
                }

                composable<AuthRoute.AddNameRoute> {
                    AddNameRouteLambda(this, it)
                }

                // Like the OTP route, this route passes its own typeMap for its argument types.
                composable<AuthRoute.LinkPhoneRoute>(
                    typeMap = AuthRoute.LinkPhoneRoute.typeMap
                ) {
                    LinkPhoneRouteLambda(this, it)
                }
            }

            1 -> navGraphBuilder.apply {
                composable<CustomerServiceRoute.CustomerServiceListRoute>(
                    deepLinks = appDeepLinks
                ) {
                    CustomerServiceGraphLambda1(this, it)
                }

                // Deep links are built from the path held in a string resource
                val complaintListProvider = DeepLinksProvider.instance!!
                val complaintListDeepLinks = ArrayList<NavDeepLink>()
                complaintListDeepLinks.addAll(
                    complaintListProvider.toNavDeepLinks(complaintListProvider.context.getString(R.string.complaint_list_deep_link), null)
                )
                composable<CustomerServiceRoute.ComplaintListRoute>(
                    deepLinks = complaintListDeepLinks
                ) {
                    ComplainListRouteLambda(this, it)
                }

                // Unlike the list route, each pattern from buildUrlPatterns becomes one
                // navDeepLink bound to ComplaintDetailRoute, so the route gets one link per
                // pattern.
                val complaintDetailProvider = DeepLinksProvider.instance!!
                val complaintDetailDeepLinks =
                    // typed, so the link carries the complaintId the route needs
                    complaintDetailProvider.buildUrlPatterns(complaintDetailProvider.context.getString(R.string.complaint_detail_deep_link))
                        .map { navDeepLink<CustomerServiceRoute.ComplaintDetailRoute>(basePath = it) }
                composable<CustomerServiceRoute.ComplaintDetailRoute>(
                    deepLinks = complaintDetailDeepLinks
                ) {
                    ComposableSingletonsComplaintDetailScreen.complaintDetailDestination(this, it)
                }

                // Feedback takes the firebase links, not appDeepLinks, while the feedback list and
                // add-success routes below get no deep links.
                composable<CustomerServiceRoute.FeedbackRoute>(
                    deepLinks = firebaseDeepLinks
                ) {
                    CustomerServiceGraphLambda2(this, it)
                }

                composable<CustomerServiceRoute.FeedbackListRoute> {
                    CustomerServiceGraphLambda3(this, it)
                }

                composable<CustomerServiceRoute.FeedbackAddSuccessRoute> {
                    CustomerServiceGraphLambda4(this, it)
                }
            }

            else -> navGraphBuilder.apply {
                // In the SIM info graph only this route and SimDetailRoute carry deep links. The
                // other three routes can be reached only by navigation inside the app.
                composable<SimInfoRoute.RegisteredNumberCheckerRoute>(
                    deepLinks = appDeepLinks
                ) {
                    RegisteredNumberCheckerDestination(this, it)
                }

                composable<SimInfoRoute.NidVerificationFailedRoute> {
                    NidVerificationDestination(this, it)
                }

                composable<SimInfoRoute.RegisteredSimListRoute> {
                    registeredSimListLambda(this, it)
                }

                composable<SimInfoRoute.SimDetailRoute>(
                    deepLinks = firebaseDeepLinks
                ) {
                    simDetailLambda(this, it)
                }

                composable<SimInfoRoute.SimDetailForOtherSimRoute> {
                    simDetailOtherOperatorLambda(this, it)
                }
            }
        }
    }
}
