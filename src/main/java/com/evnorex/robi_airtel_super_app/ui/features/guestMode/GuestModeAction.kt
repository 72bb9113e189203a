/*
 * Bundles many small UI callbacks into one class that implements () -> Any?, so a single object
 * can be handed to anything expecting a no-argument lambda. The integer kind selects a branch in
 * invoke, and that branch casts target and payload to the types it needs. Both secondary
 * constructors only reorder arguments into the primary one. No state is kept between calls; a
 * mismatched type throws ClassCastException either at the cast or when a cast function is called.
 * Most branches return Unit, but some return a callback's result, a Boolean, a UI state or a new
 * MutableState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.UriHandler
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import callbacks.CallbackAction
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service.CustomerSupportItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.UiQuickLink
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOffersUiState
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.IntentForwarder
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaUIState
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.findBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * Small UI callback whose action is chosen by [kind]; [target] and [payload]
 * carry the values that action works on.
 */
class GuestModeAction(val kind: Int, val target: Any?, val payload: Any?, ) : () -> Any? {

    /**
     * The String argument is never read. The session state becomes payload and the controller
     * becomes target, so this constructor always produces kind 11.
     */
    constructor(state: LoginSessionStates?, navController: NavHostController?, ignored: String?) :
        this(11, navController, state)

    /**
     * Lets callers pass the payload first and the kind last; for example, GuestModeAction(x, nav,
     * 14) stores kind 14, target nav and payload x.
     */
    constructor(payload: Any?, navController: NavHostController?, kind: Int) :
        this(kind, navController, payload)

