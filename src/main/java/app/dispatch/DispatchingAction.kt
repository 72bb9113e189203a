/*
 * Runs one of many small actions chosen by an integer case number, so one class can stand in for
 * navigation callbacks, click handlers, cleanup lambdas, an auth interceptor body and a Compose
 * slot-table lookup. A caller builds it with a case number and up to two captured values. invoke
 * then casts those values to the types that case expects and performs the action. Results differ
 * by case: many return Unit, others return a Boolean, a network Response or a list.
 */
package app.dispatch

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.inapp.images.FileResourceProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.CancellationTokenSource
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType
import com.evnorex.robi_airtel_super_app.domain.location.ChannelLocationListener
import com.evnorex.robi_airtel_super_app.domain.location.DefaultLocationFetcher
import com.evnorex.robi_airtel_super_app.domain.location.GmsFusedLocationFetcher
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModel
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModelItem
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressNavArg
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.openAppSettings
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A single [Function0] whose behaviour is selected by [caseId]; [first] and [second]
 * are the values captured for that case.
 */
class DispatchingAction(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Each branch casts first and second to the types it needs. A mismatched value throws
     * ClassCastException, either at the cast or, for generic and function types, when the value is
     * first used. Any caseId other than 0 to 28 falls into the final branch.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
    override fun invoke(): Any? = when (caseId) {
        // The value returned by FileResourceProvider.h.a is passed straight back to the caller
        // rather than replaced by Unit.
        0 -> {
            val context = first as Context
            val logger = second as Logger
            FileResourceProvider.h.a(context, logger)
        }
        1 -> {
            val list = first as BalanceTransferSuccessModel?
            val data = ArrayList<BalanceTransferLandingModelItem>().apply {
                // A null model or a null item list gives an empty list. Each item whose status is
                // anything but the exact, case-sensitive "success" becomes an entry with its
                // msisdn, the constant 4 and its amount. For example, statuses success, failed and
                // pending give two entries.
                list?.items?.forEach { item ->
                    if (item.status != "success") {
                        add(BalanceTransferLandingModelItem(item.msisdn, 4, item.amount))
                    }
                }
            }
            val safeNavigator = second as NavHostController
            // Navigation happens only when v() returns true, and it proceeds even with an empty
            // list. The list is built before this check either way.
            if (safeNavigator.v()) {
                val arg = BalanceTransferLandingModel(data)
                safeNavigator.navigateTo(
                    BalanceTransferRoute.LandingWithDataRoute(arg)
                )
            }
            Unit
        }
        2 -> {
            // When the controller is null or v() returns false, everything is skipped, including
            // the cast of second, so second may then be of any type.
            val safeNavController = first as NavHostController?
            if (safeNavController?.v() == true) {
                val item = second as BalanceItem
                val data =
                    arrayListOf(
                        BalanceTransferLandingModelItem(
                            item.msisdn, 4, item.amount,
                        )
                    )
                val arg = BalanceTransferLandingModel(data)

                // Unlike case 1, this navigates through NavController.u with a one-entry list
                // built from the single balance item.
                NavController.u(
                    safeNavController,
                    BalanceTransferRoute.LandingWithDataRoute(arg),
                    null,
                    6,
                )
            }
            Unit
        }
        3 -> (first as (SocialUiModel) -> Unit).invoke(second as SocialUiModel)
        // Returns true only when h.a() is false for both lists. Because && short-circuits, the
        // second list is not examined once the first returns true.
        4 -> !(first as LazyListState).h.a() && !(second as LazyListState).h.a()
        5 -> {
            val context = first as Activity?
            context?.openAppSettings()
            // App settings open only when an Activity is present, but the navigation to the home
            // route runs regardless.
            val safeNavController = second as NavHostController
            safeNavController.navigateTo(
                RootRoute.HomeRoute
            )
            Unit
        }
        6 -> {
            // When the item is null, the callback in second is neither cast nor called.
            val item = first as Item?
            item?.let { (second as (Item) -> Unit).invoke(it) }
            Unit
        }
        7 -> {
            // The reference's a, g and b fields go to the composer's j0 together with a fixed true
            // flag.
            val pair = second as MovableContentStateReference
            (first as ComposerImpl).j0(
                pair.a,
                pair.g,
                pair.b,
                true,
            )
            Unit
        }
        // Calls o on the composition once for every element of the set. The branch result is Unit.
        8 -> {
            (first as MutableScatterSet<Any>).forEach { scope ->
                (second as ControlledComposition).o(scope)
            }
        }
        9 -> {
            val composeErrorContext = first as CompositionErrorContextImpl
            val composer = composeErrorContext.a
            // Without D set on the composer, no search is made and an empty list is returned.
            if (!composer.D) {
                emptyList<Any?>()
            } else {
                val table = composer.d
                var location: ObjectLocation? = null
                // Find the group, or the slot inside it, that holds the value either
                // directly or wrapped in a RememberObserverHolder
                val reader = table.g()
                try {
                    var group = 0
                    // Groups are scanned from 0 up to table.b, and the first match wins, whether
                    // on a group's node or in one of its slots. Matching uses identity (===), so
                    // an equal but distinct object is not found.
                    search@ while (group < table.b) {
                        // A group's node is compared only when l(group) is true. A match here
                        // records the group with a null slot index and skips that group's slots.
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? RememberObserverHolder)?.a === second) {
                                location = ObjectLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = SlotTableKt.c(group, groups)
                        val next = group + 1
                        // The slot count is the value read from groups for the next group, or
                        // reader.e when next is not below reader.c, minus this group's start. For
                        // example, a start of 10 and a next value of 13 checks slots 0, 1 and 2.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? RememberObserverHolder)?.a === second) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // Closing in finally releases the reader even if the search throws. A separate
                    // reader is opened below for the trace.
                    reader.c()
                }
                val found = location
                if (found != null) {
                    // D is checked again before a fresh reader builds the stack trace from the
                    // found group and slot. The composer's l0() result is appended after that
                    // trace.
                    val stackTrace =
                        if (!composer.D) {
                            emptyList<Any?>()
                        } else {
                            val traceReader = table.g()
                            try {
                                ComposeStackTraceBuilderKt.c(traceReader, found.a, found.b)
                            } finally {
                                traceReader.c()
                            }
                        }
                    stackTrace + composer.l0()
                } else {
                    emptyList<Any?>()
                }
            }
        }
        10 -> {
            val interceptor = first as AuthInterceptor
            val chain = second as Interceptor.Chain
            // The chain proceeds with the request returned by interceptor.authorize, not the
            // original request.
            val response = chain.proceed(interceptor.authorize(chain.request()))
            // A 401 triggers handleOnUnauthorized, but the same 401 response is still returned and
            // no retry is made here.
            if (response.code == 401) {
                interceptor.handleOnUnauthorized()
            }
            response
        }
        11 -> {
            // Logs the response's request URL and the settings hash under the SETTINGS_REFRESH
            // tag. A non-String second throws before anything is logged.
            logMessage(
                "Settings Refresh from : " + (first as Response).request.url + "\n" +
                    "Settings Hash" + ": " + second as String,
                "SETTINGS_REFRESH",
            )
            Unit
        }
        12 -> {
            (first as Job).cancel(null)
            (second as Job).cancel(null)
        }
        // Cases 13 to 15 behave identically. Android throws IllegalArgumentException if the
        // receiver is not registered on that context, for example when the same action runs twice.
        13 -> (first as Context).unregisterReceiver(second as BroadcastReceiver)
        14 -> (first as Context).unregisterReceiver(second as BroadcastReceiver)
        15 -> (first as Context).unregisterReceiver(second as BroadcastReceiver)
        // Reading the lazy value creates the location manager first if it was never used, and only
        // then removes the listener.
        16 -> (first as DefaultLocationFetcher)
            .lazyLocationManager.value
            .removeUpdates(second as ChannelLocationListener)
        // Like case 16, reading the lazy client initializes it before the callback is removed.
        17 -> {
            (first as GmsFusedLocationFetcher)
                .lazyLocationClient.value
                .removeLocationUpdates(second as LocationCallback)
            Unit
        }
        18 -> {
            (first as CancellationTokenSource).a()
            (second as Job).cancel(null)
        }
        19 ->
            (first as (AutoPayItem) -> Unit)
                .invoke(second as AutoPayItem)
        20 -> {
            val autoPayItem = second as AutoPayItem
            NavController.u(
                first as NavHostController,
                AutoPayRoute.AutoPayConfigureWithDataRoute(autoPayItem),
                null,
                6,
            )
            Unit
        }
        21 ->
            (first as (Bill) -> Unit).invoke(second as Bill)
        22 ->
            (first as (ComplaintUiModel) -> Unit)
                .invoke(second as ComplaintUiModel)
        // Only the pair's second element is used, and it must be a no-argument function. It runs
        // before the flag is set to true.
        23 -> {
            ((first as Pair<*, *>).second as () -> Unit).invoke()
            (second as MutableState<Boolean>).value = true
            Unit
        }
        24 -> (first as (CustomerServiceUiModel) -> Unit)
            .invoke(second as CustomerServiceUiModel)
        25 -> (first as (AzanType) -> Unit).invoke(second as AzanType)
        26 -> {
            // The exact-alarm settings action exists from API level 31 (S), so older devices
            // launch nothing. The flag below is cleared on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val intent =
                    Intent(
                        android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    )
                (first as ManagedActivityResultLauncher<Intent, *>).a(
                    intent
                )
            }
            (second as MutableState<Boolean>).value = false
            Unit
        }
        27 ->
            (first as (EasyPlanOfferUiModel) -> Unit)
                .invoke(second as EasyPlanOfferUiModel)
        // The status's address travels inside BillingAddressNavArg as the route argument.
        28 -> {
            val billingAddressInfo =
                (first as BillingAddressStatus).address
            NavController.u(
                second as NavHostController,
                EBillRoute.BillingAddressUpdateRoute(
                    BillingAddressNavArg(billingAddressInfo)
                ),
                null,
                6,
            )
            Unit
        }
        else -> {
            // Reached for every caseId not matched above, not only 29. Navigation, and the cast of
            // second, happen only when the response's address is non-null.
            val address =
                (first as BillingAddressUpdateResponse).address
            address?.let {
                NavController.u(
                    second as NavHostController,
                    EBillRoute.BillingAddressUpdateRoute(
                        BillingAddressNavArg(
                            it
                        )
                    ),
                    null,
                    6,
                )
            }
            Unit
        }
    }
}
