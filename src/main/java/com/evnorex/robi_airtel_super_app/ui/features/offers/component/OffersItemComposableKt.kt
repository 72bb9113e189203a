/*
 * Renders one offer as a card and builds the default tap handler for it. OffersItemComposable
 * turns the Offer into PackData and passes it to OffersItemContent, which picks a loyalty card, an
 * OTT subscription card or a generic PackCard. A tap on a card reads the offer back out of
 * packData and hands it to onItemClick. The default onItemClick comes from
 * commonOfferItemClickListener: it runs preTrigger, sends the offer to a chooser or a route, then
 * runs postTrigger. The choosers in that listener are built during composition and share the root
 * nav controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createPurchaseBundle
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.rememberPackDetailsOnPurchaseClick
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.advancedPackOfferSection
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.OttPackComposable
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.rememberOttPackClickHandler
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.roamingOfferClickHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A composable function that displays an offer item.
 *
 * @param offersViewModel The view model to use.
 * @param onItemClick The action to perform when an offer is clicked.
 */
@Composable
internal fun OffersItemComposable(
    modifier: Modifier = Modifier,
    offer: Offer,
    screenSource: String = "",
    offersViewModel: OffersViewModel? = runUnlessInspecting {
        hiltViewModel<OffersViewModel>()
    },
    roamingViewModel: RoamingViewModel? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = false,
    onItemClick: (Offer) -> Unit = commonOfferItemClickListener()
) {

    val packData = PackData.fromOffer(offer)
    OffersItemContent(
        modifier = modifier,
        packData = packData,
        offersViewModel = offersViewModel,
        onItemClick = onItemClick,
        screenSource = screenSource,
        isEnabled = isEnabled,
        isSelected = isSelected
    )
}

@Composable
fun OffersItemContent(
    modifier: Modifier,
    packData: PackData,
    offersViewModel: OffersViewModel?,
    isSelected: Boolean,
    screenSource: String,
    isEnabled: Boolean,
    onItemClick: (Offer) -> Unit,
) {
    val offer = packData.offer
    // Branch order matters: a loyalty offer that is also a subscription pack gets ElitePointPack.
    // If the offer is null, both checks are false and PackCard is shown, but a tap does nothing
    // because packData.offer?.let skips the callback.
    when {
        offer?.provider == "loyalty" -> {
            ElitePointPack(modifier = modifier, offer = offer)
        }

        offer?.isSelectSubscriptionPack == true -> {
            // The lambda is remembered per onItemClick and packData, so it is rebuilt only when
            // one of them changes. The PackData argument the card passes is ignored; the tap
            // always uses the offer captured here.
            val ottPackClickAction: (PackData) -> Unit = remember(onItemClick, packData) {
                { packData.offer?.let(onItemClick) }
            }
            OttPackComposable(
                modifier = modifier,
                packData = packData,
                onItemClick = ottPackClickAction,
                query = "",
            )
        }

        else -> {
            stringResource(R.string.offer)
            val offerItemClickAction: (PackData) -> Unit = remember(onItemClick, packData) {
                { packData.offer?.let(onItemClick) }
            }

            PackCard(
                modifier = modifier,
                packData = packData,
                onClick = offerItemClickAction
            )
        }
    }
}


/**
 * Builds the default click action for an offer item. The returned action is debounced; it runs
 * [preTrigger], opens the screen that fits the offer and then runs [postTrigger].
 * By default [preTrigger] tracks the offer view.
 */
