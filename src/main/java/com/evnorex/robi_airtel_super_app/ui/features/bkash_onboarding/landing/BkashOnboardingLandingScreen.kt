/*
 * Shows the bKash registration landing screen. When first composed, it fetches the onboarding
 * status through a consumer whose loading callback writes a local flag. That flag drives the
 * progress container, and the fetched result decides which content fills the centered box. Data
 * moves from the LaunchedEffect, through the consumer, to the view model's repository, then back
 * through the consumer's result state into the Box.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status.BkashOnboardingStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components.BkashServiceUnderMaintenanceContent
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components.BkashTnCContent

import net.solroza.airtelsc.R

@Composable
fun BkashOnboardingLandingScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel: BkashOnboardingViewModel = hiltViewModel()
    // Kept with remember so the loading flag survives recomposition; CenterProgressContainer reads
    // it on every pass.
    val isGlobalLoading = remember { mutableStateOf(false) }
    val getBkashStatusConsumer = autoUserActionConsumer<BkashOnboardingStatusResponse>(
        globalLoading = { isGlobalLoading.value = it }
    )
    val statusState = getBkashStatusConsumer.result
    
    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        getBkashStatusConsumer.consume {
            viewModel.ekycRepository.getBkashStatus()
        }
    }
    
    CommonScaffold(
        stringResource(R.string.bkash_registration),
        modifier,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerModifier ->
        CenterProgressContainer(
            loadingState = isGlobalLoading.value,
            isBlocking = false,
            showOverlay = false
        ) {
            Box(
                modifier = innerModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // While the result is null, the box stays empty and only the loading indicator can
                // show. Because the check is isMaintenance == true, a null flag falls through to
                // the terms screen, just as false does.
                statusState.value?.apply { 
                    if (isMaintenance == true) {
                        BkashServiceUnderMaintenanceContent()
                    } else {
                        // Here this is the fetched status response. The terms content gets a fresh
                        // Modifier, not innerModifier.
                        BkashTnCContent(Modifier, this)
                    }
                }
            }
        }
    }
    
}
