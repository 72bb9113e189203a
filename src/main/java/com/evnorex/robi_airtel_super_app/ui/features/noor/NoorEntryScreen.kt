package com.evnorex.robi_airtel_super_app.ui.features.noor

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.features.binge.BingeViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NoorRoutes
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.NoorAuthCallback

/**
 * Entry to the Islamic content part, as the video part is entered from BingeLandingScreen: once the
 * customer's number is known the part is signed in with it (Noor.authNoor), this entry leaves the
 * back stack and [open] shows the part's page.
 */
@Composable
fun NoorEntryScreen(open: (Activity) -> Unit) {
    val context = LocalContext.current
    val activity = findActivity()
    // The profile of the signed-in customer (the video part's entry reads it the same way)
    val profileState by hiltViewModel<BingeViewModel>().profileFlow.collectAsStateWithLifecycle(initialValue = null)
    var isLoading by remember { mutableStateOf(true) }
    val navController = LocalNavHostController.current

    CenterProgressContainer(isLoading = isLoading) {
        LaunchedEffect(profileState?.msisdn) {
            val msisdn = profileState?.msisdn ?: return@LaunchedEffect
            Noor.authNoor(context, msisdn, object : NoorAuthCallback {
                override fun onAuthSuccess() {
                    isLoading = false
                    navController?.popBackStack()
                    activity?.let(open)
                }

                override fun onAuthFailed() {
                    isLoading = false
                    navController?.popBackStack()
                }
            })
        }
    }
}

/** The routes of the Islamic content part, each with its app link, each opening its page through the part's facade. */
fun NavGraphBuilder.addNoorDestinations() {
    val links = DeepLinksProvider.instance!!
    composable<NoorRoutes.NoorHomeRoute>(deepLinks = links.toNavDeepLinks("noor", null)) { NoorEntryScreen(Noor::openHome) }
    composable<NoorRoutes.NoorRamadanRoute>(deepLinks = links.toNavDeepLinks("noor_ramadan", null)) { NoorEntryScreen(Noor::openRamadan) }
    composable<NoorRoutes.NoorQuranRoute>(deepLinks = links.toNavDeepLinks("noor_quran", null)) { NoorEntryScreen(Noor::openQuran) }
    composable<NoorRoutes.NoorHajjRoute>(deepLinks = links.toNavDeepLinks("noor_hajj", null)) { NoorEntryScreen(Noor::openHajjPreRegistration) }
    composable<NoorRoutes.NoorPodcastRoute>(deepLinks = links.toNavDeepLinks("noor_podcast", null)) { NoorEntryScreen(Noor::openPodcast) }
}
