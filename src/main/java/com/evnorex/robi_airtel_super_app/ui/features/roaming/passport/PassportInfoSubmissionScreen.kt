/*
 * Builds the passport submission screen and connects it to PassportSubmissionViewModel and the
 * shared roaming view model. A picked image URI goes to onPassportImageChanged, field edits go to
 * onPassportChanged and onNidChanged, and Proceed binds submitPassport. When uiState gets a
 * submissionResponse, the passport status is fetched again with true. When passportActiveFlow then
 * reports true, onSubmitted runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import com.evnorex.robi_airtel_super_app.R
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.QuotaPopUp
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberImeVisible

@Composable
fun PassportInfoSubmissionScreen(
    imageUri: String?,
    viewModel: PassportSubmissionViewModel = hiltViewModel(),
    onSubmitted: () -> Unit
) {
    // The roaming view model holds the passport state shared with other roaming screens, so this
    // screen's completion comes from its flow rather than from the submission response.
    val roamingViewModel = rememberRoamingViewModel()
    val navController = rootNavHostController()

    val tncUiState = rememberImeVisible()
    // Set to true by onShowQuotaClick and back to false by onNavigation, and it drives whether
    // QuotaPopUp is shown.
    val tncDialogOpen = remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Each consumer has its own loadingState, and only the quota and submit states are read below.
    val roamingQuotaConsumer = autoUserActionConsumer<Unit>()
    val submitAutoCaller = autoUserActionConsumer<Unit>()
    val forcePassportConsumer = autoUserActionConsumer<Unit>()

    // Keyed on Unit, so the quota request is bound once on entering composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        roamingQuotaConsumer.bindAction {
            viewModel.getRoamingQuota()
        }
    }

    val hasPassport by roamingViewModel.passportActiveFlow.collectAsStateWithLifecycle()

    fun onNavigation() {
        tncDialogOpen.value = false
    }

    // A null URI leaves the view model's image unchanged, while the content below receives an
    // empty string.
    LaunchedEffect(imageUri) {
        if (imageUri != null) {
            val uri = Uri.parse(imageUri)
            viewModel.onPassportImageChanged(uri)
        }
    }

    // The == true check treats false and null alike, so only a confirmed active passport ends the
    // flow.
    LaunchedEffect(hasPassport) {
        if(hasPassport == true) {
            onSubmitted()
        }
    }

    // Each new non-null response binds one status fetch, and a return to null binds nothing.
    LaunchedEffect(uiState.submissionResponse) {
        if(uiState.submissionResponse != null) {
            forcePassportConsumer.bindAction {
                roamingViewModel.getPassportStatus(true)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.passport), backgroundPainter = TopAppBars.backgroundPainter())
        },
        bottomBar = {
            AnimatedVisibility(visible = !tncUiState.value) {
                // The bottom bar is hidden while tncUiState holds true.
                PassportSubmissionTnCUI(uiState,
                    onShowQuotaClick = {
                        tncDialogOpen.value = true
                    }, onProceedClick = {
                        submitAutoCaller.bindAction {
                            viewModel.submitPassport()
                        }
                    })
            }
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // While the quota loads, the spinner replaces the form entirely.
            if (roamingQuotaConsumer.loadingState.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            } else {
                // onDelete pops the root back stack instead of clearing the image in the view
                // model.
                PassportInfoContent(
                    modifier = Modifier.padding(padding).padding(horizontal = 16.dp),
                    image = imageUri ?: "",
                    state = uiState,
                    onPassportChanged = viewModel::onPassportChanged,
                    onNidChanged = viewModel::onNidChanged,
                    onDelete = { navController.popBackStack() })
            }

            // Drawn after the content, so this spinner overlays the form during submission instead
            // of replacing it.
            if(submitAutoCaller.loadingState.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            }
        }
    }


    // It sits outside the Scaffold, and dismissing it goes through onNavigation.
    QuotaPopUp(
        visible = tncDialogOpen.value,
        dismiss = { onNavigation() }
    )

}
