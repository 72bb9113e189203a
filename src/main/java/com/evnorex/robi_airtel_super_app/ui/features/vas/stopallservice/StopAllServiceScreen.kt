/*
 * Shows a confirmation screen for stopping all value-added services, with a title, a description
 * and two buttons. The stop button runs the view model's repository call inside the action
 * consumer's bindAction. A non-null result replaces this screen with a success route that carries
 * the result's title and message. The other button opens the VAS landing route. All navigation
 * goes through the root controller and is skipped when that controller is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runComposable

@Composable
fun StopAllServiceScreen(
    stopAllServiceViewModel: StopAllServiceViewModel = hiltViewModel()
) {
    // Created during composition so its bindAction can wrap the stop button's click handler below.
    val autoUserActionConsumer = autoUserActionConsumer()
    // The controller is nullable, and every navigation call below uses a safe call, so a null
    // controller turns both buttons' navigation into no-ops.
    val navController = runComposable { rootNavHostController() }

    Scaffold(
        topBar = {
            TopAppBar(
                showBack = true,
                title = stringResource(id = R.string.stop_all_vas)
            )
        }
    ) { paddingValues ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp, vertical = 32.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.are_you_sure),
                    color = hintColor(),
                    style = MaterialTheme.typography.displaySm,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = stringResource(R.string.stop_all_service_decs),
                    color = hintColor(),
                    style = MaterialTheme.typography.textMd,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.CenterHorizontally)
                ) {

                    SecondaryTextCta(
                        modifier = Modifier,
                        text = stringResource(id = R.string.stop_all_service),
                        onClick = {
                            autoUserActionConsumer.bindAction {
                                // The repository is read straight from the view model, and the
                                // result is nullable; only a non-null result carries the title and
                                // message used for the success route.
                                val subscribeResult = stopAllServiceViewModel.vasRepository.getVasServices()

                                // On a null result nothing navigates, so the user stays on this
                                // confirmation screen.
                                subscribeResult?.let { successRes ->
                                    navController?.navigateUp()
                                    // navigateUp runs first, so the success route takes this
                                    // screen's place in the back stack and Back does not return to
                                    // the confirmation.
                                    navController?.navigate(
                                        VasRoute.StopAllServiceSuccessRoute(
                                            successRes.title,
                                            successRes.message
                                        )
                                    )
                                }
                                // The block's last expression hands the result, null or not, back
                                // to bindAction.
                                subscribeResult
                            }
                        }
                    )

                    // Pushes the landing route without popping this screen first, unlike the
                    // success path above.
                    PrimaryCta(
                        text = stringResource(id = R.string.go_to_vas_home),
                        onClick = {
                            navController?.navigate(VasRoute.VasLandingRoute)
                        }
                    )
                }
            }
    }
}