    /**
     * Kinds 0 to 28 each have their own branch; any other number falls through to the currency
     * branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Both casts are nullable: a null controller skips the navigation and a null handler skips
        // the reset, and neither stops the other step.
        0 -> {
val navController = target as NavHostController?
        navController?.navigateToHome()
        (payload as DeeplinkHandler?)?.pendingDeepLink?.value = null
        Unit
        }

        // Only logs. The payload is printed as the target route next to the current route under
        // the tag GUEST_ROUTE_CHECK, and no navigation happens here.
        1 -> {
val targetRoute = target as NavHostController
        val currentRoute = targetRoute.j()?.p

        logMessage("Target Route $payload\nCurrentRoute $currentRoute", "GUEST_ROUTE_CHECK")
        Unit
        }

        // The flag is set to true before the "recharge" event is tracked to four analytics types.
        2 -> {
(payload as MutableState<Boolean>).value = true
        // bundleOf() with no pairs yields an empty Bundle, so the event carries no parameters.
        val eventParams = bundleOf()

        (target as AnalyticsManager).trackEvent(
            "recharge",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook, AnalyticsType.TikTok
            ),
            eventParams
        )
        Unit
        }

        // Returns whatever the callback returns.
        3 -> {
(target as (EliteData)->Unit)(payload as EliteData)
        }

        4 -> {
val elite = payload as EliteData
                        // A null id stops the ?. chain, and so does a null controller; in either
                        // case nothing navigates.
                        elite.id
                            ?.toInt()
                            ?.let {
                                (target as NavHostController?)?.navigate(
                                    EliteRoutes.EliteDiscountDetailsRoute(
                                        it
                                    )
                                )
                            }
        Unit
        }

        // Opens the update URL only when androidUpdateUrl is non-null; the settings cast itself is
        // non-null.
        5 -> {
(target as CommonSettings).versionUpdatePopup.androidUpdateUrl?.let { updateUrl ->
                        (payload as UriHandler).openUri(updateUrl)
                    }
        Unit
        }

        6 -> {
(target as (NewsItemUiData) -> Unit).invoke(payload as NewsItemUiData)
        }

        // A null quick link skips the callback entirely.
        7 -> {
(target as UiQuickLink?)?.let { quickLink ->
                            (payload as (UiQuickLink) -> Unit)(quickLink)
                        }
        Unit
        }

        // A list with at least one element is wrapped in a new Success state. A null or empty list
        // falls back to the payload state's current value; for example, emptyList() returns
        // payload.value unchanged.
        8 -> {
(target as List<*>?).let { items ->
                        if (!items.isNullOrEmpty()) TrendingOffersUiState.Success(items)
                        else (payload as State<TrendingOffersUiState>).value
                    }
        }

        9 -> {
(target as (JustForYouItem) -> Unit).invoke(payload as JustForYouItem)
        }

        10 -> {
(target as (WhatsNewItem) -> Unit).invoke(payload as WhatsNewItem)
        }

        // The toString result is discarded; only the controller call has an effect.
        11 -> {
(payload as LoginSessionStates?).toString()
                                    (target as NavHostController).n()
        Unit
        }

        // Because && short-circuits, the flag is read only when the pager check is true. When the
        // flag is true the result is false whatever the pager reports.
        12 -> {
(target as PagerState).k.a() && !(payload as MutableState<Boolean>).value
        }

        13 -> {
// The two tracking calls run before the focus request: first an item-click bundle goes to
// trackAdjustEvent, then guest_view goes out with an empty bundle.
val params = createItemClickBundle("Guest_User", "Login", "Guest View")
                                (target as AnalyticsManager)
                                    .trackAdjustEvent(
                                        "f57al5",
                                        params
                                    )
                                val eventParams = bundleOf()
                                (target as AnalyticsManager).trackEvent(
                                    "guest_view",
                                    listOf(
                                        AnalyticsType.CleverTap,
                                        AnalyticsType.MoEngage,
                                        AnalyticsType.Facebook, AnalyticsType.TikTok
                                    ),
                                    eventParams
                                )

                                (payload as FocusRequester).requestFocus()
        Unit
        }

        14 -> {
// The fallback is bound eagerly but only invoked when no suitable back-stack entry exists. It uses
// the payload controller, which may differ from target.
val navigateBackToLogin = HomeNavigationAction(payload as NavHostController, 18)::invoke
        val navController = target as NavHostController
        val backStackEntry = navController.findBackStackEntry(RootRoute.InAppBrowserRoute, true)

        // Both the entry and its b?.g_2 value must be non-null; otherwise the fallback runs.
        if (backStackEntry?.b?.g_2 != null) {
            navController.x(
                backStackEntry.b?.g_2,
                false
            )
        } else {
            navigateBackToLogin()
        }
        Unit
        }

        15 -> {
(target as PackDetailsViewModel).toggleAddOn(payload as AddOn, false)
        Unit
        }

        16 -> {
val item = (payload as OfferFreeSubscriptions.FreeSubItem)
        val itemName = item.planName
        val model = (target as PackDetailsViewModel)

        // toMutableSet drops duplicates but keeps first-seen order. For example, [A, B, A] with
        // planName B becomes [A]. A null availableAddOns stays null.
        val currentList = model.availableAddOns.value?.toMutableSet()
        // A null planName removes nothing, but the list is still rebuilt through the set, which
        // removes duplicates.
        itemName?.let { currentList?.remove(it) }
        val finalList = currentList?.toList()

        // selectedAddOns is written back with the value read before availableAddOns changed.
        val selected = model.selectedAddOns.value
        model.availableAddOns.value = finalList
        model.selectedAddOns.value = selected
        Unit
        }

        17 -> {
(target as (ProfileTabs) -> Unit).invoke(payload as ProfileTabs)
        }

        18 -> {
// A null Activity skips the whole picker setup.
val frg = target as Activity?
        frg?.let {
            val imagePickOptionActivityResult = CallbackAction(
                payload as (Any?) -> Unit,
                25,
            )

            // crop() is enabled, compress(1024) limits the image to 1024 KB, and maxResultSize
            // caps it at 1080 by 1080 pixels.
            val builder = ImagePicker.with(it)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
            // Newer devices get the camera/gallery chooser; older ones are limited to the gallery
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                builder.a(IntentForwarder(imagePickOptionActivityResult, 0))
            } else {
                // On API 23 and below, the gallery provider is forced before launch, and
                // IntentForwarder receives 1 instead of 0.
                builder.provider(ImageProvider.GALLERY)
                builder.a(IntentForwarder(imagePickOptionActivityResult, 1))
            }
        }
        Unit
        }

        // The flag is set even when the view model is null; in that case the sync call is skipped.
        19 -> {
(payload as MutableState<Boolean>).value = true
                                                (target as LoginViewModel?)?.syncProfileWithContact()
        Unit
        }

        20 -> {
val intent = payload as RechargeExtraInfoUIModel.RepayRemainPartialLoan
        val instantLoanAmount = intent.addAmount
        // A null hasAvailedUpsaleOffer counts as not availed: null or false gives true, and true
        // gives false.
        val shouldShowPopUps = intent.hasAvailedUpsaleOffer != true

        (target as (Int?, Boolean) -> Unit).invoke(instantLoanAmount, shouldShowPopUps)
        }

        21 -> {
val intent = payload as RechargeExtraInfoUIModel.UpsaleAvailable
        // remainingAmount is passed to the callback as-is, including null.
        val instantLoanAmount = intent.remainingAmount
        (target as (Int?) -> Unit).invoke(instantLoanAmount)
        }

        // A null profile or a null msisdn sends an empty string to the callback.
        22 -> {
((payload as ProfileResponse?)?.msisdn ?: "").let { number ->
                        (target as (String) -> Unit)(number)
                    }
        }

        23 -> {
(target as (RecentRechargeItem) -> Unit).invoke(payload as RecentRechargeItem)
        }

        24 -> {
// The payload runs only when target is null; any Int, including 0, skips it.
if (target as Int? == null) {
                (payload as () -> Unit).invoke()
            }
        Unit
        }

        // toList copies the snapshot list, so later edits to the state list do not change what the
        // callback received.
        25 -> {
(target as (Any?) -> Unit)((payload as SnapshotStateList<*>).toList())
        }

        26 -> {
(target as (RoamingMoreOption) -> Unit).invoke(payload as RoamingMoreOption)
        }

        27 -> {
// A null support item sends null to the callback rather than skipping it.
val itemLink = (payload as CustomerSupportItem?)?.link

                            (target as (Any?) -> Unit)(itemLink)
        }

        // The callback runs only when both it and the slider item's link are non-null.
        28 -> {
(target as ((Link) -> Unit)?)?.let { itemClick ->
                            (payload as RoamingSliderItem).link?.let { roamingLink ->
                                itemClick(roamingLink)
                            }
                        }
        Unit
        }

        else -> {
((target as Currency?)
                        ?: if (!(payload as State<RoamingQuotaUIState>).value.isQuotaExceeded) Currency.BDT else Currency.USD
                ).let {
                        // A non-null target currency is used as-is. Otherwise the quota state
                        // chooses: BDT when not exceeded, USD when exceeded. Each call returns a
                        // new MutableState, so a target of null with an exceeded quota gives
                        // mutableStateOf(USD).
                        mutableStateOf(
                            it
                        )
                    }
        }
    }
}
