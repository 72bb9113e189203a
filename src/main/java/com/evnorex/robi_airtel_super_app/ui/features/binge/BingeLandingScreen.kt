/*
 * Shows a centered progress indicator until the user's profile arrives, then opens the Binge
 * landing activity with the MSISDN as an extra. The screen collects BingeViewModel's profile flow,
 * and each new profile value restarts the effect. The effect first pops this destination off the
 * navigation back stack and only then launches the activity. The NavGraphBuilder extension
 * registers the destination under two deep-link strings, so either one opens it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.binge

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.elvotec.bingemini.screen.LandingPage
import com.elvotec.bingemini.uitility.Constant
import net.solroza.airtelsc.R

@Composable
fun BingeLandingScreen(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<BingeViewModel>()
    // The initial value is null, so on first composition the effect does nothing until the
    // repository emits a profile.
    val profileState by viewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)

    var isLoading by remember { mutableStateOf(true) }

    val navController = LocalNavHostController.current

    CenterProgressContainer(
        isLoading = isLoading,
    ) {
        // Opens the Binge landing page once the profile's MSISDN is known
        LaunchedEffect(profileState) {
            if (profileState?.msisdn != null) {
                // The landing page opens only when both the MSISDN is present and
                // this screen could be popped off the back stack; otherwise loading stays visible.
                if (navController?.popBackStack() == true) {
                    isLoading = false

                    // Binge content runs as a separate Activity, outside this Compose navigation
                    // graph.
                    val intent = Intent(context, LandingPage::class.java)

                    intent.putExtra(Constant.MSISDN, profileState?.msisdn)

                    context.startActivity(intent)
                }
            }
        }
    }
}

fun NavGraphBuilder.addBingeLandingDestination() {
    // The non-null assertion throws if the provider instance has not been set before the graph is
    // built, so it must be initialised first.
    val deepLinksProvider = DeepLinksProvider.instance!!
    val application = deepLinksProvider.context
    val deepLinks = ArrayList<NavDeepLink>()

    deepLinks += deepLinksProvider.toNavDeepLinks(
        application.getString(R.string.bingedashboard_deep_link),
        null
    )

    deepLinks += deepLinksProvider.toNavDeepLinks(
        application.getString(R.string.binge_dashboard_deep_link),
        null
    )

    // Both deep-link sets go into one list, so either URI pattern resolves to this same
    // destination.
    composable<RootRoute.BingeLandingRoute>(deepLinks = deepLinks) {
        BingeLandingScreen()
    }
}
