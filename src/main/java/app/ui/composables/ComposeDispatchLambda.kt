/*
 * Re-runs one composable call out of thirty branches, chosen by an integer tag, whenever the
 * Compose runtime asks for a restart. Each instance holds the tag, two arguments and the changed
 * bitmask from the original call. When invoke receives a Composer, the matching branch casts the
 * two stored arguments back to that target's parameter types and calls it again. Every branch uses
 * the stored bitmask with bit 0 set, passed through updateChangedFlags, instead of the value
 * handed to invoke. Nothing here checks that the tag matches the argument types beyond the casts
 * themselves.
 */
package app.ui.composables

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.a_2
import com.google.maps.android.compose.MapClickListenersKt
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.GradientText
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint.EliteGiftPointFailedScreen
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint.GiftPointFailedUIModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.DarkModeToggleSection
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ShimmerList
import com.evnorex.robi_airtel_super_app.data.api.dto.response.MaintenanceErrorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Manager
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceDetails
import com.evnorex.robi_airtel_super_app.ui.components.LoanAmountSection
import com.evnorex.robi_airtel_super_app.ui.components.MaintenanceContent
import com.evnorex.robi_airtel_super_app.ui.components.MaintenanceModeDialog
import com.evnorex.robi_airtel_super_app.ui.components.RootHelperViewModel
import com.evnorex.robi_airtel_super_app.ui.components.RootWrapper
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayController
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PostpaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee.EmployeeBalance
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter.BaseRates
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming.PostpaidRoamingProgress
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BaseRateUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceHeaderPostpaidUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinks
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksUIModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.ComplaintDetailScreen
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.ComplaintCard
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.StatusTagRow
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainItemUi
import com.evnorex.robi_airtel_super_app.ui.features.complain.result.ResultAnimation
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactImage
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialItem
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.tvc.TvcSquare
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.LogoutCardWithViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.components.ManagerCard
import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.RechargeLandingPage

/**
 * Restart lambda shared by several composables that take two captured arguments.
 * [kind] selects which composable is re-invoked with [firstArg], [secondArg]
 * and the updated [changedFlags].
 */
class ComposeDispatchLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed parameter is never read; all flags come from the captured changedFlags. Setting
     * bit 0 with "or 1" marks the re-run as forced, so for changedFlags 0b0110 the target receives
     * updateChangedFlags(0b0111).
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 28 each pick one target, and any other value, including a negative one, falls
        // to the else branch. If the stored arguments don't match the selected branch, the first
        // mismatching cast throws ClassCastException. A cast to a function type checks only the
        // arity, because its parameter types are erased, so a lambda with the right arity but
        // other parameter types gets through the cast.
        when (kind) {
            // Callback targets like this one take the model first and its handler second. The
            // handler reference is passed through unchanged, so the re-run keeps the same instance
            // that the first call received.
            0 -> SocialItem(
                firstArg as SocialUiModel,
                secondArg as (SocialUiModel) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Several targets, this one included, take the Modifier first and the data second.
            // Kinds 13, 14 and 19 to 22 use the reverse order, so a new entry must follow its
            // target's own parameter order rather than a neighbouring branch's.
            1 -> TvcSquare(
                firstArg as Modifier,
                secondArg as DashboardItemResponse,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            2 -> RechargeLandingPage(
                firstArg as Modifier,
                secondArg as RechargeLandingDataModel,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The view model is stored as an ordinary captured argument, so the re-run reuses the
            // same LoginViewModel instance as the first call.
            3 -> LogoutCardWithViewModel(
                firstArg as Modifier,
                secondArg as LoginViewModel,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // ManagerCard follows the same Modifier-then-model pattern. A stored value of another
            // class fails at the Manager cast before the card is called.
            4 -> ManagerCard(
                firstArg as Modifier,
                secondArg as Manager,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Kinds 5 and 6 both end in CompositionLocalProvider. Kind 5 stores a single
            // ProvidedValue, and kind 6 stores an array that is spread into the vararg overload.
            // An array stored under 5, or a single value under 6, fails the cast.
            5 -> CompositionLocalProvider(
                firstArg as ProvidedValue<*>,
                secondArg as Function2<Composer, Int?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The spread operator passes a copy of the stored array as the vararg. The content is
            // cast to a two-argument function, so only its arity is checked here.
            6 -> CompositionLocalProvider(
                *(firstArg as Array<ProvidedValue<*>>),
                secondArg as Function2<Composer, Int?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Here the flags are updated first and the force bit is set afterwards.
            7 -> (firstArg as ComposableLambdaImpl).a(updateChangedFlags(changedFlags) or 1, composer, secondArg)
            // Both stored values go straight through after their casts. The property reference is
            // checked only by its class, not by the property it points to.
            8 -> MapClickListenersKt.a(
                firstArg as MutablePropertyReference0Impl,
                secondArg as a_2,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The text is cast to a non-null String, so a null stored here throws before
            // GradientText is called.
            9 -> GradientText(
                firstArg as String,
                secondArg as TextStyle,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The failure model is cast to GiftPointFailedUIModel after the Modifier, in the same
            // order as kinds 1 to 4.
            10 -> EliteGiftPointFailedScreen(
                firstArg as Modifier,
                secondArg as GiftPointFailedUIModel,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The handler is cast as a one-argument function; whether it actually takes an
            // AppTheme is not verified at this point.
            11 -> DarkModeToggleSection(
                firstArg as AppTheme,
                secondArg as (AppTheme) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The padding is cast to the concrete PaddingValuesImpl class, not the PaddingValues
            // interface, so any other PaddingValues implementation stored here fails the cast.
            12 -> ShimmerList(
                firstArg as Modifier,
                secondArg as PaddingValuesImpl,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // InvoiceDetails and LoanAmountSection put the data first and the Modifier second.
            // LoanAmountSection takes the nested InvoiceData.LoanAmount type, not InvoiceData
            // itself.
            13 -> InvoiceDetails(
                firstArg as InvoiceData,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            14 -> LoanAmountSection(
                firstArg as InvoiceData.LoanAmount,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // MaintenanceContent and MaintenanceModeDialog both use MaintenanceErrorResponse, but
            // in opposite positions, so kinds 15 and 16 cannot swap stored arguments. Here the
            // second value must be a no-argument function.
            15 -> MaintenanceContent(
                firstArg as MaintenanceErrorResponse,
                secondArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            16 -> MaintenanceModeDialog(
                firstArg as Modifier,
                secondArg as MaintenanceErrorResponse,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Kinds 17 and 18 cast their second argument to ComposableLambdaImpl, the concrete
            // composable lambda class, so a plain function value stored here fails the cast.
            17 -> RootWrapper(
                firstArg as RootHelperViewModel,
                secondArg as ComposableLambdaImpl,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            18 -> GooglePayController(
                firstArg as MerchantInfo,
                secondArg as ComposableLambdaImpl,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Kinds 19 to 22 share the data-then-Modifier order, and each expects its own UiData
            // class in the first slot.
            19 -> PostpaidBalanceHeader(
                firstArg as MainBalanceHeaderPostpaidUiData,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            20 -> EmployeeBalance(
                firstArg as EmployeeBalanceUiData,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            21 -> BaseRates(
                firstArg as BaseRateUiData,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            22 -> PostpaidRoamingProgress(
                firstArg as PostpaidRoamingProgressUiData,
                secondArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // This action takes no parameters, unlike the model-taking handlers of kinds 0, 11 and
            // 27.
            23 -> CorporateQuickLinks(
                firstArg as CorporateQuickLinksUIModel,
                secondArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The first argument is a plain non-null String. The FeedbackViewModel is reused from
            // the captured call rather than looked up again.
            24 -> ComplaintDetailScreen(
                firstArg as String,
                secondArg as FeedbackViewModel,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // ComplaintCard returns to the Modifier-first order, with ComplaintInfoUiModel second.
            25 -> ComplaintCard(
                firstArg as Modifier,
                secondArg as ComplaintInfoUiModel,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            26 -> StatusTagRow(
                firstArg as String,
                secondArg as StatusTag,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The handler receives the same ComplaintUiModel type as the first argument, following
            // the same shape as kind 0.
            27 -> ComplainItemUi(
                firstArg as ComplaintUiModel,
                secondArg as (ComplaintUiModel) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Both casts are to nullable Int, so null passes here, while a value of any other type
            // still fails. Any kind outside 0 to 28 reaches the else branch below. That branch
            // casts the first argument to the RowScopeInstance object and the second to a nullable
            // NameWiseContact. Together, these are the only branches that accept a null stored
            // argument.
            28 -> ResultAnimation(
                firstArg as Int?,
                secondArg as Int?,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            else -> ContactImage(
                firstArg as RowScopeInstance,
                secondArg as NameWiseContact?,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
