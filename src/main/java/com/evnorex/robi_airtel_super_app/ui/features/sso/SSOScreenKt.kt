/*
 * Shows the single sign-on consent screen and decides whether to show consent at all. SSOScreen
 * collects ssoState from SSOViewModel. While the state is null it requests SSO data built from the
 * navigation params. When the state reports showConsent false it runs SsoRedirectAction. Otherwise
 * it shows SSOShowConsentComposable, whose accept button submits consent through the same
 * consumer. toParamMap flattens the params into the ordered string map that both view model calls
 * take.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import java.util.LinkedHashMap

@Composable
fun SSOScreen(modifier: Modifier, params: SSOParams) {
    // Both view model calls run through consumer.bindAction, and its loadingState drives the
    // progress view in the Crossfade below.
    val consumer = autoUserActionConsumer<SsoResponse>()

    val viewModel = hiltViewModel<SSOViewModel>()
    val ssoState = viewModel.ssoState.collectAsStateWithLifecycle()

    val navController = rootNavHostController()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val darkTheme = isDarkTheme()
    // remember has no keys, so the action is built once and keeps the first navController, context
    // and uriHandler. It gets the State object rather than its value, so it can read later updates
    // of the response.
    val navigationCallBack = remember {
        SsoRedirectAction(
            navController = navController,
            uriHandler = uriHandler,
            context = context,
            browserSupported = darkTheme,
            ssoParams = params,
            ssoResponseState = ssoState
        )
    }

    // Keyed on the state value, so this runs again after every change. A null state starts a
    // fetch, showConsent false triggers the redirect, and showConsent true does nothing here,
    // which leaves the consent UI on screen.
    LaunchedEffect(ssoState.value) {
        if (ssoState.value?.showConsent == false) {
            navigationCallBack()
        }
        if (ssoState.value == null) {
            consumer.bindAction {
                viewModel.getSSO(params.toParamMap())
            }
        }
    }
    SimpleBox(modifier = Modifier.fillMaxSize()) {
        // The target is also true while a redirect is pending (showConsent false), so a spinner
        // shows instead of a consent page briefly appearing.
        Crossfade(
            consumer.loadingState.value || ssoState.value?.showConsent == false,
            label = ""
        ) { isLoading ->
            if (isLoading.not() && ssoState.value?.showConsent != false && ssoState.value != null) {
                SSOShowConsentComposable(
                    modifier = Modifier.fillMaxSize(),
                    response = ssoState.value,
                    onSecondaryClick = remember(navController) {
                        { navController.popBackStack(); Unit }
                    },
                    onPrimaryClick = remember(consumer, viewModel, params) {
                        {
                            consumer.bindAction {
                                // The true flag marks acceptance; cancel never calls the view
                                // model and only pops the back stack.
                                viewModel.submitConsent(params.toParamMap(), true)
                            }
                        }
                    }
                )
            } else {
                CommonProgressComposable(Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun SSOShowConsentComposable(
    modifier: Modifier,
    response: SsoResponse?,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    // The title appears both in the top bar and as the headline; a null response gives empty text
    // in both places.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = response?.title.orEmpty(),
                backgroundPainter = TopAppBars.backgroundPainter(),
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp).padding(top = 8.dp)
                .padding(horizontal = 8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //Logo Image
            response?.icon?.let { icon ->
                val iconSize = Modifier
                    .padding(bottom = 16.dp)
                    .size(72.dp)
                icon.ToComposable(iconSize, contentScale = ContentScale.Fit)
            }
            Text(
                text = response?.title.orEmpty(),
                style = MaterialTheme.headlineTextStyle().copy(color = hintColor())
            )
            // The terms card appears only when the response carries a terms URL; the title passed
            // beside it falls back to empty.
            response?.termsUrl?.let {
                SSoTnCCard(
                    modifier = Modifier,
                    title = response.title.orEmpty(),
                    url = it
                )
            }
            // Equal weights split the row evenly between cancel and accept, with 16dp between
            // them.
            Row(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SecondaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = onSecondaryClick,
                    text = stringResource(R.string.cancel)
                )
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = onPrimaryClick,
                    text = stringResource(R.string.btn_accept)
                )
            }
        }
    }
}

/**
 * A null receiver or a null list gives an empty map. A null entry or a null key or value becomes
 * an empty string.
 */
fun SSOParams?.toParamMap(): LinkedHashMap<String, String> {
    val ssoParamsMap = linkedMapOf<String, String>()
    this?.list?.forEach {
        // Duplicate keys overwrite the earlier value but keep the first key's position. For
        // example, entries (a,1),(b,2),(a,3) give {a=3, b=2}.
        ssoParamsMap.put(it?.key ?: "", it?.value ?: "")
    }
    return ssoParamsMap
}
