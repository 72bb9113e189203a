/*
 * Implements a one-argument function object that picks one of twenty numbered behaviours, or a
 * fallback, from the integer kind fixed at construction. Each behaviour casts the three captured
 * slots (first, second and third) to the types it needs and treats the call argument as its input.
 * Nothing checks that the slots match the kind, so a mismatch only shows up as a
 * ClassCastException when invoke runs. The behaviours cover reading database rows, lifecycle and
 * LiveData disposable effects, filling lazy lists, filtering text input, analytics followed by
 * navigation, building a payment web view and updating state. Most branches return Unit, while the
 * query, transformation, effect, web view and fallback branches return the value they build.
 */
package app.callbacks

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$observeAsState$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavHostController
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleItemContent
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleItemsLambda
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleKeyLambda
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHash
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashSupplier
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao_Impl
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.usecase.orElseIfBlank
import com.evnorex.robi_airtel_super_app.gen_utils.extractPhoneNumber
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentWebChromeClient
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentWebViewClient
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.RechargeTabItemContent
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.RechargeTabItemsLambda
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.RechargeTabKeyLambda
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.TabItem
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.MutableStateFlow

// Runs one of several callbacks, chosen by kind, with the values it captured.
public class CallbackDispatcher(
    public val first: Any?,
    public val kind: Int,
    public val second: Any?,
    public val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds kind 6 with the fallback value in first, the interceptor in second and the hash in
     * third, the order that branch's casts expect.
     */
    public constructor(interceptor: SettingsHashInterceptor, hash: SettingsHash, value: String) :
        this(value, 6, interceptor, hash)

    /**
     * Builds kind 8 with the key in first, the three-argument callback in second and the state in
     * third. The state is read on every invoke, so the callback gets its current value rather than
     * the value it held at construction.
     */
    public constructor(callback: Function3<*, *, *, *>, key: String, state: MutableState<*>) :
        this(key, 8, callback, state)

    /**
     * Any kind outside 0 to 19 falls through to the LiveData branch, which still expects a
     * DisposableEffectScope input and a LiveData in first.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val query = second as RoomRawQuery
                val connection = input as SQLiteConnection
                // Prepares the statement from the SQL text in first before the try, so if
                // preparing throws there is no statement to close.
                val statement = connection.prepare(first as String)
                try {
                    // Parameters are bound before the first step, because stepping an unbound
                    // statement would run the query without its arguments.
                    query.getBindingFunction().invoke(statement)
                    val result = ArrayList<Any?>()
                    // Each step that returns true yields one row. A query that matches nothing
                    // returns an empty list, not null.
                    while (statement.step()) {
                        result.add(EasyPlanDao_Impl.readEntity(statement))
                    }
                    return result
                } finally {
                    // Closing in finally releases the statement even when binding or row reading
                    // throws.
                    statement.close()
                }
            }
            1 -> {
                // The same reference cell instance is passed on every emission, so anything stored
                // in it carries over from one call to the next.
                val objectRef = second as Ref.ObjectRef<*>
                val mediatorLiveData = third as MediatorLiveData<*>
                return Transformations.e(first as Function1<*, *>, objectRef, mediatorLiveData, input)
            }
            2 -> {
                // Kinds 2, 3 and 4 each pass the captured lifecycle owner, a lifecycle argument,
                // the third slot and the DisposableEffectScope input to a LifecycleEffectKt
                // helper, and return its result unchanged.
                val mutableState = third as MutableState<*>
                val disposableEffectScope = input as DisposableEffectScope
                return LifecycleEffectKt.c(
                    first as LifecycleOwner,
                    second as Lifecycle.Event,
                    mutableState,
                    disposableEffectScope
                )
            }
            3 -> {
                val disposableEffectScope = input as DisposableEffectScope
                // The second slot here is a start/stop effect scope and the third a function, in
                // the order the helper takes them.
                return LifecycleEffectKt.e(
                    first as LifecycleOwner,
                    second as LifecycleStartStopEffectScope,
                    third as Function1<*, *>,
                    disposableEffectScope
                )
            }
            4 -> {
                val disposableEffectScope = input as DisposableEffectScope
                // Same shape as kind 3, but with a resume/pause effect scope in the second slot.
                return LifecycleEffectKt.s(
                    first as LifecycleOwner,
                    second as LifecycleResumePauseEffectScope,
                    third as Function1<*, *>,
                    disposableEffectScope
                )
            }
            5 -> {
                val lazyListScope = input as LazyListScope
                val selectStyleKeyLambda = SelectStyleKeyLambda.INSTANCE
                val options = first as List<*>
                // One lazy item is emitted per option, so three options give a count of 3 and
                // indices 0 to 2.
                val size = options.size
                val selectStyleItemsLambda = SelectStyleItemsLambda(selectStyleKeyLambda, options)
                val selectStyleItemContent = SelectStyleItemContent(options, second as BackgroundHeader, third as Function1<*, *>)
                // In the standard items signature, the null fills the key position and the items
                // lambda fills the content-type position. The content lambda gets the options, the
                // selected header and the selection callback.
                lazyListScope.items(size, null, selectStyleItemsLambda, ComposableLambdaImpl(selectStyleItemContent, -632812321, true))
            }
            6 -> {
                val interceptor = second as SettingsHashInterceptor
                val settingsHash = third as SettingsHash
                val value = first as String
                // The input is the response body text, which the supplier receives for the
                // blank-value case.
                val bodyStr = input as String
                try {
                    // The captured value goes through orElseIfBlank with a supplier built from the
                    // body, and the copied hash is written to the interceptor's store.
                    interceptor.settingsHashStore.update(
                        settingsHash.copy(value.orElseIfBlank(SettingsHashSupplier(bodyStr, 0)))
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so coroutine cancellation still propagates. Any
                    // other exception is only logged, and the store keeps its previous hash.
                    if (e is CancellationException) {
                        throw e
                    }
                    Logger.t("SAFELY_HANDLED").d(e)
                }
            }
            7 -> {
                // The input is ignored. The copy happens only while the permission is granted, and
                // the cast requires second to hold a String or null.
                val permissionState = first as MutablePermissionState
                if (permissionState.status is PermissionStatus.Granted) {
                    val mutableState = second as MutableState<Any?>
                    (third as MutableState<Any?>).value = mutableState.value as String?
                }
            }
            8 -> {
                val text = input as String
                // The state's value is read at call time, so the callback sees the latest value
                // next to the key and the typed text.
                val value = (third as MutableState<*>).value
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(first as String, text, value)
            }
            9 -> {
                val newValue = input as String
                val oldValue = first as String
                // a single character typed after the previous value
                val appended = StringsKt.o(newValue, oldValue) && newValue.length == oldValue.length + 1
                // The typed input is dropped only when it is longer than 11 characters and the
                // appended check holds. A 15-character paste over an 11-character value fails the
                // length part (15 is not 12), so it is not blocked and goes on to extraction.
                if (newValue.length > 11 && appended) {
                    return Unit
                }
                // Both callbacks get the same extracted number, second before third.
                val phoneNumber = extractPhoneNumber(newValue)
                (second as Function1<Any?, Any?>).invoke(phoneNumber)
                (third as Function1<Any?, Any?>).invoke(phoneNumber)
            }
            10 -> {
                val newValue = input as String
                // For any type other than recharge, including null, the input is dropped and
                // neither state changes.
                val rechargetype = first as Rechargetype?
                if (rechargetype == Rechargetype.recharge) {
                    val state2 = second as MutableState<Any?>
                    val appended = StringsKt.o(newValue, state2.value as String) &&
                        newValue.length == (state2.value as String).length + 1
                    // Uses the same 11-character rule as kind 9, but compares against second's
                    // current state instead of a captured string.
                    if (newValue.length > 11 && appended) {
                        return Unit
                    }
                    (third as MutableState<Any?>).value = null
                    // Third is cleared before the new number is stored in second, so both states
                    // change together on every accepted edit.
                    state2.value = extractPhoneNumber(newValue)
                }
            }
            11 -> {
                val newValue = input as String
                // Text up to 450 characters is accepted, and so is any text shorter than first,
                // which lets a captured over-long value be cut down. With first at 500 characters,
                // a 499-character edit is accepted. With first at 300, a 460-character edit is
                // rejected and the counter does not change.
                if (newValue.length <= 450 || newValue.length < (first as String).length) {
                    (second as Function1<Any?, Any?>).invoke(newValue)
                    (third as MutableIntState).intValue = newValue.length
                }
            }
            12 -> {
                val eliteData = input as EliteData
                val navHostController = first as NavHostController?
                if (navHostController != null) {
                    val id = eliteData.id
                    if (id != null) {
                        val bundleOfItemClick = createItemClickBundle("Home_Page", "Elite Discounts", id.toString())
                        val analyticsManager = second as AnalyticsManager
                        analyticsManager.trackAdjustEvent("44ogz3", bundleOfItemClick)
                        val bundle = bundleOf(
                            "item_clicks" to if ((third as EliteViewModel).authUtils.isGuest()) "Guest_Elite_Discount" else "Elite_Discount",
                            "item" to eliteData.name.toString()
                        )
                        analyticsManager.trackEvent(
                            "view",
                            listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                            bundle
                        )
                        // Navigation happens only after both analytics calls, using the same
                        // non-null id that was tracked.
                        navHostController.navigate(EliteRoutes.EliteDiscountDetailsRoute(eliteData.id))
                    }
                }
            }
            13 -> {
                val offer = input as Offer
                val capturedOffer = first as Offer
                val validity = capturedOffer.validity
                val price = capturedOffer.price
                // The bundle mixes fields from two offers: title, validity text and pack id come
                // from the clicked input, while duration, price, ids and types come from the
                // captured offer. A null validity or price gives a null entry.
                val bundle = bundleOf(
                    "title" to offer.titleForEvent,
                    "validity" to offer.validityForEvent,
                    "validity_duration" to validity?.validity,
                    "price" to price?.totalPrice,
                    "pack_id" to offer.packId,
                    "cso_id" to capturedOffer.id,
                    "pack_type" to capturedOffer.packType,
                    "product_type" to capturedOffer.provider,
                    com.google.common.base.ThemeTextRoles.timestampPair("start_date")
                )
                // The extra item_clicks entry is added only when the captured offer has a target
                // loyalty category.
                if (capturedOffer.targetLoyaltyCategory != null) {
                    bundle.putAll(bundleOf("item_clicks" to "instant_elite"))
                }
                // Prefers the offer id as text, then the pack id, then an empty string. An offer
                // id of 42 gives "42", and a null offer id with pack id "P1" gives "P1".
                val packId = capturedOffer.offerId?.toString() ?: capturedOffer.packId ?: ""
                val bundleOfItemClick = createItemClickBundle("Home_Page", "Packs_you_May_Like", packId)
                val analyticsManager = second as AnalyticsManager
                analyticsManager.trackAdjustEvent("44ogz3", bundleOfItemClick)
                analyticsManager.trackEvent(
                    "view",
                    listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                    bundle
                )
                (third as Function1<Any?, Any?>).invoke(offer)
            }
            14 -> {
                val contactUiModel = input as ContactUiModel
                // When the third state is true the click toggles selection in place; otherwise it
                // opens the member's management screen.
                if ((third as MutableState<Boolean>).value) {
                    val viewModel = first as MyFamilyViewModel
                    val contacts = viewModel.contacts as MutableStateFlow<List<ContactUiModel>?>
                    // A null contact list stays null. Every item that is not disabled and equals
                    // the clicked model is rewritten, so duplicates that compare equal all change
                    // together.
                    contacts.value = contacts.value?.map { item ->
                        if (!item.isDisabled && item == contactUiModel) {
                            var status = Status.CHECKED
                            // CHECKED becomes UNCHECKED, and every other status becomes CHECKED.
                            if (item.status == status) {
                                status = Status.UNCHECKED
                            }
                            ContactUiModel.withStatus(item, status)
                        } else {
                            item
                        }
                    }
                } else {
                    val contact = contactUiModel.contact
                    // Missing name, number or photo fields become empty strings, because the route
                    // is built from non-null text.
                    val name = contact.name ?: ""
                    val number = contact.number ?: ""
                    val photoUri = contact.photoUri ?: ""
                    val nextDeleteTimeStamp = contactUiModel.nextDeleteTimeStamp
                    // The stored delete time is multiplied by 1000, so 90 becomes 90000. Without
                    // it, the current time in milliseconds is used.
                    val timeStamp = if (nextDeleteTimeStamp != null) {
                        nextDeleteTimeStamp.toLong() * 1000
                    } else {
                        System.currentTimeMillis()
                    }
                    val manageMemberRoute = MyFamilyRoute.ManageMemberRoute(name, number, photoUri, timeStamp)
                    (second as NavHostController).navigate(manageMemberRoute)
                }
            }
            15 -> {
                val profileTabs = input as ProfileTabs
                val state = first as State<*>?
                val type = state?.value as UserType?
                val function1 = second as Function1<Any?, Any?>
                // A null state, null type or Brand user always passes the tab to the callback.
                // Other user types only do so for tabs other than ACCOUNT and REWARDS.
                if (type != null && type != UserType.Brand) {
                    when (profileTabs) {
                        ProfileTabs.ACCOUNT, ProfileTabs.REWARDS -> {
                            // For ACCOUNT and REWARDS the callback is skipped, and only the
                            // default deeplink is set when a handler is present.
                            if (third as DeeplinkHandler? != null) {
                                DeeplinkHandler.setDefaultDeeplink()
                            }
                        }
                        else -> function1.invoke(profileTabs)
                    }
                } else {
                    function1.invoke(profileTabs)
                }
            }
            16 -> {
                val checked = input as Boolean
                val state = third as MutableState<Boolean>
                // The state is written before the callback runs, so the callback receives the
                // value just stored.
                state.value = checked
                (first as Function2<Any?, Any?, Any?>).invoke(second as AccountInfoUiModel, state.value)
            }
            17 -> {
                val context = input as Context
                val webView = WebView(context)
                // Payment requests are enabled only where the WebView build reports the feature.
                // Otherwise the page loads without them.
                if (WebViewFeature.isFeatureSupported("PAYMENT_REQUEST")) {
                    WebSettingsCompat.setPaymentRequestEnabled(webView.settings, true)
                }
                // The view fills its parent in both directions.
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Storage, cache and script settings are applied before the page loads, so the
                // first request already uses them.
                webView.settings.domStorageEnabled = true
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webView.settings.javaScriptEnabled = true
                // Both clients are attached before loadUrl so they observe the very first
                // navigation. The view client shares the second state, and the chrome client
                // shares the reference cell.
                webView.webViewClient = PaymentWebViewClient(webView, second as MutableState<*>)
                webView.webChromeClient = PaymentWebChromeClient(third as Ref.ObjectRef<*>)
                webView.loadUrl((first as RechargeInitiateResponse).redirectUrl)
                return webView
            }
            // Same list pattern as kind 5, but with the tab list, the selected tab and the tab
            // callback.
            18 -> {
                val lazyListScope = input as LazyListScope
                val rechargeTabKeyLambda = RechargeTabKeyLambda.INSTANCE
                val options = first as List<*>
                val size = options.size
                val rechargeTabItemsLambda = RechargeTabItemsLambda(rechargeTabKeyLambda, options)
                val rechargeTabItemContent = RechargeTabItemContent(options, second as TabItem, third as Function1<*, *>)
                lazyListScope.items(size, null, rechargeTabItemsLambda, ComposableLambdaImpl(rechargeTabItemContent, -632812321, true))
            }
            19 -> {
                val value = input as Boolean
                (second as MutableState<Any?>).value = value
                (third as MutableState<Any?>).value = false
                (first as VasSubscriptionDetailsViewModel).proceed()
            }
            else -> {
                // This cast only confirms the input is a DisposableEffectScope; the scope is not
                // otherwise used.
                input as DisposableEffectScope
                val observer = com.moengage.sdk.debugger.a_2(third as MutableState<*>, 4)
                val data = first as LiveData<Any?>
                // The observer is tied to the captured lifecycle owner and writes into the third
                // state.
                data.observe(second as LifecycleOwner, observer)
                // Returns a handle built from the same LiveData and observer, which the
                // surrounding effect keeps for disposal.
                return `LiveDataAdapterKt$observeAsState$lambda$4$lambda$3$$inlined$onDispose$1`(data, observer)
            }
        }
        // Branches that only have side effects, and those that add items to a list, end here with
        // Unit.
        return Unit
    }
}
