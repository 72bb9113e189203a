/*
 * Screen where the user enters passport and NID details for roaming. On entry it fetches the
 * roaming quota once, showing a spinner in place of the form until that finishes. The bottom terms
 * bar's proceed action runs submitPassport through its own consumer. When uiState carries a
 * submission response, the screen force-reloads passport status on the shared roaming view model
 * and then calls onSubmitted. A local flag opens and closes the quota popup.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.QuotaPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberImeVisible

@Composable
fun PassportInfoSubmissionScreenV2(
    viewModel: PassportSubmissionViewModel = hiltViewModel(),
    onSubmitted: ()-> Unit
){
    val roamingViewModel = rememberRoamingViewModel()
    val rootNavController = rootNavHostController()
    val keyboardVisible by rememberImeVisible()
    // Set true by the terms bar's show-quota click and false by the popup's dismiss; plain
    // remember keeps it across recompositions but not across configuration changes.
    val isTncVisible = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val roamingQuotaConsumer = autoUserActionConsumer<Unit> ()
    // Each action gets its own consumer so their loading states stay independent.
    val submitConsumer = autoUserActionConsumer<Unit>()
    val forcePassportConsumer = autoUserActionConsumer<Unit>()


    // Keyed on Unit, so the quota request runs once while the screen stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        roamingQuotaConsumer.bindAction {
            viewModel.getRoamingQuota()
        }
    }

    // Reruns only when the response value changes; the initial null response does nothing.
    LaunchedEffect(uiState.value.submissionResponse){
        uiState.value.submissionResponse?.let {res->
            logMessage(res.message, tag = "Submission")
            forcePassportConsumer.bindAction {
                // Passport status is force-reloaded first, then onSubmitted is called, in that
                // order inside the bound block.
                roamingViewModel.getPassportStatus(forceReload = true)
                onSubmitted()
            }
        }
    }

    Scaffold(
        topBar = {},
        bottomBar = {
            // Terms bar is hidden while the keyboard is open
            AnimatedVisibility(!keyboardVisible) {
                PassportSubmissionTnCUI(
                    uiState = uiState.value,
                    onShowQuotaClick = remember { { isTncVisible.value = true } },
                    onProceedClick = remember(submitConsumer, viewModel){
                        {
                            submitConsumer.bindAction {
                                viewModel.submitPassport()
                            }
                        }
                    }
                )
            }

        },
    ){innerPadding->
        Box(
            modifier = Modifier.fillMaxSize()
        ){
            // While quota loads, the form is replaced by a centered spinner.
            if (roamingQuotaConsumer.loadingState.value){
                CommonProgressComposable(
                    modifier = Modifier.align(Alignment.Center)
                )
            }else{
                PassportInfoContentV2(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp),
                    state = uiState.value,
                    onPassportChanged = viewModel::onPassportChanged,
                    onNidChanged = viewModel::onNidChanged
                )
            }
            // Drawn after the content in the same Box, so the submit spinner overlays the form
            // instead of replacing it.
            if (submitConsumer.loadingState.value){
                CommonProgressComposable(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

    // Placed outside the Scaffold, so the popup does not depend on the terms bar being visible.
    QuotaPopUp(
        visible = isTncVisible.value,
        dismiss = remember { { isTncVisible.value = false } }
    )
}
