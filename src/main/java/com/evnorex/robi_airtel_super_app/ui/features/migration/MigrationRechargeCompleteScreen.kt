/*
 * Shows the end of a migration recharge: it asks the view model for the status of one invoice,
 * then shows either a success page with recharge details and a receipt download, or a failure
 * page. MigrationRechargeCompleteScreen holds the view model, navigation and consumers, and passes
 * only data and callbacks to MigrationRechargeSuccessContent, which holds no state of its own. The
 * rows shown on either page come from the view model's rechargeInfo flow. The receipt URL comes
 * from the RechargeSuccessResponse last held by the action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeFailedContent
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUI
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * The nullable isLoading flag picks the page. Only true shows the success layout; false and null
 * both fall through to the failure layout. invoiceId is the key passed to the status request.
 */
@Composable
fun MigrationRechargeCompleteScreen(
    isLoading: Boolean?,
    invoiceId: String,
) {

    val viewModel = hiltViewModel<MigrationRechargeViewModel>()
    val navController = rootNavHostController()
    // Collection runs only while the lifecycle is at least STARTED, so the rows stop updating
    // while the screen is in the background.
    val rechargeState = viewModel.rechargeInfo.collectAsStateWithLifecycle()

    // The consumer runs on viewModelScope, so its work lasts as long as the view model and not
    // just this composition. Its state later supplies the receipt URL.
    val actionConsumer =
        autoUserActionConsumer<RechargeSuccessResponse>(
            scope = viewModel.viewModelScope
        )

    // Also runs on viewModelScope. Its fileDownloadState is read below to drive the progress
    // overlay.
    val downloadConsumer = fileDownloadConsumer(viewModel.viewModelScope)

    // This is true only while the state is a DownloadProgress. Any other state, finished or
    // failed, hides the overlay.
    val isDownloading = downloadConsumer.fileDownloadState.value is FileDownloadInfo.DownloadProgress

    // The Unit key makes this run once each time the screen enters composition. If invoiceId
    // changes while the screen stays composed, the action is not bound again with the new value.
    LaunchedEffect(Unit) {
        actionConsumer.bindAction {
            viewModel.getRechargeStatus(invoiceId)
        }
    }

    // The page chosen here depends only on the incoming flag, not on the status response.
    when (isLoading) {
        true -> {
            // The overlay shows download progress, not the status request, so the success page
            // stays visible while a receipt downloads.
            CenterProgressContainer(
                isLoading = isDownloading
            ) {
                // Get receipt does nothing when the consumer holds no response yet or when the
                // response has a null invoiceUrl. Otherwise it hands the URL to the download
                // consumer.
                MigrationRechargeSuccessContent(
                    items = rechargeState.value,
                    onNavigateHome = { navController.navigateToHome() },
                    onNavigateMigrateHome = { navController.navigate(MigrationRoute.MigrationLandingRoute) },
                    onGetReceipt = {
                        actionConsumer.state.value?.invoiceUrl?.let { url ->
                            downloadConsumer.fileDownloadCallback(url)
                        }
                    }
                )
            }
        }

        else -> {
            // The failure page needs a plain list. A null state, before any rows arrive, becomes
            // an empty list, so the failure page shows no detail rows.
            val rechargeInfoList =
                when (val state = rechargeState.value) {
                    is ImmutableList -> {
                        state.value
                    }

                    else -> {
                        emptyList()
                    }
                }

            //Show the failed recharge info
            RechargeFailedContent(
                uiModelList = rechargeInfoList,
                onSecondaryClick = { navController.navigateToHome() },
                onPrimaryClick = { navController.navigate(MigrationRoute.MigrationLandingRoute) }
            )

        }
    }


}

/**
 * Takes no view model; every action comes in as a callback. When items is null only the header
 * block is drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigrationRechargeSuccessContent(
    modifier: Modifier = Modifier,
    items: ImmutableList<RechargeInfoUiModel>?,
    onNavigateHome: () -> Unit,
    onNavigateMigrateHome: () -> Unit,
    onGetReceipt: () -> Unit,
) {
    // The Scaffold padding is applied first so content clears the top bar. The 30dp side margin is
    // added inside that padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.mg_gigatopup_offer),
                        style = MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.Start,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors()
            )
        }
    ) { pad ->
        LazyColumn(
            modifier =
                Modifier
                    .padding(paddingValues = pad)
                    .fillMaxSize()
                    .padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The whole header sits in one lazy item, so it scrolls together with the detail rows
            // below it.
            this.item {

                //Animation related stuff
                confettiLottie(
                    modifier = Modifier.size(120.dp)
                )

                Spacer(modifier = Modifier.height(34.dp))

                // Uses hintColor, while the message below uses rowColor, to set the title apart
                // from the body text.
                Text(
                    text = stringResource(R.string.mg_congratulations),
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center,
                    color = hintColor()
                )

                Spacer(modifier = Modifier.height(12.dp))

                val txSuccessYouHaveShowed =
                    stringResource(R.string.mg_tx_success_you_have_shifted_recharge_object)

                Text(
                    text = txSuccessYouHaveShowed,
                    style = MaterialTheme.typography.textMdMedium,
                    textAlign = TextAlign.Center,
                    color = rowColor()
                )

                Spacer(modifier = Modifier.height(32.dp))

                // This button calls onNavigateMigrateHome, which the screen wires to the migration
                // landing route.
                val primaryBtnText = stringResource(R.string.mg_migrate_off_newone)
                PrimaryCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 11.dp),
                    onClick = onNavigateMigrateHome,
                    text = primaryBtnText
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Both children have weight 1f, so Back to home and Get receipt each take half of
                // the row's width.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    TextCta(
                        modifier = Modifier.weight(1f),
                        onClick = onNavigateHome,
                        content = {
                            Text(
                                text = stringResource(R.string.mg_back_to_home),
                            )
                        }
                    )


                    // The outline uses the primaryButtonBg color resource at 1dp.
                    OutlinedButton(
                        modifier = Modifier.weight(1f),
                        onClick = onGetReceipt,
                        border = BorderStroke(1.dp, colorResource(id = R.color.primaryButtonBg)),
                        content = {
                            Text(
                                text = stringResource(R.string.mg_get_receipt),
                            )
                        }
                    )
                }

                // Leaves a gap between the header block and the first detail row.
                Spacer(modifier = Modifier.height(32.dp))
            }

            // orEmpty turns a null list into zero rows. Each row is followed by a 16dp spacer, so
            // the last row also has space under it.
            this.items(items = items?.value.orEmpty()) { rechargeInfoUiModel ->
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    RechargeInfoItemUI(uiModel = rechargeInfoUiModel)

                    Spacer(modifier = Modifier.height(16.dp))
                }

            }

        }
    }
}

/**
 * Renders the success layout with null items and no-op callbacks, so only the header and buttons
 * are drawn.
 */
@Composable
fun MigrationRechargeSuccessPrev(
) {
    MigrationRechargeSuccessContent(
        items = null,
        onNavigateHome = {},
        onNavigateMigrateHome = {},
        onGetReceipt = {}
    )
}
