/*
 * Packs many small zero-argument callbacks into one class. Each instance stores up to three
 * captured values and an actionId, and invoke casts those values to the types the chosen branch
 * expects, then runs that branch. Most branches are UI event handlers that navigate, send
 * analytics events or reset Compose state. Others build objects, such as a contacts paging source
 * or a map click listener node, open a Room connection, or assemble a list of Compose stack-trace
 * frames. Instances share no state, but the constructor arguments must match the branch picked by
 * actionId, or the casts in invoke throw ClassCastException.
 */
package androidx.lifecycle.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.execSQL
import com.clevertap.android.sdk.network.EndpointId
import com.clevertap.android.sdk.network.NetworkHeadersListener
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.network.api.SendQueueRequestBody
import com.evnorex.robi_airtel_super_app.R
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.usecase.ContactsPagingSource
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.launchIntentSafely
import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidMainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.loan.BottomSheetModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToGuest
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.math.ceil

/**
 * The primary constructor takes firstArg, actionId, secondArg, thirdArg in that order. Any
 * actionId without its own branch, negatives included, falls to the else branch, which expects
 * Anchor?, SlotWriter and OperationErrorContext. The NavHostController constructor takes the
 * controller first but stores it as secondArg, with actionId fixed to 14.
 */
class a_2(
    val firstArg: Any?,
    val actionId: Int,
    val secondArg: Any?,
    val thirdArg: Any?
) : Function0<Any?> {

    // region Secondary Constructors
    constructor(secondArg: NavHostController?, firstArg: ErrorType?, thirdArg: () -> Unit) : this(
        firstArg,
        14,
        secondArg,
        thirdArg
    )

    /**
     * Fixes actionId to 3, the branch that builds a MapClickListenerNode, and keeps the primary
     * argument order.
     */
    constructor(firstArg: MapApplier?, secondArg: Function2<*, *, *>?, thirdArg: Any?) : this(
        firstArg,
        3,
        secondArg,
        thirdArg
    )

    /**
     * Takes the lambda first and actionId last, then reorders them so the lambda lands in
     * thirdArg.
     */
    constructor(thirdArg: () -> Unit, firstArg: Any?, secondArg: Any?, actionId: Int) : this(
        firstArg,
        actionId,
        secondArg,
        thirdArg
    )

    // Runs the callback selected by actionId; each branch reads its captured values
    // from firstArg, secondArg and thirdArg.
    override fun invoke(): Any? {
        // The when result is the return value; branches that use return exit with the same value.
        return when (actionId) {
            // Passes the owner, the target state and the block unchanged to
            // DropUnlessLifecycleKt.a and returns whatever that call returns.
            0 -> {
                val lifecycleOwner = firstArg as LifecycleOwner
                val state = secondArg as Lifecycle.State
                val block = thirdArg as () -> Unit
                return DropUnlessLifecycleKt.a(lifecycleOwner, state, block)
            }

            1 -> {
                val manager = firstArg as RoomConnectionManager
                val driverWrapper = secondArg as BaseRoomConnectionManager.DriverWrapper
                val fileName = thirdArg as String

                // If manager.b is already true on entry, the exception is thrown before any
                // connection is opened.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. " + "Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The connection is opened for fileName first, and the same connection is returned
                // on both paths below.
                val connection = driverWrapper.a.a(fileName)
                // When manager.a is false, manager.b is true only for the duration of
                // BaseRoomConnectionManager.a; the finally block resets it, so a failure there
                // does not make every later call throw at the check above.
                if (!manager.a) {
                    try {
                        manager.b = true
                        BaseRoomConnectionManager.a(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    // A write-ahead-log journal gets SQLite's synchronous level NORMAL, and any
                    // other journal mode gets FULL.
                    if (manager.d().g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        connection.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.execSQL("PRAGMA synchronous = FULL")
                    }
                    BaseRoomConnectionManager.b(connection)
                    manager.d.d(connection)
                }

                connection
            }

            2 -> {
                // Nothing is sent when the request body's json is null. Otherwise every listener
                // in manager.r receives the same json and endpoint id, in list order; the cast
                // requires r to be an ArrayList.
                val manager = firstArg as NetworkManager
                val requestBody = secondArg as SendQueueRequestBody
                val endpointId = thirdArg as EndpointId
                val json = requestBody.a
                if (json != null) {
                    for (listener in manager.r as ArrayList<NetworkHeadersListener>) {
                        listener.a(json, endpointId)
                    }
                }
                Unit
            }

            3 -> {
                // The node is built from mapApplier.map, with the setter typed to take a GoogleMap
                // and the listener object.
                val mapApplier = firstArg as MapApplier
                val setter = secondArg as Function2<GoogleMap, Any, Unit>
                val listener = thirdArg as Any
                return MapClickListenerNode(mapApplier.map, setter, listener)
            }

            4 -> {
                // The bundle holds the click item, the claimed flag and a start_date pair built by
                // timestampPair. The event is tracked before the link callback runs.
                val bundle = bundleOf(

                    "item_clicks" to "check_rewards",
                    "claimed" to "yes",
                    com.google.common.base.ThemeTextRoles.timestampPair("start_date")

                )
                val analyticsTypes = listOf(

                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok

                )
                val analyticsManager = firstArg as AnalyticsManager
                analyticsManager.trackEvent("new_sim_bonus", analyticsTypes, bundle)
                // A null secondArg or a missing button gives a null link; it is logged and still
                // passed on to the callback.
                val link = (secondArg as NewSimOfferDetails?)?.button?.link
                logMessage("Clicked $link", "Claim")
                val linkObj = (secondArg as NewSimOfferDetails?)?.button?.link
                val onLinkClick = thirdArg as (Link?) -> Unit
                onLinkClick(linkObj)
                Unit
            }


            5 -> {
                // Returns a Boolean rather than Unit: true when the raw float of the Dp state is
                // below the result of Density.S0 on the float state's value. Both states are read
                // at invoke time.
                val dropSheetHeight = (secondArg as State<Dp>).value.value
                val dragHeight = (thirdArg as MutableFloatState).floatValue
                return (dropSheetHeight < (firstArg as Density).S0(dragHeight))
            }

            6 -> {
                // The query may be null and is passed through as is, together with the context and
                // scope.
                val query = secondArg as String?
                val scope = thirdArg as CoroutineScope
                val context = firstArg as Context
                return ContactsPagingSource(context, query, scope)
            }

            7 -> {
                // The dialog flag is cleared before the launch. The package URI takes the form
                // package:<packageName>, which opens this app's details screen in system settings.
                val permissionLauncher = firstArg as ManagedActivityResultLauncher<Intent, *>
                val context = secondArg as Context

                val showSettingsDialog = thirdArg as MutableState<Boolean>
                showSettingsDialog.value = false
                val uri = Uri.fromParts("package", context.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                permissionLauncher.launch(intent)
                Unit
            }

            8 -> {
                val navController = firstArg as NavHostController
                // Both states are read at invoke time. The amount is rounded up and a null amount
                // becomes 0, so 149.2 gives 150; the recharge type is always paybill_total.
                val msisdn = (secondArg as State<String?>).value
                val rechargeAmount = (thirdArg as State<Float?>).value
                navController.navigate(
                    RechargeRoute.RechargeLandingRoute(
                        data = RechargeLandingDataModel(
                            msisdn = msisdn,
                            amount = ceil((rechargeAmount ?: 0f)).toInt(),
                            rechargeType = Rechargetype.paybill_total
                        )
                    )
                )
                Unit
            }

            9 -> {
                // A null data value takes the postpaid path. thirdArg is cast to
                // ActiveRateCutterUiData only on that path, so the prepaid path never reads it.
                val data = firstArg as MainBalanceSectionUiData?
                val listener = secondArg as UiEventListener
                if (data == null || data is PostpaidMainBalanceSectionUiData) {
                    listener.activeRateCutterPostPaid(thirdArg as ActiveRateCutterUiData)
                } else {
                    listener.activeRateCutterPrepaid()
                }
                Unit
            }

            10 -> {
                // The selection callback runs before the dismiss callback.
                val onDismissAction = thirdArg as () -> Unit
                val onPlanSelect = firstArg as (DropdownItem) -> Unit
                val selectedPlan = secondArg as DropdownItem
                onPlanSelect(selectedPlan)
                onDismissAction()
                Unit
            }

            11 -> {
                // Appends a Breakdown that sets only the recharge type, clears focus with force
                // set to false, then tracks the event with an empty bundle.
                val emptyBreakdown = Breakdown(rechargeType = Rechargetype.recharge)
                val vm = firstArg as BalanceTransferViewModel
                vm.addBreakdown(newBreakdown = emptyBreakdown)
                val focusManager = secondArg as FocusManager
                focusManager.clearFocus(false)
                val bundle = bundleOf()
                val analyticsTypes = listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                )
                val analyticsManager = thirdArg as AnalyticsManager
                analyticsManager.trackEvent(
                    event_name = "balance_transfer_add_another_number",
                    analytics_types = analyticsTypes,
                    bundle = bundle
                )
                Unit
            }

            12 -> {
                // Focus is cleared before the cancel callback runs; the id may be null and is
                // passed through.
                val manager = firstArg as FocusManager
                manager.clearFocus(false)
                val onCancelClick = secondArg as (Int?) -> Unit
                val id = thirdArg as Int?
                onCancelClick(id)
                Unit
            }

            13 -> {
                // With a non-null gift state, the button needs both the flag and a secondArg that
                // passes isValidBdPhone; secondArg is cast to a non-null String only on that path.
                // A null or non-gift state uses the flag alone.
                val btnEnabledDefault = thirdArg as MutableState<Boolean>
                return if ((firstArg as EasyPlanState?) != null && (firstArg as EasyPlanState).isGift) {
                    btnEnabledDefault.value && isValidBdPhone(secondArg as String)
                } else {
                    btnEnabledDefault.value
                }
            }

            14 -> {
                // The enum is compared by identity. limit_exceeded requires a non-null onRetry,
                // and any other value, including null, requires a non-null navController, because
                // of the !! operators.
                val type = firstArg as ErrorType?
                val navController = secondArg as NavHostController?
                val onRetry = thirdArg as (() -> Unit)?
                if (type === ErrorType.limit_exceeded) {
                    onRetry!!.invoke()
                } else {
                    navController!!.v()
                }
                Unit
            }

            15 -> {
                // Requests free-form speech in US English, whose language tag is en-US.
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag())
                    // When firstArg is null, the prompt extra is set to null and no string
                    // resource is read.
                    val context = firstArg as Activity?
                    val prompt = context?.getString(R.string.speak_now)
                    putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
                }

                // The launch goes through launchIntentSafely with the context from thirdArg, not
                // the Activity used for the prompt.
                val microphoneLauncher = secondArg as ManagedActivityResultLauncher<Intent, *>
                val context = thirdArg as Context
                launchIntentSafely(microphoneLauncher, speechIntent, context)
                Unit
            }

            // The deeplink is cleared, then logout is requested with both flags true, then the app
            // navigates to the login route; a null handler or view model skips only its own step.
            16 -> {
                (firstArg as DeeplinkHandler?)?.clearDefaultDeeplink()
                (secondArg as LoginViewModel?)?.requestLogout(
                    clearPrefData = true,
                    surelyLogout = true
                )
                // Returns null instead of Unit when there is no controller, so callers can see
                // that navigation did not happen.
                val navController = thirdArg as NavHostController?
                if (navController != null) {
                    navController.navigateToGuest(AuthRoute.LoginRoute)
                    Unit
                } else {
                    null
                }
            }

            17 -> {
                // The user type is read at invoke time. AirtelPrepaidUser runs firstArg, while
                // AirtelPostpaidUser and RobiPrepaidUser both run thirdArg; null or any other type
                // does nothing.
                when ((secondArg as State<UserType?>).value) {

                    UserType.AirtelPrepaidUser -> {
                        (firstArg as () -> Unit).invoke()
                    }

                    UserType.AirtelPostpaidUser -> {
                        (thirdArg as () -> Unit).invoke()
                    }

                    UserType.RobiPrepaidUser -> {
                        (thirdArg as () -> Unit).invoke()
                    }

                    else -> Unit

                }
                Unit
            }

            18 -> {
                // Sends two events for the same click. A null title is put into the first bundle
                // as null but becomes an empty string in the second, and a null section name also
                // becomes an empty string.
                val analyticsManager = firstArg as AnalyticsManager
                val item = secondArg as HomeMoreMenuResponse.Item.Item_2
                val section = thirdArg as HomeMoreMenuResponse.Item
                analyticsManager.trackEvent(
                    event_name = "menu",
                    analytics_types = listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                    bundle = bundleOf("item_clicks" to item.title)
                )
                val itemName = item.title ?: ""
                analyticsManager.trackAdjustEvent(
                    "44ogz3", createItemClickBundle(
                        "menu",
                        section.sectionName ?: "",
                        itemName
                    )
                )
                Unit
            }

            19 -> {
                // The selected loan is cleared before the listener receives loanDataItem.
                val selectedLoanBuffer = thirdArg as MutableState<LoanDataItem?>
                selectedLoanBuffer.value = null
                val loanData = secondArg as BottomSheetModel
                val loanListener = firstArg as (LoanDataItem) -> Unit
                loanListener(loanData.loanDataItem)
                Unit
            }

            20 -> {
                // The offer state is read at invoke time, so the route may carry a null offer.
                val offer = thirdArg as State<Offer?>
                val familyInfo = secondArg as FamilyResponse
                val navController = firstArg as NavHostController
                val route = PackShareRoute.SelectMemberRoute(
                    familyInfo = familyInfo,
                    offer = offer.value
                )
                navController.navigate(route)
                Unit
            }

            21 -> {
                // Despite its name, navController is a callback taking two lists. Null items and
                // null plan names are dropped, so [A, null, an item with a null planName] gives
                // ["A"]; the schedules are copied into a List.
                val navController = firstArg as (List<String>, List<Any?>) -> Unit
                val mFreeSubsItems = secondArg as MutableState<List<OfferFreeSubscriptions.FreeSubItem?>>
                val mSchedules = thirdArg as MutableState<Iterable<*>>

                val isExternalLinkNavigated = mFreeSubsItems.value.mapNotNull { it?.planName }
                navController.invoke(isExternalLinkNavigated, mSchedules.value.toList())
                Unit
            }

            22 -> {
                // Despite its name, context is a NavHostController. The t&c event is tracked
                // before navigating with the offer state's current value, which may be null.
                val context = secondArg as NavHostController
                val offer = thirdArg as State<Offer?>
                val analyticsManager = firstArg as AnalyticsManager
                analyticsManager.trackEvent(
                    "t&c_clicked",
                    listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                    bundleOf("item_clicks" to "yes")
                )
                context.navigate(
                    PackDetailsRoute.TermsAndConditionsRoute(
                        data = offer.value
                    )
                )
                Unit
            }

            23 -> {
                // When enabled, the default deeplink is set, or nothing happens if the handler is
                // null. When disabled, secondArg is cast to NavHostController and the
                // do-not-disturb landing route opens; secondArg is never read on the enabled path.
                val deeplinkHandler = firstArg as DeeplinkHandler?
                val isEnabled = thirdArg as State<Boolean>
                if (isEnabled.value) {
                    deeplinkHandler?.setDefaultDeeplink()
                } else {
                    val navController = secondArg as NavHostController
                    navController.navigate(RootRoute.DoNotDisturbLandingRoute)
                }
                Unit
            }

            24 -> {

                // Same steps as branch 11, but on AmountRechargeViewModel and with a different
                // event name.
                val emptyBreakdown = Breakdown(rechargeType = Rechargetype.recharge)
                val vm = firstArg as AmountRechargeViewModel
                vm.addBreakdown(emptyBreakdown)
                val focusManager = secondArg as FocusManager
                focusManager.clearFocus(false)
                val bundle = bundleOf()
                val analyticsTypes = listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                )
                val analyticsManager = thirdArg as AnalyticsManager
                analyticsManager.trackEvent(
                    event_name = "Recharge_Add_Another_Number",
                    analytics_types = analyticsTypes,
                    bundle = bundle
                )
                Unit
            }

            25 -> {
                // The dismiss callback runs first. The four states then get e called with null,
                // null, the chosen Method and false, and refreshPaymentState runs last, after all
                // four updates.
                val onDismissAction =
                    thirdArg as () -> Unit
                onDismissAction()
                with(firstArg as AmountRechargeViewModel) {
                    paymentOptionState.e(null)
                    paymentAccountState.e(null)
                    selectedMethodState.e(secondArg as Method)
                    paymentToggleState.e(false)
                    refreshPaymentState()
                }
                Unit
            }

            26 -> {
                // Only id, title, price and balance are copied into a new instance, so any other
                // constructor parameters take their defaults. The callback runs before the
                // selection is cleared.
                val onItemSelected = firstArg as (TransferItemUiModel) -> Unit
                val data = secondArg as TransferItemUiModel
                val selectedItem = thirdArg as MutableState<TransferItemUiModel?>

                val handledData = TransferItemUiModel(
                    id = data.id,
                    title = data.title,
                    price = data.price,
                    balance = data.balance
                )
                onItemSelected(handledData)
                selectedItem.value = null
                Unit
            }

            27 -> {
                // An empty success list calls navController.v(). Otherwise only the dialog is
                // closed and no navigation happens.
                val navController = firstArg as NavHostController
                val successList = secondArg as MutableState<List<*>>

                val openDialog = thirdArg as MutableState<Boolean>
                if (successList.value.isEmpty()) {
                    navController.v()
                } else {
                    openDialog.value = false
                }
                Unit
            }

            28 -> {
                // getOrNull turns an out-of-range page into null, so a three-image list with page
                // index 5 calls the action with null.
                val rawImageList = secondArg as List<*>
                val pagerState = thirdArg as MutableIntState


                val updatedList = rawImageList.getOrNull(
                    (pagerState).intValue
                )

                val action = (firstArg as (Any?) -> Unit)
                action(updatedList)
                Unit
            }

            else -> {
                // When an anchor is given, writer.a is called with the difference between
                // writer.c(anchor) and writer.t before the frames are collected.
                val anchor = firstArg as Anchor?
                val writer = secondArg as SlotWriter
                val operationErrorContext = thirdArg as OperationErrorContext

                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }

                val localStack =
                    ComposeStackTraceBuilderKt.a(writer, null, writer.t, null)

                // opStart is the b value of the last local frame, or null when there are no local
                // frames.
                val opStart = localStack.lastOrNull()?.b

                var opStack = operationErrorContext.f(opStart)

                // When both opStart and the operation stack are present, the first operation frame
                // is rebuilt with its own a value and opStart; otherwise the stack returned by f
                // is kept unchanged.
                if (opStart != null && opStack.isNotEmpty()) {

                    val firstOpFrame = opStack[0]

                    val restOfOpStack = opStack.drop(1)

                    opStack = listOf(ComposeStackTraceFrame(firstOpFrame.a, opStart)) + restOfOpStack
                }

                // Returns the local frames followed by the operation frames.
                localStack + opStack
            }
        }
    }
}
