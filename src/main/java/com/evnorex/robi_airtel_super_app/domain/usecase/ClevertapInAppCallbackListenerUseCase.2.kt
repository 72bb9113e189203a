package com.evnorex.robi_airtel_super_app.domain.usecase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler

@Composable
fun RegisterCleverTapInAppCallback(
    navController: NavHostController,
    deeplinkHandler: DeeplinkHandler,
    clevertapInAppListener: ClevertapInAppCallbackListenerUseCase
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val viewModel: InAppWebViewModel = hiltViewModel()
    // Built once and kept across recompositions.
    val deeplink = remember {
        HandleExternalDeeplink(
            navController,
            viewModel,
            uriHandler,
            deeplinkHandler,
            context,
        )
    }
    val value by clevertapInAppListener.state.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the link, so the effect restarts whenever it changes. Resetting it to null after
    // handling lets a repeat of the same link count as a change.
    LaunchedEffect(value) {
        // Local copy so the null check smart-casts; a delegated property cannot.
        val uri = value
        if (uri != null) {
            deeplink.handleUri(uri)
            // Clear the pending link once it has been handled
            clevertapInAppListener.mutableState.value = null
        }
    }
}
