/*
 * Shows the result of a family pack purchase. PurchaseSuccessFailedScreen passes the known status,
 * any response it already has, and a status-fetch callback to PurchaseStatusHandler, together with
 * one lambda for success content and one for failure content. The callback is the view model's
 * fetchPurchaseResponse with the invoice id. Each outcome logs one "purchase" analytics event to
 * four providers, with purchase_status set to "successful" or "unsuccessful". The success view
 * navigates with the root nav controller, and the failure view uses the current one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandler
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.secondaryCtaTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toFamilyPackUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * isSuccess and memberType have no defaults and are nullable. invoiceId is only used inside
 * fetchStatus. offerData is the fallback pack shown and the only source of the failure event's
 * fields. The view model comes from hiltViewModel unless a caller supplies one.
 */
@Composable
fun PurchaseSuccessFailedScreen(isSuccess: Boolean?, invoiceId: String? = null, offerData: Offer? = null, memberType: MemberType?, response: PackagePurchaseSuccessResponse? = null,  viewModel: FamilyPackPurchaseSuccessViewModel = hiltViewModel()) {
    // The successContent lambda casts its payload with as?, so a payload of any other type becomes
    // null. PurchaseSuccessContent then shows offerData as the pack and omits the response title
    // and text.
    PurchaseStatusHandler(
        successResponse = response,
        isSuccess = isSuccess,
        fetchStatus = { viewModel.fetchPurchaseResponse(invoiceId) },
        successContent = { successData -> PurchaseSuccessContent(memberType, successData as? PackagePurchaseSuccessResponse, offerData) },
        failedContent = { message, code ->
            val analyticsManager = currentAnalyticsManager()
            LaunchedEffect(Unit) {
                // LaunchedEffect is keyed on Unit, so this event fires once each time the failure
                // content enters composition, not on every recomposition. Every field is read from
                // offerData. If offerData is null, the fields go into the bundle as null, price
                // becomes 0f, and start_date is always an empty string.
                analyticsManager.trackEvent(
                    "purchase", listOf(
                        AnalyticsType.CleverTap, AnalyticsType.MoEngage,
                        AnalyticsType.Facebook, AnalyticsType.TikTok
                    ), bundleOf(
                        "purchase_status" to "unsuccessful",
                        "title" to offerData?.titleForEvent,
                        "validity" to offerData?.validityForEvent,
                        "validity_duration" to offerData?.validity?.validityDetails,
                        "price" to (offerData?.price?.totalPrice ?: 0f),
                        "pack_id" to offerData?.packId,
                        "cso_id" to offerData?.id,
                        "pack_type" to offerData?.packType,
                        "start_date" to "",
                        "product_type" to offerData?.provider
                    )
                )
            }
            PurchaseFailedContent()
        },
    )
}

/**
 * Builds the success view. It logs the success event, wires system back and the toolbar arrow to
 * the family graph, and shows buttons that depend on whether a member type was given.
 */
