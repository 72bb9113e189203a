/*
 * Shows one value-added-service item with its packages and lets the user pick a package and
 * confirm a subscription, with a helper card that draws each package. The page starts loading the
 * item through the details model, then reads the loaded item back from the model's flow. The
 * chosen package, the renewal toggle and the pending confirmation live in Compose state that the
 * page passes down to its content for reading and writing. When the confirmation state holds a
 * response, a bottom sheet asks the user to subscribe.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersItemComposable
import com.evnorex.robi_airtel_super_app.ui.features.vas.sharedVasViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import kotlinx.coroutines.flow.map

@Composable
fun VasDetailsPage(
    item: VasItem,
    source: String,
    model: VasDetailsViewModel = hiltViewModel()
) {
    // Connection kind from the network monitor: "mobile", "wifi" or null when unknown
    val networkMonitor = LocalGlobalUiDependencies.current?.networkMonitor
    // Keyed on the monitor, so the mapped flow is rebuilt only when the monitor instance changes;
    // a missing monitor gives a null flow.
    val networkBarFlow = remember(networkMonitor) {
        networkMonitor?.networkTypeFlow
        ?.asLiveData()?.asFlow()?.map {
            when (it) {
                NetworkType.WIFI -> "wifi"
                NetworkType.GSM_CDMA,
                NetworkType.WCDMA,
                NetworkType.LTE,
                NetworkType.DC,
                NetworkType.FiveG -> "mobile"
                null -> null
            }
        }
    }

    // Without a flow, a state fixed at null is used instead, so the content always gets a State to
    // read.
    val networkBarState = networkBarFlow?.collectAsStateWithLifecycle(null)
        ?: remember { mutableStateOf<String?>(null) }

    // Both action consumers write this one flag, so the spinner covers the detail load and the
    // subscribe call alike; the last callback to fire decides whether it shows.
    val loading = remember { mutableStateOf(false) }

    val autoConsume = autoUserActionConsumer(onLoading = { loading.value = it })

    // The Unit key makes the load run once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadVasDetails(item, autoConsume, source)
    }

    val vasItemState = model.vasItemFlow.collectAsStateWithLifecycle()

    // Saveable, so the chosen package survives recreation of the screen instead of resetting to
    // the first one.
    val vasItemPackage = rememberSaveable { mutableStateOf<VasItemPackage?>(null) }

    // Without a selected package the page counts as not renewable.
    val renewable: Boolean = vasItemPackage.value?.renewable ?: false
    // The state is rebuilt whenever the item or the selected package changes, which discards any
    // toggle made in the content; for example, turning off a renewable package and then picking
    // another package resets the toggle to that package's own value.
    val renewableState = remember(vasItemState.value, vasItemPackage.value) {
        mutableStateOf(renewable)
    }

    val controller = currentNavHostController()

    val subscribeConsumer = autoUserActionConsumer(onLoading = { loading.value = it })

    val detailsTitle = stringResource(R.string.details)

    // Preselect a package when the item loads, unless the saved one is among its packages
    LaunchedEffect(vasItemState.value) {
        // The check uses equality on the package list: a restored package that is still offered
        // stays selected; otherwise the first package is taken, or null when the list is empty or
        // missing.
        if (vasItemState.value?.packages?.contains(vasItemPackage.value) != true) {
            vasItemPackage.value = vasItemState.value?.packages?.firstOrNull()
        }
    }

    // A non-null response both shows the sheet and carries the data passed on when the user
    // confirms.
    val dialogVisibleSuccess = rememberSaveable { mutableStateOf<VasSubscribeInitiateResponse?>(null) }

    val context = LocalContext.current
    val vasViewModel = sharedVasViewModel()

    if (dialogVisibleSuccess.value != null) {
        // Confirming reads the response before clearing it, hands it to the shared VAS model and
        // then leaves the page; cancelling or dismissing only clears it.
        DecisionBottomSheet(
            title = stringResource(R.string.subscribe_now),
            confirmText = stringResource(R.string.yes),
            positiveButton = {
                TextButton(onClick = {
                    dialogVisibleSuccess.value?.let { vasViewModel.onSubscribeConfirmed(context, it) }
                    dialogVisibleSuccess.value = null
                    controller.popBackStack()
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            negativeButton = {
                TextButton(onClick = { dialogVisibleSuccess.value = null }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            visible = dialogVisibleSuccess.value != null,
            onDismiss = {
                dialogVisibleSuccess.value = null
            })
    }

    // The content gets the mutable states directly, so a package choice, a renewal toggle or a new
    // response written there reaches the logic above.
    CenterProgressContainer(isLoading = loading.value) {
        VasDetailsPageContent(
            renewable = renewable,
            renewableState = renewableState,
            vasItemPackage = vasItemPackage,
            consumer = subscribeConsumer,
            model = model,
            networkBarState = networkBarState,
            controller = controller,
            title = detailsTitle,
            subscribeInitiateResponse = dialogVisibleSuccess,
            vasItemState = vasItemState
        )
    }
}

@Composable
fun VasPackageCard(
    selected: Boolean,
    vasItemPackage: VasItemPackage,
    onClick: () -> Unit
) {

    // A selected card gets a 1 dp two-colour gradient outline; any other card gets a plain grey
    // one.
    val borderModifier = if (selected) {
        BorderStroke(
            1.dp, Brush.linearGradient(
                listOf(
                    Color(0xFFE93939),
                    Color(0xFF8036E7)
                )
            )
        )
    } else  {
        BorderStroke(1.dp, Color.Gray)
    }

    Box(
        modifier = Modifier
            .border(borderModifier, RoundedCornerShape(8.dp))
    ) {
        // The package is converted to an offer so the existing offer row can draw it; its click is
        // passed straight to the caller.
        val offer = vasItemPackage.toOffer()
        OffersItemComposable(
            offer = offer,
            onClick = { onClick() }
        )
    }
}
