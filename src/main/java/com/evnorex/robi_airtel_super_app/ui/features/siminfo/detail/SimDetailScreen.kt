/*
 * Shows the details and offers for the current SIM number, with a spinner while the details load.
 * Pay type and number are collected as lifecycle-aware state from the shared view model. Two auto
 * action consumers run the requests, and each reports its loading flag into local state. The
 * offers are fetched once. The details are fetched again whenever the number changes, and the
 * details result decides what the scaffold body renders.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarWithIcon
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.SuperDealsNavigator
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun SimDetailScreen(
    viewModel: SimInfoViewModel = hiltViewModel(),
) {
    val navController: NavHostController = rootNavHostController()

    val rootNavController = currentNavHostController()
    val context = LocalContext.current
    
    
    // Set by the details consumer. While it is true, the whole body is replaced by a centred
    // spinner.
    val isLoading = remember { mutableStateOf(false) }
    // Set by the offers consumer and passed on as isCompact, so the offer request never hides the
    // detail content.
    val isAnyLoading = remember { mutableStateOf(false) }
    // Only PayType.postpaid turns on isExpanded in the content, and every other value, null
    // included, leaves it collapsed.
    val payType by viewModel.payTypeState.collectAsStateWithLifecycle()
    val number by viewModel.msisdnState.collectAsStateWithLifecycle()

    val simInfoListConsumer =
        autoUserActionConsumer<SimDetailUiModel>(onLoading = { isLoading.value = it })
    val simDetails by simInfoListConsumer.state

    /// Fetch SIM offers.
    val simOfferListConsumer =
        autoUserActionConsumer<List<PackData?>>(onLoading = { isAnyLoading.value = it })
    val simOffers by simOfferListConsumer.state
    // The Unit key runs this only once while the screen stays in composition, because the offer
    // request takes no number.
    LaunchedEffect(Unit) {
        simOfferListConsumer.bindAction { viewModel.getCSOPackages() }
    }

    /// Fetch SIM details for the current number
    LaunchedEffect(number) {
        // Keyed on number, so each new number starts a fresh details request. While the number is
        // null, the action yields null and the view model is not called.
        simInfoListConsumer.bindAction { number?.let { viewModel.getSimDetailsForNativeOperator(it) } }
    }

    // The content insets add the system bars to the scaffold defaults, so the padding also clears
    // the status and navigation bars.
    Scaffold(
        topBar = {
            TopAppBarWithIcon(
                title = stringResource(R.string.detail_text),
                isBackEnabled = true,
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
    ) { innerPadding ->

        when {
            // The loading check comes first, so details from an earlier number stay hidden during
            // a reload. When loading has stopped and simDetails is still null, the body renders
            // nothing.
            isLoading.value -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CommonProgressComposable()
                }
            }

            else -> simDetails?.let { simDetailData ->
                SimDetailContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    isCompact = isAnyLoading.value,
                    isExpanded = payType == PayType.postpaid,
                    simDetailUiModel = simDetailData,
                    simOfferUiModels = simOffers.orEmpty().filterNotNull(),
                    onItemClick = {},
                    viewMore = SuperDealsNavigator(rootNavController, navController, context),
                )
            }
        }
    }
}