@Composable
private fun PurchaseSuccessContent(
    type: MemberType?,
    successData: PackagePurchaseSuccessResponse?,
    offer: Offer?,
) {
    // The response's offer wins over the argument. For example, with successData null or lacking
    // an offer, finalOffer is the offer passed in. With both null, the pack card and the buy
    // target get nothing.
    val finalOffer = successData?.offer ?: offer
    val navController = rootNavHostController()
    val analyticsManager = currentAnalyticsManager()

    // The event fields come only from successData.offer, not from finalOffer. When the response
    // has no offer, title, ids and validity are sent as null and price as 0f, even though the pack
    // card still shows the fallback offer.
    LaunchedEffect(Unit) {
        analyticsManager.trackEvent(
            "purchase", listOf(
                AnalyticsType.CleverTap, AnalyticsType.MoEngage,
                AnalyticsType.Facebook, AnalyticsType.TikTok
            ), bundleOf(
                "purchase_status" to "successful",
                "title" to successData?.offer?.titleForEvent,
                "validity" to successData?.offer?.validityForEvent,
                "validity_duration" to successData?.offer?.validity?.validityDetails,
                "price" to (successData?.offer?.price?.totalPrice ?: 0f),
                "pack_id" to successData?.offer?.packId,
                "start_date" to "",
                "cso_id" to successData?.offer?.id,
                "pack_type" to successData?.offer?.packType,
                "product_type" to successData?.offer?.provider
            )
        )
    }
    // This remember has no keys, so the lambda keeps the navController from the first composition.
    // popBackStack with inclusive = false pops entries above the MyFamilyGraph destination and
    // leaves that destination on the stack.
    val onBackPress: () -> Unit = remember {
        { navController.popBackStack(MyFamilyGraph, inclusive = false) }
    }
    // Routes the system back gesture to the same lambda as the toolbar arrow, so both leave this
    // screen the same way.
    BackHandler { onBackPress() }
    Scaffold(topBar = {
        TopAppBar(
            title = stringResource(R.string.purchase_details),
            backgroundPainter = TopAppBars.backgroundPainter(),
            onNavigate = onBackPress
        )
    }) {
        // The Scaffold's inner padding is applied first, then the 16 dp side margins, so content
        // clears the top bar before being inset and made scrollable.
        Column(
            Modifier
                .padding(it)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                confettiLottie()

                // The headline and the success message appear only when the response carries them.
                // A null response shows just the confetti.
                successData?.title?.let {
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = it,
                        style = MaterialTheme.typography.textXlBold,
                        color = hintColor(),
                    )
                }
                successData?.successText?.let {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = it,
                        style = MaterialTheme.primaryTextStyle(),
                        color = rowColor(),
                    )
                }
            }
            // A null member type shows a single "manage family" button that returns to the family
            // graph. Any other type shows a pair of "go to home" and "buy pack" buttons.
            if (type == null) {
                val onClick: () -> Unit = remember(navController) {
                    { navController.popBackStack(MyFamilyGraph, inclusive = false) }
                }
                PrimaryCtaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    content = { Text(stringResource(R.string.manage_family)) },
                    onClick = onClick
                )
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Inside this Row the name shadows the outer onBackPress. This one navigates
                    // home rather than popping to the family graph, and it only affects the
                    // secondary button, not system back.
                    val onBackPress: () -> Unit = remember(analyticsManager, navController) {
                        { navController.navigateToHome() }
                    }

                    // Both buttons get weight 1f with fill, so the Row splits its width evenly
                    // between them after the 8 dp gap.
                    SecondaryTextCta(
                        modifier = Modifier.Companion.weight(1f, fill = true),
                        text = stringResource(R.string.go_to_home),
                        onClick = onBackPress,
                        textStyle = secondaryCtaTextStyle()
                    )

                    // Keyed on finalOffer, so the lambda is rebuilt when the chosen offer changes.
                    // It passes that offer, possibly null, into the pack details route.
                    val buyPackHandler: () -> Unit = remember(navController, finalOffer) {
                        { navController.navigate(PackDetailsRoute.PackDetailsLandingPrivateRoute(offer = finalOffer)) }
                    }
                    PrimaryCtaButton(
                        modifier = Modifier.Companion.weight(1f, fill = true),
                        onClick = buyPackHandler,
                        content = { Text(stringResource(R.string.buy_pack), textAlign = TextAlign.Center) },
                    )
                }

            }

            // The pack card is drawn only when some offer was resolved. It is converted to the
            // family pack UI model each recomposition.
            finalOffer?.let {
                MyFamilyPackage(Modifier.padding(top = 32.dp), familyPackUiModel = it.toFamilyPackUiModel())
            }
        }
    }

}

/**
 * The failure view has no back arrow or BackHandler. It offers a retry link and a button back to
 * the family graph.
 */
@Composable
private fun PurchaseFailedContent() {
    // The current controller, not the root one, handles both actions here. Pops therefore act on
    // whichever graph hosts this screen.
    val navController = currentNavHostController()
    Scaffold(topBar = {
        TopAppBar(
            title = stringResource(R.string.purchase_failed),
            backgroundPainter = TopAppBars.backgroundPainter()
        )
    }) {
        Column(
            Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The animation's own 32 dp top padding adds to the column's 15 dp, and the
                // column's 8 dp spacing separates it from the headline.
                errorLottie(modifier = Modifier.padding(top = 32.dp))
                Text(
                    stringResource(R.string.oh_no),
                    style = MaterialTheme.headlineTextStyle(),
                    color = hintColor()
                )

                Text(
                    text = stringResource(R.string.we_could_not_continue_with_your_purchase),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.textMdMedium,
                    color = rowColor()
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Box and the button each take weight 1f, so the retry link and the button
                // share the row equally. The link is pinned to the Box's bottom start.
                Box(Modifier.Companion.weight(1f)) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 15.5.dp)
                            .align(Alignment.BottomStart)
                            .clickable {
                                // popBackStack with no arguments removes one entry, returning to
                                // whatever screen opened this one so payment can be attempted
                                // again.
                                navController.popBackStack()
                            },
                        text = stringResource(R.string.retry_payment),
                        style = MaterialTheme.typography.textMdLight,
                        textAlign = TextAlign.Companion.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                }
                // Despite the "yes for me" label, this button pops back to the family graph, the
                // same target as the success screen's back action.
                val onClick: () -> Unit = remember(navController) {
                    { navController.popBackStack(MyFamilyGraph, inclusive = false) }
                }
                PrimaryCtaButton(
                    modifier = Modifier.Companion.weight(1f),
                    content = { Text(text = stringResource(R.string.yes_for_me)) },
                    onClick = onClick
                )
            }
        }
    }
}
