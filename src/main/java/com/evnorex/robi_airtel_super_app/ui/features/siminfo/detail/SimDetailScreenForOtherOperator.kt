/*
 * Shows the detail screen for a SIM from another operator. On first composition it asks the view
 * model for the SIM's advantages through a consumer that reports loading through a shared flag.
 * While that flag is set, a centred spinner fills the screen. Otherwise the SIM details and
 * advantages are shown, with a primary action that follows the given link and a secondary action
 * that navigates back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.FeatureComingSoonDialog
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimAdvantageUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.R
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarWithIcon
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

/**
 * `link` may be null, and in that case the primary action does nothing.
 */
@Composable
fun SimDetailScreenForOtherOperator(
    simUiModel: SimUiModel,
    link: Link?,
    viewModel: SimInfoViewModel = hiltViewModel(),
) {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDark = isDarkTheme()
    
    // Only the consumer's onLoading callback writes this flag, and the Scaffold body reads it to
    // choose between the spinner and the content.
    val isLoading = remember { mutableStateOf(false) }
    val showComingSoonDialog = remember { mutableStateOf(false) }

    // The consumer is given the view model's coroutine scope instead of a composition scope.
    val simAdvantageListConsumer = autoUserActionConsumer<List<SimAdvantageUiModel>>(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading.value = it },
    )
    // This state stays null until a result arrives, and it is also null when getSimAdvantage
    // returns null, so readers must handle null.
    val simAdvantageList = simAdvantageListConsumer.state

    // Loads the SIM advantages once when the screen enters composition
    LaunchedEffect(Unit) {
        // filterNotNull removes null entries from the list, for example [a, null, b] becomes [a,
        // b], while a null list passes through as null.
        simAdvantageListConsumer.consume { viewModel.getSimAdvantage()?.filterNotNull() }
    }

    // Adding the system bars to the default insets makes innerPadding cover the status and
    // navigation bar areas too.
    Scaffold(
        topBar = { TopAppBarWithIcon(title = stringResource(R.string.detail_text)) },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
            .union(WindowInsets.systemBars),
    ) { innerPadding ->
        if (isLoading.value) {
            // The spinner box ignores innerPadding and centres over the whole Scaffold body.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
               CommonProgressComposable()
            }
        } else {
            // innerPadding is applied before the 24dp horizontal margin, so both add together on
            // each side.
            SimDetailContent(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 24.dp)
                    .fillMaxSize(),
                simUiModel = simUiModel,
                advantageUiModels = simAdvantageList.value.orEmpty(),
                onPrimaryClick = remember(link, navController, uriHandler, context, isDark) {
                    {
                    link?.handleLinkClick(navController, uriHandler, context, isDark)
                }},
                onTextClick = remember(navController) {{
                    navController.navigateUp()
                }}
            )

            // Dismissing the dialog clears its visibility flag.
            FeatureComingSoonDialog(
                isVisible = showComingSoonDialog.value,
                onDismiss = { showComingSoonDialog.value = false }
            )
        }
    }
}
