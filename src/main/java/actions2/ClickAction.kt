package actions2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater
import callbacks.ActionCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.`WebViewYouTubePlayer$initWebView$2`
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestLayoutDimensions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.ClaimCheckInPointResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligible
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligibleItem
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.adjustEventParams
import com.evnorex.robi_airtel_super_app.domain.analytics.adjustPurchaseParams
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.usecase.calculatePrice
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.`AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksUIModel
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualAlertData
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingActiveStatus
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel
import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener as ShopEventListener
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NavBarData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Objects
import java.util.UUID

// Shared click handler; [kind] selects which action runs on the four stored arguments.
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : () -> Any? {

    /**
     * Kind 5 stores the loan state first, so invoke reads it as State<LoanDetails?> and the rest
     * in navController, uriHandler, context order.
     */
    constructor(
        navController: NavHostController,
        uriHandler: UriHandler,
        context: Context,
        loanState: State<*>
    ) : this(5, loanState, navController, uriHandler, context)

    /**
     * The item is stored first, then navController, uriHandler and context. That is the order
     * every link kind casts them in.
     */
    constructor(
        navController: NavHostController?,
        item: Any?,
        uriHandler: UriHandler?,
        context: Context?,
        kind: Int
    ) : this(kind, item, navController, uriHandler, context)

    /**
     * Kind 4 stores onTabClick third and context fourth, which differs from the parameter order.
     */
    constructor(
        analyticsManager: AnalyticsManager,
        context: Context,
        navBarData: NavBarData,
        onTabClick: (NavBarData) -> Unit
    ) : this(4, analyticsManager, navBarData, onTabClick, context)

    /**
     * Kind 9 stores navController second and the view model third, swapping their parameter order.
     */
    constructor(
        sectionData: EasyPlanSectionData,
        viewModel: EasyPlanViewModel?,
        navController: NavHostController?,
        analyticsManager: AnalyticsManager
    ) : this(9, sectionData, navController, viewModel, analyticsManager)

    /**
     * Each kind casts the stored arguments to fixed types, so a wrong kind for an argument set
     * throws ClassCastException at the first cast that runs. Most kinds return Unit. Kind 1
     * returns null, kind 3 a Dp and kind 17 a Boolean.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // With a null link nothing runs, and the navController, uriHandler and context casts
            // are never evaluated.
            0 -> {
                (first as DashboardItemResponse).link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            1 -> {
                val updater = first as WorkForegroundUpdater
                val workSpecId = (second as UUID).toString()
                val spec = updater.c.x(workSpecId)
                // Throws if the work spec is gone or already finished. A foreground request that
                // arrives after the worker has returned its result has no running work left to
                // promote.
                if (spec == null || spec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                val foregroundInfo = third as ForegroundInfo
                synchronized(processor.k) {
                    Logger.get()
                    // The wrapper moves from processor.g to processor.f while the monitor on
                    // processor.k is held. Other code that locks the same monitor therefore never
                    // sees it in both maps or in neither.
                    val workerWrapper = processor.g.remove(workSpecId) as WorkerWrapper?
                    if (workerWrapper != null) {
                        // The wake lock is created and acquired only while processor.a is null.
                        // Later promotions reuse the lock already held instead of stacking another
                        // acquire.
                        if (processor.a == null) {
                            val lock = WakeLocks.newWakeLock(processor.b, "ProcessorForegroundLck")
                            processor.a = lock
                            lock.acquire()
                        }
                        processor.f.put(workSpecId, workerWrapper)
                        val intent = SystemForegroundDispatcher.createStartForegroundIntent(
                            processor.b,
                            workerWrapper.a.generationalId(),
                            foregroundInfo
                        )
                        // ContextCompat picks startForegroundService on API levels that need it
                        // and plain startService on older ones.
                        ContextCompat.startForegroundService(processor.b, intent)
                    }
                }
                // The notify intent is sent even when no wrapper was found above. The notification
                // update still reaches SystemForegroundService in that case.
                val id = spec.generationalId()
                val context = fourth as Context
                val intent2 = Intent(context, SystemForegroundService::class.java)
                intent2.action = "ACTION_NOTIFY"
                intent2.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent2.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                // The work spec id and the generation together name the exact run of the work that
                // this notification belongs to.
                intent2.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                intent2.putExtra("KEY_GENERATION", id.generation)
                context.startService(intent2)
                null
            }

            2 -> {
                val player = (first as LegacyYouTubePlayerView).a
                val initListener = ActionCallback(fourth as AbstractYouTubePlayerListener, 6)
                player.d = initListener
                val playerOptions = second as IFramePlayerOptions
                val settings = player.settings
                // The player page is driven by JavaScript, and playback has to start without a
                // tap, so the user-gesture requirement is turned off. A cacheMode of -1 is
                // WebSettings.LOAD_DEFAULT.
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.cacheMode = -1
                // Both bridges are registered before loadDataWithBaseURL. WebView only exposes
                // injected objects to pages loaded after the call.
                player.addJavascriptInterface(player.g, "YouTubePlayerBridge")
                player.addJavascriptInterface(player.b, "YouTubePlayerCallbacks")
                val stream = player.resources.openRawResource(2131886081)
                // The whole raw resource is read as UTF-8 and its lines are rejoined with "\n".
                // Any read failure becomes a RuntimeException, and use closes the stream either
                // way.
                val html = stream.use {
                    try {
                        BufferedReader(InputStreamReader(it, "utf-8")).readLines().joinToString("\n")
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }
                // A null video id is injected as the bare word undefined. A non-null id is passed
                // to a_2.s with quote arguments before it replaces the placeholder.
                val videoId = third as String?
                val page = html
                    .replace(
                        "<<injectedVideoId>>",
                        if (videoId != null) androidx.compose.ui.layout.a_2.s("'", '\'', videoId) else "undefined"
                    )
                    .replace("<<injectedPlayerVars>>", playerOptions.toString())
                // The page loads with the player options' origin as its base URL, so the
                // document's origin matches the one given to the player.
                val origin = playerOptions.a.getString("origin")
                player.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null)
                player.webChromeClient = `WebViewYouTubePlayer$initWebView$2`(player)
                Unit
            }

            3 -> {
                // Horizontal offset in dp; stays 0 until all measurements are positive.
                val width = first as MutableState<Dp>
                var value = 0f
                if (width.value.value > 0f) {
                    val measured = second as MutableFloatState
                    if (measured.floatValue > 0f) {
                        val other = third as MutableState<Dp>
                        if (other.value.value > 0f) {
                            val widthDp = width.value.value
                            val density = fourth as Density
                            // This is the offset when the stored width is smaller than density.S0
                            // of the measured value. For example, width 300, other 100 and
                            // chestSize 40 give 300 - 100 - 20 = 180.
                            if (width.value.value < density.S0(measured.floatValue)) {
                                value = widthDp - other.value.value - ChestLayoutDimensions.chestSize / 2
                            } else {
                                // Otherwise the offset is density.S0 of the measured value itself.
                                value = density.S0(measured.floatValue)
                            }
                        }
                    }
                }
                // Returns Dp(0) when the width, the measured value or the other width is zero or
                // negative.
                Dp(value)
            }

            4 -> {
                val navBarData = second as NavBarData
                // The event label is the tab's string resource resolved through the context.
                // Tracking runs before onTabClick, so the event is recorded even if the click
                // handler throws.
                val label = (fourth as Context).getString(navBarData.title)
                val bundle = adjustEventParams("Homepage", "Bottombar", label)
                (first as AnalyticsManager).trackAdjustEvent("44ogz3", bundle)
                (third as (NavBarData) -> Unit).invoke(navBarData)
                Unit
            }

            5 -> {
                val loanDetailApiResult = first as State<LoanDetails?>
                loanDetailApiResult.value?.alert?.button?.link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            6 -> {
                val model = first as CorporateQuickLinksUIModel
                Objects.toString(model.link)
                (second as NavHostController?)?.let { navController ->
                    model.link?.let {
                        handleLinkClick(
                            it,
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // When a link exists, navController, uriHandler and context must all be non-null. The
            // !! operators throw otherwise.
            7 -> {
                (first as RobiShopItemUIModel).link?.let { link ->
                    handleLinkClick(
                        link,
                        (second as NavHostController?)!!,
                        (third as UriHandler?)!!,
                        (fourth as Context?)!!,
                        false
                    )
                }
                Unit
            }

            8 -> {
                val d = (first as ImmutableList<SectionFilterResponse>).value.count {
                    it.enabled == true
                }
                // Confirms only when at least one filter has enabled == true, so a null enabled
                // counts as off. With none enabled, including an empty list, a toast is shown and
                // neither callback runs.
                if (d > 0) {
                    (second as EventListener).onFilterConfirm.invoke()
                    (third as () -> Unit).invoke()
                } else {
                    Toast.makeText(
                        (fourth as Context),
                        2131952962,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }

            9 -> {
                val sectionData = first as EasyPlanSectionData
                // Analytics fire only when the config exists and converts to a model. Hiding the
                // view model and navigating below run regardless.
                sectionData.config?.let { config ->
                    EasyPlanCommonModel.fromEasyPlanConfig(config)?.let {
                        val analyticsManager = fourth as AnalyticsManager
                        analyticsManager.trackEvent(
                            "easyplan",
                            listOf(
                                AnalyticsType.CleverTap,
                                AnalyticsType.MoEngage,
                                AnalyticsType.Facebook,
                                AnalyticsType.TikTok
                            ), bundleOf("item_clicks" to "Buy Now")
                        )
                        // Validity is sent with " days" appended, e.g. 30 gives "30 days". A null
                        // validity gives " days".
                        analyticsManager.trackAdjustEvent(
                            "iq5hfr",
                            adjustPurchaseParams(
                                calculatePrice(
                                    it,
                                    config
                                ).toString(),
                                ((config.validity?.toString() ?: "") + " days"),
                                "Easy_Plan"
                            )
                        )
                    }
                }

                (third as EasyPlanViewModel?)?.updateVisibility(false)

                (second as NavHostController?)?.let {
                    navigateTo(it, EasyPlanRoute.PurchaseDetailsLandingRoute)
                }
                Unit
            }

            10 -> {
                val showEmailPrompt = (third as State<Boolean>).value
                val emailUpdated = (fourth as State<Boolean>).value
                // The email prompt opens only when it is requested and the email is not updated
                // yet. Otherwise NavHostController.v() runs.
                if (showEmailPrompt && !emailUpdated) {
                    (first as EBillEmailSubscriptionViewModel).showEmailPromptState.value = true
                } else {
                    (second as NavHostController).v()
                }
                Unit
            }

            11 -> {
                // A null user type, or any type not listed, runs none of the three callbacks.
                when ((fourth as State<UserType?>).value) {
                    UserType.ROBI_BRAND_USER -> (first as () -> Unit).invoke()
                    UserType.HYBRID_USER -> (second as () -> Unit).invoke()
                    UserType.AIRTEL_BRAND_USER -> (third as () -> Unit).invoke()
                    else -> Unit
                }
                Unit
            }

            12 -> {
                (first as LoanDetails).alert?.button?.link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            // Without a navController the deep link is ignored, even when one is present.
            13 -> {
                (second as NavHostController?)?.let { navController ->
                    (first as HomeContextualAlertData).deepLink?.let { deepLink ->
                        handleLinkClick(
                            deepLink,
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            14 -> {
                (second as NavHostController?)?.let {
                    (first as AutoPayAlert).button.link?.let { link ->
                        handleLinkClick(
                            link,
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            15 -> {
                (second as NavHostController?)?.let {
                    (first as SectionResponse).sectionLink?.let { link ->
                        handleLinkClick(
                            link,
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // Without a view model nothing happens, not even the otp_send event.
            16 -> {
                (first as LoginViewModel?)?.let {
                    val phoneNumber = fourth as MutableState<String>
                    val flow = it.sendPhoneLoginOtp(phoneNumber.value)
                    (second as `AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`).consumeActions(flow)
                    (third as AnalyticsManager).trackEvent(
                        "otp_send",
                        listOf(
                            AnalyticsType.CleverTap,
                            AnalyticsType.MoEngage,
                            AnalyticsType.Facebook,
                            AnalyticsType.TikTok
                        ),
                        bundleOf("msisdn" to phoneNumber.value)
                    )
                }
                Unit
            }

            // Result is false only when check-in is enabled, no claim response is stored yet and
            // neither consumer is loading. Any one of those failing gives true.
            17 -> {
                // True unless a check-in can be claimed right now.
                !(((third as MutableState<DailyLoginPointsResponse?>).value?.isCheckInEnabled == true)
                        && ((fourth as MutableState<ClaimCheckInPointResponse?>).value == null)
                        && !((first as `AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`).loadingState.value)
                        && !((second as `AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1`).loadingState.value))
            }

            18 -> {
                (first as ActivityPointItem?)?.link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            19 -> {
                val isEmployee = (first as RoamingActiveStatus.Inactive).isEmployee
                val navController = second as NavHostController
                // Employees go straight to the transfer landing route. Others go to email
                // activation with the current Int and String state values.
                if (isEmployee) {
                    navController.navigate(RoamingRoute.EmployeeRoute.TransferLandingRoute)
                } else {
                    navController.navigate(
                        RoamingRoute.EmailForRoamingActivationRoute(
                            (third as State<Int>).value,
                            (fourth as State<String>).value
                        )
                    )
                }
                Unit
            }

            20 -> {
                (second as NavHostController?)?.let { navController ->
                    (first as QuickLinkUiModel).link?.let {
                        handleLinkClick(
                            it,
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            21 -> {
                (second as NavHostController?)?.let {
                    (first as ShopItemResponse).link?.let { link ->
                        handleLinkClick(
                            link,
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            22 -> {
                val d = (first as ImmutableList<SectionFilterResponse>).value.count {
                    it.enabled == true
                }
                // Same rule as kind 8: at least one enabled filter applies and closes, otherwise
                // only the toast appears.
                if (d > 0) {
                    (second as ShopEventListener).onApplyFilter.invoke()
                    (third as () -> Unit).invoke()
                } else {
                    Toast.makeText(
                        (fourth as Context),
                        2131952962,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }

            23 -> {
                (first as VasItem).button.link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            24 -> {
                handleLinkClick(
                    (first as VasSubscribeInitiateResponse).vasItem.vasLink,
                    second as NavHostController,
                    third as UriHandler,
                    fourth as Context,
                    false
                )
                Unit
            }

            25 -> {
                (first as VoLTEIneligible).button.link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            26 -> {
                (first as VoLTEIneligibleItem).link?.let { link ->
                    handleLinkClick(
                        link,
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            else -> {
                (second as NavHostController?)?.let { navController ->
                    (first as Button).link?.let {
                        // This branch handles kinds outside 0 to 26. It takes first as a Button
                        // and skips the link when navController is null.
                        handleLinkClick(
                            it,
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }
        }
    }
}
