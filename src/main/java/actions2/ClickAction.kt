/*
 * Implements one function object that stands in for many different click lambdas: an integer
 * selector plus four untyped argument slots, which invoke dispatches on. Most branches take a link
 * from a response or UI model in the first slot and pass it to handleLinkClick, with the
 * navigation controller, URI handler and context in slots two to four and false as the last
 * argument. The remaining branches log a bottom-bar analytics event and forward the tab, confirm
 * or reject a filter selection, send a login OTP, or navigate to a roaming route. The secondary
 * constructors fix the slot order for some of these cases; other callers must place the values in
 * the slots their kind expects. No state is kept beyond the five fields.
 */
package actions2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligible
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksUIModel
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualAlertData
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingActiveStatus
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NavBarData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import java.util.Objects

// Shared click handler; [kind] selects which action runs on the four stored arguments.
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : () -> Any? {

    /**
     * Builds kind 5. The loan state goes into the first slot even though it is the last parameter,
     * so the navigation controller, URI handler and context land in slots two to four in the order
     * kind 5 reads them.
     */
    constructor(
        navController: NavHostController,
        uriHandler: UriHandler,
        context: Context,
        loanState: State<*>
    ) : this(5, loanState, navController, uriHandler, context)

    /**
     * General form that maps item to the first slot and takes the kind last. Every argument is
     * nullable here, but branches that cast a slot to a non-null type throw if that slot is null
     * when the branch runs.
     */
    constructor(
        navController: NavHostController?,
        item: Any?,
        uriHandler: UriHandler?,
        context: Context?,
        kind: Int
    ) : this(kind, item, navController, uriHandler, context)

    /**
     * Builds kind 4. The slots hold the analytics manager, the tab data, the tab callback and then
     * the context, which is the order the kind 4 branch casts them in.
     */
    constructor(
        analyticsManager: AnalyticsManager,
        context: Context,
        navBarData: NavBarData,
        onTabClick: (NavBarData) -> Unit
    ) : this(4, analyticsManager, navBarData, onTabClick, context)

    /**
     * Each kind casts the stored arguments to fixed types, so a wrong kind for an argument set
     * throws ClassCastException at the first cast that runs. Every kind returns Unit.
     */
    override fun invoke(): Any? {
        // Kinds that are not listed, including 1–3, 9–11, 17, 22, 24, negatives and anything above
        // 25, all fall through to the Button branch at the end.
        return when (kind) {
            // If the dashboard item has no link, nothing happens and the other three slots are
            // never cast.
            0 -> {
                (first as DashboardItemResponse).link?.let { link ->
                    link.handleLinkClick(
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            4 -> {
                val navBarData = second as NavBarData
                // title is a string resource id. The visible label is resolved from the context
                // and logged, rather than the id itself.
                val label = (fourth as Context).getString(navBarData.title)
                // The event is tracked before the tab callback runs. A failure while building or
                // tracking the event therefore stops the tab switch as well.
                val bundle = createItemClickBundle("Homepage", "Bottombar", label)
                (first as AnalyticsManager).trackAdjustEvent("44ogz3", bundle)
                (third as (NavBarData) -> Unit).invoke(navBarData)
                Unit
            }

            5 -> {
                // The State is read at click time, not when the object was built, so the latest
                // loaded loan details are used. A null value, alert, button or link anywhere in
                // the chain makes the click a no-op.
                val loanDetailApiResult = first as State<LoanDetails?>
                loanDetailApiResult.value?.alert?.button?.link?.let { link ->
                    link.handleLinkClick(
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            6 -> {
                // If the navigation controller slot is null, the link is never opened, whether or
                // not one is present.
                val model = first as CorporateQuickLinksUIModel
                Objects.toString(model.link)
                (second as NavHostController?)?.let { navController ->
                    model.link?.let {
                        it.handleLinkClick(
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // The three trailing slots are force-unwrapped only after a link is found. With a null
            // link, null slots pass silently; with a link, any null slot throws
            // NullPointerException.
            7 -> {
                (first as RobiShopItemUIModel).link?.let { link ->
                    link.handleLinkClick(
                        (second as NavHostController?)!!,
                        (third as UriHandler?)!!,
                        (fourth as Context?)!!,
                        false
                    )
                }
                Unit
            }

            8 -> {
                // A filter counts only when enabled is exactly true, so null counts as unselected.
                // For example, [true, null, false] gives 1, so the confirm path runs.
                val d = (first as ImmutableList<SectionFilterResponse>).value.count {
                    it.enabled == true
                }
                // On confirm, the listener's onFilterConfirm runs first and then the extra
                // callback in the third slot. When the count is zero, neither callback runs.
                if (d > 0) {
                    (second as EventListener).onFilterConfirm.invoke()
                    (third as () -> Unit).invoke()
                } else {
                    // Shown when no filter is enabled, including when the list is empty.
                    Toast.makeText(
                        (fourth as Context),
                        R.string.select_at_least_one_filter,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }

            // Same link path as kind 5, but it takes a plain LoanDetails snapshot instead of a
            // State, so it uses the value captured when the object was built.
            12 -> {
                (first as LoanDetails).alert?.button?.link?.let { link ->
                    link.handleLinkClick(
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            // The navigation controller is null-checked before the first slot is cast. With a null
            // controller, even a wrong first-slot type goes unnoticed; kinds 14, 15, 20 and 21
            // follow the same pattern.
            13 -> {
                (second as NavHostController?)?.let { navController ->
                    (first as HomeContextualAlertData).deepLink?.let { deepLink ->
                        deepLink.handleLinkClick(
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // Follows the auto-pay alert's button link. A missing button or link does nothing.
            14 -> {
                (second as NavHostController?)?.let {
                    (first as AutoPayAlert).button?.link?.let { link ->
                        link.handleLinkClick(
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // Uses the section's own link; the two type parameters of the section are not
            // inspected.
            15 -> {
                (second as NavHostController?)?.let {
                    (first as SectionResponse<*, *>).sectionLink?.let { link ->
                        link.handleLinkClick(
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // With a null view model, nothing happens at all: no OTP is sent and no event is
            // tracked.
            16 -> {
                (first as LoginViewModel?)?.let {
                    // The phone number is read from the MutableState at click time. The same value
                    // is passed to the OTP request and to the analytics bundle.
                    val phoneNumber = fourth as MutableState<String>
                    // The flow returned by the view model is handed to the consumer in the second
                    // slot. The otp_send event is tracked right after that hand-off, not on the
                    // result of the request.
                    val flow = it.sendPhoneLoginOtp(phoneNumber.value)
                    (second as AutoUserActionConsumer<*>).consumeActions(flow)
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

            // Here the item itself may be null, which is treated the same as a missing link.
            18 -> {
                (first as ActivityPointItem?)?.link?.let { link ->
                    link.handleLinkClick(
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            19 -> {
                // Only the inactive roaming state is accepted; any other RoamingActiveStatus in
                // the first slot throws ClassCastException.
                val isEmployee = (first as RoamingActiveStatus.Inactive).isEmployee
                val navController = second as NavHostController
                if (isEmployee) {
                    // Employees go straight to the transfer landing route. The third and fourth
                    // slots are not read on this path, so they may hold anything.
                    navController.navigate(RoamingRoute.EmployeeRoute.TransferLandingRoute)
                } else {
                    // Non-employees get the email activation route, built from the current integer
                    // and string State values read at click time.
                    navController.navigate(
                        RoamingRoute.EmailForRoamingActivationRoute(
                            (third as State<Int>).value,
                            (fourth as State<String>).value
                        )
                    )
                }
                Unit
            }

            // Same null-guarded link flow as kind 13, applied to a quick-link UI model.
            20 -> {
                (second as NavHostController?)?.let { navController ->
                    (first as QuickLinkUiModel).link?.let {
                        it.handleLinkClick(
                            navController,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // Same null-guarded link flow, applied to a shop item.
            21 -> {
                (second as NavHostController?)?.let {
                    (first as ShopItemResponse).link?.let { link ->
                        link.handleLinkClick(
                            it,
                            third as UriHandler,
                            fourth as Context,
                            false
                        )
                    }
                }
                Unit
            }

            // Opens the VAS item's button link. The navigation controller is cast as non-null, so
            // a null there throws once a link exists.
            23 -> {
                (first as VasItem).button?.link?.let { link ->
                    link.handleLinkClick(
                        second as NavHostController,
                        third as UriHandler,
                        fourth as Context,
                        false
                    )
                }
                Unit
            }

            // Same button-link path as kind 23, for the VoLTE ineligibility response.
            25 -> {
                (first as VoLTEIneligible).button?.link?.let { link ->
                    link.handleLinkClick(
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
                        // Default path: the first slot must be a Button, and a null navigation
                        // controller or a null link skips the click.
                        it.handleLinkClick(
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