@Composable
internal fun commonOfferItemClickListener(
    analyticsManager: AnalyticsManager = currentAnalyticsManager(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    preTrigger: (AnalyticsManager, Offer) -> Unit = { _, offer ->
        coroutineScope.launch {
            // Uses offerId as text when present, else packId, else "". For example, offerId 42
            // gives "42", and a null offerId with packId "P1" gives "P1".
            val packId = offer.offerId?.toString() ?: offer.packId ?: ""
            val validity = offer.validity?.validity?.toString() ?: ""
            val provider = offer.provider ?: ""
            analyticsManager.trackEvent(
                "iq5hfr",
                createPurchaseBundle(
                    packId,
                    validity,
                    provider
                )
            )
            // Raw fields go in as they are, so null values stay in the bundle. start_date is
            // always null.
            val bundle = bundleOf(
                "pack_id" to offer.packId,
                "cso_id" to offer.id,
                "pack_type" to offer.packType,
                "title" to offer.titleForEvent,
                "validity" to offer.validityForEvent,
                "validity_duration" to offer.validity?.validity,
                "price" to offer.price?.totalPrice,
                "product_type" to offer.provider,
                "start_date" to null,
            )
            // This event goes only to the four listed analytics types, while the earlier event
            // uses the overload without a type list. Both calls run inside launch, so the click
            // path does not wait for them.
            analyticsManager.trackEvent(
                "view",
                listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                ),
                bundle
            )
        }
    },
    ignoreAddOnSpecificTrigger: Boolean = false,
    postTrigger: (AnalyticsManager, Offer) -> Unit = { _, _ -> },
): (Offer) -> Unit {
    // navController is nullable, and every navigate call below uses ?., so nothing navigates when
    // it is null.
    val navController = runUnlessInspecting { rootNavHostController() }
    // Each chooser (advance pack, OTT subscription, roaming status check) ends on the chosen
    // offer's pack details.
    val openPackDetails: (Offer) -> Unit = { chosen ->
        navController?.navigate(PackDetailsRoute.PackDetailsLandingPrivateRoute(offer = chosen))
    }

    // Built once at composition and called from the advanced-pack branch of the returned lambda.
    val advanceOfferPackShowerListener = advancedPackOfferSection(
        onOfferSelected = openPackDetails
    )

    // The OTT sheet's choice (its add-ons and free apps) goes on to the pack details with the pack.
    val openPackDetailsWithChoice = rememberPackDetailsOnPurchaseClick(navController)
    // Only FreeSubItem entries with a non-null planName and only AddOn entries are passed on.
    // Elements of any other type are dropped.
    val ottClickAction = rememberOttPackClickHandler(
        onConfirm = { chosen, addOns, apps ->
            openPackDetailsWithChoice(
                chosen,
                apps.filterIsInstance<OfferFreeSubscriptions.FreeSubItem>().mapNotNull { it.planName },
                addOns.filterIsInstance<AddOn>()
            )
        }
    )

    val roamingOfferClickHandler = roamingOfferClickHandler(
        onConfirm = openPackDetails
    )

    // The scope and the Debouncer are remembered, so one Debouncer instance serves every tap
    // across recompositions.
    val debounceScope = rememberCoroutineScope()
    val debouncer = remember {
        Debouncer(debounceScope)
    }
    // Each tap's action is handed to the debouncer with this 300 ms delay.
    val debounceDelayMillis = 300L
    return { offer: Offer ->
        debouncer.debounce(milliseconds = debounceDelayMillis, action = {
            preTrigger(analyticsManager, offer)
            when {
                // Advanced packs come first. If ignoreAddOnSpecificTrigger is true, the OTT/add-on
                // branch is skipped, so a subscription pack falls through to the roaming, easy
                // plan or pack-details checks. postTrigger runs after whichever branch is taken,
                // inside the same debounced action.
                offer.packHasAdvancedPacks -> advanceOfferPackShowerListener(offer)
                (offer.isSelectSubscriptionPack || offer.hasAddOn) && !ignoreAddOnSpecificTrigger -> ottClickAction(
                    offer
                )

                // Either field equal to "roaming" is enough; for example, provider "roaming" with
                // any packType goes to the roaming handler.
                offer.provider == "roaming" || offer.packType == "roaming" -> roamingOfferClickHandler(offer)
                // Easy plan offers open the purchase landing route with the offer itself. Every
                // offer not caught by an earlier branch opens private pack details directly.
                offer.isEasyPlan -> navController?.navigate(
                    EasyPlanRoute.PurchaseDetailsLandingWithOfferRoute(
                        offer
                    )
                )

                else -> navController?.navigate(
                    PackDetailsRoute.PackDetailsLandingPrivateRoute(
                        offer = offer
                    )
                )
            }
            postTrigger(analyticsManager, offer)
        })
    }
}
