/*
 * Renders the details of one purchased family pack: the pack's usage, one row per member sharing
 * it, and a button to share the pack. PurchasedPackDetails collects the view model's purchasedPack
 * and autoRenew flows. It seeds the view model with any offer passed through navigation and then
 * starts the fetch through a consumer that drives the shared loader. PurchasedPackListContent
 * fills the list from the collected state. Member rows and the footer both navigate to the share
 * route: a row passes its member's msisdn as the target and the footer passes null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Child
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MemberPackageUsage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackToggle
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackageUsage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toPurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/**
 * Held in a top-level val, so Scaffold gets the same lambda instance on every recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val topAppBarContent: @Composable () -> Unit = {
    TopAppBar(title = {})
}

private val primaryCtaTextContent: @Composable () -> Unit = {
    Text(text = "Share pack")
}

/**
 * Emits the list in a fixed order: a header, then one item per member, then the footer. The member
 * list comes from whatever offer the state holds when the content is built.
 */
private fun LazyListScope.PurchasedPackListContent(
    purchasedPackState: State<Offer?>,
    autoRenewState: State<Boolean?>,
    navController: NavHostController,
    familyResponse: FamilyResponse?,
    toggleConsumer: AutoUserActionConsumer<InternetPackToggleResponse>,
    viewModel: PurchasedPackDetailsViewModel
) {
    item {
        PurchasedPackItemContent(
            purchasedPackState = purchasedPackState,
            consumer = toggleConsumer,
            model = viewModel,
            autoRenewState = autoRenewState,
        )
    }

    // A null offer, usage or child list becomes an empty list, and null children are dropped. With
    // no offer loaded, only the footer shows, because the header emits nothing without an offer.
    items(
        purchasedPackState.value?.usage?.childs?.filterNotNull().orEmpty()
    ) { child ->
        PurchasedPackItem(
            child = child,
            model = viewModel,
            navController = navController,
            purchasedPack = purchasedPackState,
            familyResponse = familyResponse
        )
    }

    item {
        PurchasedPackFooter(navController, purchasedPackState, familyResponse)
    }
}

@Composable
fun PurchasedPackDetails(
    id: String?,
    purchaseSeq: String?,
    purchasedPackFromNavigate: Offer?,
    familyResponseFromNavigate: FamilyResponse?,
    viewModel: PurchasedPackDetailsViewModel
) {
    // observe
    val purchasedPackState = viewModel.purchasedPack.collectAsStateWithLifecycle()
    val autoRenewState = viewModel.autoRenew.collectAsStateWithLifecycle()

    // Uses the root controller, so share routes are pushed on the app-level back stack rather than
    // a nested graph.
    val navController = rootNavHostController()

    // Shared by the fetch consumer and the toggle consumer, so the last loading report wins. For
    // example, if the fetch reports false while the toggle is still running, the spinner hides.
    var showLoader by remember { mutableStateOf(false) }

    val chosenPackConsumer = autoUserActionConsumer<Unit>(
        onLoading = { showLoader = it }
    )

    val toggleConsumer = autoUserActionConsumer<InternetPackToggleResponse>(
        onLoading = { showLoader = it }
    )

    // Keyed on Unit, so this runs once each time the screen enters composition. Any passed offer
    // is seeded before the fetch is bound; without one, the screen depends on the fetch alone.
    LaunchedEffect(Unit) {
        purchasedPackFromNavigate?.let { viewModel.seedPurchasedPack(it) }
        chosenPackConsumer.bindAction {
            viewModel.fetchPurchasedPack(id, purchaseSeq)
        }
    }

    CenterProgressContainer(
        isLoading = showLoader
    ) { _ ->
        Scaffold(
            topBar = topAppBarContent
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // innerPadding is applied to the list rather than the Column, so the Scaffold
                // insets sit inside the 16dp horizontal margin.
                LazyColumn(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(top = 24.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    PurchasedPackListContent(
                        purchasedPackState = purchasedPackState,
                        autoRenewState = autoRenewState,
                        navController = navController,
                        familyResponse = familyResponseFromNavigate,
                        toggleConsumer = toggleConsumer,
                        viewModel = viewModel
                    )

                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.PurchasedPackItemContent(
    purchasedPackState: State<Offer?>,
    autoRenewState: State<Boolean?>,
    consumer: AutoUserActionConsumer<InternetPackToggleResponse>,
    model: PurchasedPackDetailsViewModel
) {
    // Emits nothing until an offer is available.
    val purchasedPack = purchasedPackState.value ?: return
    MyFamilyPackageUsage(
        purchasedPackUiModel = purchasedPack.toPurchasedPackUiModel()
    ) {
        // A null autoRenew counts as unavailable, so the toggle stays hidden until the flow
        // reports true.
        val autoRenewToggleAvailable = autoRenewState.value == true
        if (autoRenewToggleAvailable) {
            // The toggle is always drawn checked and its new value is ignored. Any change calls
            // disableAutoRenew through the consumer, which also drives the shared loader.
            // Remembering on consumer and model keeps the callback identity stable across
            // recompositions.
            val onToggle: (Boolean) -> Unit = remember(consumer, model) {
                { _ ->
                    consumer.bindAction {
                        model.disableAutoRenew()
                    }
                }
            }
            FamilyPackToggle(
                checked = true,
                onCheckedChange = onToggle
            )
        }
    }
}


@Composable
private fun LazyItemScope.PurchasedPackItem(
    child: Child,
    model: PurchasedPackDetailsViewModel,
    navController: NavHostController,
    purchasedPack: State<Offer?>,
    familyResponse: FamilyResponse?
) {
    // Each row keeps its own looked-up contact, which starts as null.
    val contact = remember { mutableStateOf<Contact?>(value = null) }

    // Keyed on child, so a different child triggers a new lookup. A null msisdn sets the contact
    // back to null.
    LaunchedEffect(child) {
        contact.value = child.msisdn?.let { model.contactRepository.getContact(it) }
    }

    // Fallbacks: the name becomes the unknown string and the number becomes the child's msisdn.
    // The child's own image takes priority over the contact photo.
    MemberPackageUsage(
        child = child,
        contact = Contact(
            name = contact.value?.name ?: stringResource(id = R.string.unknown),
            number = contact.value?.number ?: child.msisdn,
            photoUri = child.image ?: contact.value?.photoUri
        ),
    ) {
        // Targets this member's msisdn. The offer is read at click time, so the latest fetched
        // pack is sent.
        navController.navigate(
            PackShareRoute.DirectToSharePackRoute(
                forShareTo = child.msisdn,
                familyResponse = familyResponse,
                purchasedPack = purchasedPack.value
            )
        )
    }
}

@Composable
private fun LazyItemScope.PurchasedPackFooter(
    navController: NavHostController,
    purchasedPack: State<Offer?>,
    familyResponse: FamilyResponse?
) {
    val modifier = Modifier.fillMaxWidth()
    // Keyed on the State object, not its value. The offer is read when the button is clicked, so
    // the route carries the current pack without rebuilding the callback.
    val onClick: () -> Unit = remember(navController, purchasedPack, familyResponse) {
        {
            navController.navigate(
                PackShareRoute.DirectToSharePackRoute(
                    forShareTo = null,
                    familyResponse = familyResponse,
                    purchasedPack = purchasedPack.value
                )
            )
        }
    }

    // The button label comes from the shared top-level content lambda.
    PrimaryCtaButton(
        modifier = modifier,
        onClick = onClick,
        content = { primaryCtaTextContent() }
    )
}
