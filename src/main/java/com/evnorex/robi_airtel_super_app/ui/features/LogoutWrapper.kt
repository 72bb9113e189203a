/*
 * Wraps screen content in the app theme and a progress overlay. It shows a logout confirmation
 * sheet whenever the activity's LoginViewModel sets mutableFlagState to true. Confirming runs
 * requestLogout through an auto user action consumer, whose onLoading callback drives the overlay.
 * Declining or dismissing only clears the flag. In preview mode no view model exists, so the sheet
 * stays hidden and the buttons do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun LogoutWrapper(
    content: @Composable () -> Unit
) {
    ThemeContent {


        // Inspection mode has no activity or view model store, so the view model is skipped there
        // and every later access goes through a null-safe call.
        val isPreviewMode = LocalInspectionMode.current
        val loginViewModel: LoginViewModel? = if (isPreviewMode) null else {
            val activity = (findActivity() as? ComponentActivity)
            // Scoping to the activity gives every composable under the same activity one shared
            // LoginViewModel, so a flag set elsewhere reaches this sheet.
            activity?.let { viewModel<LoginViewModel>(viewModelStoreOwner = it) }
        }
        var progressMainPageShowState by remember {
            mutableStateOf(false)
        }
        val scope = loginViewModel?.viewModelScope

        // When the view model scope is present, a started logout can outlive this composition;
        // otherwise a scope bound to the composition is used.
        val autoUserActionControllerForLoginBtn = autoUserActionConsumer(
            scope = scope ?: rememberCoroutineScope(),
            onLoading = {
                progressMainPageShowState = it
            },
        )
        CenterProgressContainer(
            isLoading = progressMainPageShowState
        ) {
            content()
        }



        // This is null when there is no view model, which makes the sheet's visible check false.
        val logoutFlowState =
            loginViewModel?.mutableFlagState?.collectAsStateWithLifecycle()


        // The remember keys rebuild the click and dismiss lambdas only when the controller or view
        // model changes. The not-now button and dismissal both just set the flag to false, without
        // requesting logout.
        DecisionBottomSheetWithText(
            title = stringResource(R.string.attention_required),
            primaryCTA = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(autoUserActionControllerForLoginBtn, loginViewModel) {
                        {
                            // Runs the logout through the user action consumer and waits for it to finish
                            autoUserActionControllerForLoginBtn.consume {
                                loginViewModel?.requestLogout(keepOnboarding = true, navigate = true)?.join()
                            }
                        }
                    },
                    text = stringResource(R.string.ok),
                )
            },
            secondaryCTA = {
                SecondaryTextCta(
                    onClick = remember(loginViewModel) { { loginViewModel?.mutableFlagState?.value = false } },
                    text = stringResource(R.string.not_now)
                )
            },
            subtitle = "",
            visible = logoutFlowState?.value == true,
            onDismiss = remember(loginViewModel) { { loginViewModel?.mutableFlagState?.value = false } }
        )
    }
}
