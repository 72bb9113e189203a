/*
 * Implements one single-argument callback serving many screens: kind picks the branch, and first
 * through fifth hold that branch's captured objects, cast back to their types on each call. Kinds
 * 0, 4 and 9 add one lazy-list item per data entry. Kinds 1, 2, 5 and 6 open a clicked link
 * through handleLinkClick after analytics or bottom-sheet work. Kind 3 sets Boolean states, and
 * kind 8 navigates after a purchase. Kind 7, built by the secondary constructor, creates and loads
 * a WebView and is the only branch not returning Unit. Any kind outside 0 to 9 runs the
 * location-settings check.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.`AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler
import com.evnorex.robi_airtel_super_app.ui.features.discover.`DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$1`
import com.evnorex.robi_airtel_super_app.ui.features.discover.`DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$3`
import com.evnorex.robi_airtel_super_app.ui.features.discover.`DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$4`
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.UiQuickLink
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.BaseWebViewClient
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.BrowserConfig
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.logInitiatedCheckout
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.`SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$1`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.`SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$3`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.`SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$4`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethodsLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState
import listeners.TaskListener
import java.util.Objects
import kotlin.system.exitProcess

// Shared callback; kind selects the behaviour and first..fifth hold the captured values.
class AutoPayConfigureCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the primary slots for kind 7. Headers go to first, browserConfig
     * to second, the two clients to third and fourth, and the url to fifth.
     */
    constructor(
        browserConfig: BrowserConfig,
        webViewClient: BaseWebViewClient,
        webChromeClient: WebChromeClient,
        url: String,
        headers: List<*>?
    ) : this(headers, browserConfig, webViewClient, webChromeClient, url, 7)

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = param as LazyListScope
                val list = first as List<*>
                // One item is registered per list entry, with no keys. Each item receives the
                // shared text value, its change and focus-change callbacks, and the focus manager.
                val size = list.size
                val contentType =
                    `AutoPayConfigureLandingContentKt$AutoPayConfigureLandingContent$11$1$1$1$1$invoke$lambda$6$lambda$5$lambda$4$$inlined$items$default$3`(
                        `AutoPayConfigureLandingContentKt$AutoPayConfigureLandingContent$11$1$1$1$1$invoke$lambda$6$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE,
                        list
                    )
                val onFocusChange = fourth as Function1<*, *>
                val focusManager = fifth as FocusManager
                val value = second as TextFieldValue
                val onValueChange = third as Function1<*, *>
                val itemContent =
                    `AutoPayConfigureLandingContentKt$AutoPayConfigureLandingContent$11$1$1$1$1$invoke$lambda$6$lambda$5$lambda$4$$inlined$items$default$4`(
                        list, value, onValueChange, onFocusChange, focusManager
                    )
                scope.items(size, null, contentType, ComposableLambdaImpl(itemContent, -632812321, true))
                Unit
            }
            1 -> {
                val link = (param as Link?)
                // A null link means leaving the app: the bottom sheet is dismissed, the activity's
                // task is finished and the process ends. Because of this, handleLinkClick below is
                // reached only for a non-null link.
                if (link == null) {
                    ((fifth as MutableState<*>).value as BottomSheetStateHandler).dismissBottomSheet(false)
                    (first as Activity?)?.finishAffinity()
                    exitProcess(0)
                }
                handleLinkClick(link, second as NavHostController, third as UriHandler, fourth as Context, false)
                Unit
            }
            2 -> {
                val link = (param as Link?)
                // Here a null link raises the fourth state's flag and dismisses the sheet instead
                // of exiting. The slots also differ from kind 1: the navigation controller sits in
                // first rather than second.
                if (link == null) {
                    val state = (fourth as MutableState<Boolean>)
                    state.value = true
                    ((fifth as MutableState<*>).value as BottomSheetStateHandler).dismissBottomSheet(false)
                } else {
                    handleLinkClick(link, first as NavHostController, second as UriHandler, third as Context, false)
                }
                Unit
            }
            3 -> {
                val include = (param as Boolean)
                val bottomSheetState = (first as MutableState<Boolean>)
                // The first state is always cleared and the second always set. The parameter then
                // picks either the third and fourth flags together or the fifth flag alone.
                bottomSheetState.value = false
                (second as MutableState<Boolean>).value = true
                if (include) {
                    (third as MutableState<Boolean>).value = true
                    (fourth as MutableState<Boolean>).value = true
                } else {
                    (fifth as MutableState<Boolean>).value = true
                }
                Unit
            }
            4 -> {
                val scope = param as LazyListScope
                // A null wrapper becomes an empty list, so no items are added and nothing fails.
                val data = (first as ImmutableList<*>?)?.value ?: emptyList<Any?>()
                val size = data.size
                val contentType =
                    `DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$3`(
                        `DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE,
                        data
                    )
                val locationPermissionState = second as LocationPermissionState
                val analyticsManager = fourth as AnalyticsManager
                val goonGoonViewModel = fifth as GoonGoonViewModel
                val namazTimeViewModel = third as NamazTimeViewModel
                val itemContent =
                    `DiscoverScreenKt$DiscoverScreenContent$2$1$invoke$lambda$5$lambda$4$$inlined$items$default$4`(
                        data, locationPermissionState, namazTimeViewModel, analyticsManager, goonGoonViewModel
                    )
                scope.items(size, null, contentType, ComposableLambdaImpl(itemContent, -632812321, true))
                Unit
            }
            5 -> {
                val item = (param as NewsItemUiData)
                // The event name depends on whether the view model's auth utilities report a guest
                // user.
                val screenName = if ((second as NewsViewModel).authUtils.isGuestUser()) "guest_news" else "news"
                val data = bundleOf(
                    "item_clicks" to item.title,
                    com.google.common.base.ThemeTextRoles.timestampPair("start_date")
                )
                val platforms = listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                )
                (first as AnalyticsManager).trackEvent(screenName, platforms, data)
                // A news item without a link is only tracked. When it has one, the link's title is
                // replaced by the auto_pay string resource before the link is opened.
                item.link?.let { link ->
                    val ctx = (third as Context)
                    val updatedLink = link.copy(title = ctx.getString(R.string.auto_pay))
                    handleLinkClick(updatedLink, fourth as NavHostController, fifth as UriHandler, ctx, false)
                }
                Unit
            }
            6 -> {
                val quickLink = (param as UiQuickLink)
                Objects.toString(quickLink.link)
                val quickLinkName = quickLink.title
                val externalBundle = createItemClickBundle("Home_Page", "Quick_Links", quickLinkName)
                val analyticsManager = (first as AnalyticsManager)
                // trackAdjustEvent is called first, with a fixed token and a bundle built from the
                // quick link title. The internal event below then goes to four platforms.
                analyticsManager.trackAdjustEvent("44ogz3", externalBundle)
                val authUtils = (second as AuthUtils?)
                // A null AuthUtils counts as a non-guest user, which gives quick_links.
                val internalEventName =
                    if (authUtils != null && authUtils.isGuestUser()) "guest_quick_links" else "quick_links"
                val data = bundleOf("item_clicks" to quickLinkName)
                val platforms = listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                )
                analyticsManager.trackEvent(internalEventName, platforms, data)
                handleLinkClick(quickLink.link, third as NavHostController, fourth as UriHandler, fifth as Context, false)
                Unit
            }
            7 -> {
                val context = (param as Context)
                val webView = WebView(context)
                webView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                val webSettings = webView.settings
                // JavaScript and DOM storage are switched on before the clients are attached and
                // the page is loaded.
                webSettings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.webViewClient = third as BaseWebViewClient
                webView.webChromeClient = fourth as WebChromeClient
                val headers = HashMap<String, String>()
                (first as List<InjectableHeader?>?)?.forEach { header ->
                    header?.let {
                        // Null header entries, and entries with a null key or value, are skipped.
                        // A repeated key keeps its last value, since each entry overwrites the
                        // map.
                        val key = it.key ?: return@forEach
                        val value = it.value ?: return@forEach

                        headers[key] = value
                    }
                }
                webView.loadUrl(fifth as String, headers)
                webView
            }
            8 -> {
                (param as PackagePurchaseSuccessResponse?)
                    ?.let { response ->
                        val offerState = (fifth as State<Offer?>)
                        // When the response carries no offer, a copy filled from the offer state
                        // is used, so the success route gets the state's offer if it holds one.
                        val safeResponse =
                            if (response.offer == null) response.copy(offer = offerState.value) else response
                        // Checkout is logged with the offer captured in third and the fixed label
                        // Main Balance before navigation happens.
                        logInitiatedCheckout(
                            first as AnalyticsManager, second as String, third as Offer,
                            "Main Balance", true
                        )
                        val destination =
                            PackDetailsRoute.PurchaseSuccessFailedRoute(
                                true,
                                null,
                                null,
                                offerState.value?.topTag,
                                safeResponse
                            )
                        (fourth as NavHostController).navigate(destination)
                    }
                Unit
            }
            9 -> {
                val scope = param as LazyListScope
                val data: List<Item> =
                    ((first as MutableState<*>).value as PaymentMethodResponse?)?.items ?: emptyList()
                val size = data.size
                val contentType =
                    `SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$3`(
                        `SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$1`.INSTANCE,
                        data
                    )
                val consumer = (second as `AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`?)
                val context = fourth as Context
                val selectedState = fifth as MutableState<*>
                val viewModel = third as SelectPaymentMethodViewModel
                val itemContent =
                    `SelectPaymentMethodScreenKt$SelectPaymentMethodScreen$3$1$invoke$lambda$3$lambda$2$$inlined$items$default$4`(
                        data, consumer, viewModel, context, selectedState
                    )
                scope.items(size, null, contentType, ComposableLambdaImpl(itemContent, -632812321, true))
                Unit
            }
            else -> {
                val successCallback = (param as Function0<*>)
                val context = first as Context
                // Settings are checked only when location is off. When location is already on,
                // this branch does nothing and successCallback is not called here.
                if (!context.isLocationEnabled()) {
                    val task = (second as SettingsClient).checkLocationSettings(third as LocationSettingsRequest)
                    val launcher = (fourth as ManagedActivityResultLauncher<*, *>)
                    // The failure listener receives the launcher and context. The success listener
                    // passes the task result to a PaymentMethodsLambda that wraps successCallback
                    // and the fifth state.
                    task.addOnFailureListener(TaskListener(18, launcher, context))
                    val state = (fifth as MutableState<*>)
                    val onSuccess = PaymentMethodsLambda(10, successCallback, state)
                    task.addOnSuccessListener { onSuccess(it) }
                }
                Unit
            }
        }
    }
}
