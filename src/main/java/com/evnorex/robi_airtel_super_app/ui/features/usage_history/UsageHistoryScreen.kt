package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.UsageHistoryBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

// Top app bar of the usage history screen; its content slots are provided by the brand UI.
private val usageHistoryTopAppBar: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.tab_bar_title_usage_history),
        backgroundPainter = TopAppBars.backgroundPainter(),
        mainContent = { UsageHistoryBrandUi.UsageHistoryScreen() },
        mainContentBox = { UsageHistoryBrandUi.UsageHistoryBox() },
    )
}

@Composable
fun UsageHistoryScreen(
    modifier: Modifier,
    primaryLabel: String,
    secondaryLabel: String = "",
    viewModel: UsageHistoryViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // The grant or denial result is ignored here.
    val contactPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    val profileState = viewModel.profileState.collectAsStateWithLifecycle()
    val isMasked = viewModel.isLoading.collectAsStateWithLifecycle()

    // Runs once when the screen enters composition, so the contacts permission is requested on
    // each new visit, not on recomposition.
    LaunchedEffect(Unit) {
        contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    // Inside the click handler, isMasked.value still holds the state from before toggleLoading,
    // because the collected state updates only after the flow emits.
    val numberMaskButton: @Composable () -> Unit = {
        IconButton(onClick = {
            viewModel.toggleLoading()
            viewModel.updateProfile(isMasked.value)
        }) {
            AsyncImage(
                model = isMasked.value.asIcon(), stringResource(R.string.lbl_usage_history)
            )
        }
    }

    // System-bar insets are excluded from the content insets, so the padding passed on as
    // paddingValues leaves them out.
    Scaffold(
        modifier = modifier,
        topBar = {
            CommonTopAppBar(title = stringResource(R.string.lbl_usage_history))
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) {
        UsageHistoryScreenContent(
            viewModel = viewModel,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            profileState = profileState.value,
            isPhoneNumberUnMasked = unwrapBoolean(isMasked),
            paddingValues = it,
            loadTabMenu = { viewModel.loadUsageHistoryTabs() },
            loadSummary = { requestParams -> viewModel.loadUsageSummary(requestParams) },
            loadPointsHistory = { requestParams -> viewModel.loadPointsHistory(requestParams) },
            loadLoanHistory = { requestParams -> viewModel.loadLoanHistory(requestParams) },
            loadSubscriptionHistory = { requestParams -> viewModel.loadSubscriptionHistory(requestParams) },
            numberMaskButton = {
                if (secondaryLabel == LOAN_HISTORY_ROUTE && profileState.value?.contact_number.orEmpty()
                        .isNotEmpty()
                ) {
                    // Shown only on the loan-history route when the profile has a non-empty
                    // contact number; a null profile counts as empty.
                    numberMaskButton()
                }
            },
            onNavBack = { navController.popBackStack() },
            onBuyPackage = {
                uriHandler.openUri(BUY_PACKAGE_DEEPLINK)
            },
            onNavigate = { link ->
                val destination = link.anyToJson().jsonToObject<DeepLink>()
                navController.navigateToDeepLink(destination, context)
            }
        )
    }
}

/**
 * Throws ClassCastException when the state value is null or not a Boolean.
 */
fun unwrapBoolean(state: State<*>): Boolean = state.value as Boolean
