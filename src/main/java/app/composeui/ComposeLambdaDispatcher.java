/*
 * Reruns one of many composables from arguments captured earlier. An instance stores up to three
 * arguments plus a flags int, and invoke later receives the current Composer as p1. The caseId
 * value picks the target inside the switch in invoke. The four constructors differ only in which
 * field each argument lands in. Each case then casts the fields back into the parameter order its
 * target expects, so the constructor used and the caseId must agree for the casts to succeed. All
 * fields are final, so an instance never changes after construction.
 */
package app.composeui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardOfferListKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.cso.ButtonRowBrandUi;
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PacksYouMayLikeKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.PackLoanItemKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.NewSimOfferDashBoardCardKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ClaimPopupComposablesKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ClaimPopupUiModel;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsComposableKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel;
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.ChooseBackgroundSectionKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleSectionKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.DoNotDisturbResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item;
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType;
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCaseKt;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.SdkFeatureLimiterWrapperKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.EmployeeTotalBalanceHeaderKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PayPerUseKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee.EmployeeMainBalanceKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeMainBalanceUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeTotalBalanceUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.AppReferralLandingKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayModifyExistingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.AxentecB2bLandingBannerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs.AxentecPacksSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.UpdateCompleteBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.AzanSetDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component.MemberProfilePicComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.cso.AirportGreetingKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar.components.MapSearchItemKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the untyped Kotlin Function2, so no argument type is checked when an instance is
 * built. A field holding the wrong type for its caseId throws ClassCastException only when invoke
 * reaches that case.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 27 each have their own case, and any other
     * value, including negatives, runs the EasyScoreContent default.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * The three argument fields have no fixed meaning; their roles change per case. In most cases
     * thirdArg holds the target's first parameter, while firstArg and secondArg fill the remaining
     * slots in a case-specific order.
     */
    public final Object thirdArg;
    /**
     * Changed-bits value for the captured call. Most cases set its low bit and pass it through
     * updateChangedFlags, but cases 4 and 5 hand it on unchanged as an ordinary argument.
     */
    public final int flags;

    /**
     * Only overload taking flags and caseId first, and the only one that stores its arguments in
     * declared order: first to firstArg, second to secondArg, third to thirdArg. Because third is
     * typed String, only cases whose thirdArg is read as a String can be built with it.
     */
    public ComposeLambdaDispatcher(int flags, int caseId, Object first, Object second, String third) {
        this.caseId = caseId;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.flags = flags;
    }

    /**
     * Rotates its arguments: a1 goes to thirdArg, a2 to firstArg and a3 to secondArg. For example,
     * new ComposeLambdaDispatcher(m, item, onClick, 0, 9) reaches case 9 as PackLoanItem(m, item,
     * onClick, ...).
     */
    public ComposeLambdaDispatcher(Object a1, Object a2, Object a3, int flags, int caseId) {
        this.caseId = caseId;
        this.thirdArg = a1;
        this.firstArg = a2;
        this.secondArg = a3;
        this.flags = flags;
    }

    /**
     * Java prefers this overload over the all-Object one whenever the second argument's static
     * type is Function1, because it is more specific. Unlike that overload, it puts the second
     * argument in secondArg and the third in firstArg. So the same three values end up in swapped
     * fields depending only on that static type.
     */
    public ComposeLambdaDispatcher(Object a1, Function1 fn, Object a3, int flags, int caseId) {
        this.caseId = caseId;
        this.thirdArg = a1;
        this.secondArg = fn;
        this.firstArg = a3;
        this.flags = flags;
    }

    /**
     * Chosen when the first two arguments are statically a Modifier and a String. It stores them
     * in firstArg and thirdArg, with a3 in secondArg. This is the layout cases 16, 23 and 24 read.
     */
    public ComposeLambdaDispatcher(Modifier a1, String a2, Object a3, int flags, int caseId) {
        this.caseId = caseId;
        this.firstArg = a1;
        this.thirdArg = a2;
        this.secondArg = a3;
        this.flags = flags;
    }

    /**
     * p1 must be a Composer in every case. p2 is unboxed as an Integer only in cases 4 and 5 and
     * is ignored everywhere else. Every other case returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case re-invokes one composable with the captured arguments during recomposition.
        switch (this.caseId) {
            // OR-ing 1 sets the low changed bit before conversion, which Compose reads as forcing
            // the call to run again even when arguments look unchanged. For example, flags 4
            // becomes 5 and flags 5 stays 5 before updateChangedFlags sees it.
            case 0:
                MemberProfilePicComponentKt.MemberProfilePicComponent(
                        (String) this.thirdArg,
                        (Uri) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                // A Unit-returning composable produces nothing usable, so the Kotlin Unit
                // singleton stands in as the Function2 result.
                return Unit.INSTANCE;

            case 1:
                AirportGreetingKt.AirportGreeting(
                        (ProductCardUiData) this.thirdArg,
                        (Modifier) this.firstArg,
                        (Function0) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 2:
                MapSearchItemKt.MapSearchItem(
                        (Modifier) this.thirdArg,
                        (Item) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // Here thirdArg is the receiver rather than an argument, and firstArg and secondArg
            // pass through without casts. The low bit is OR-ed after updateChangedFlags rather
            // than before. With flags 6, updateChangedFlags(6) is computed first and then 1 is set
            // on its result.
            case 3:
                ((ComposableLambdaImpl) this.thirdArg).c(
                        this.firstArg,
                        this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;

            // Unlike the Unit cases, this returns whatever the called method returns. It passes
            // flags raw and p2 unboxed, so a null p2 throws NullPointerException and a non-Integer
            // p2 throws ClassCastException.
            case 4:
                return LifecycleEffectKt.m(
                        (LifecycleOwner) this.thirdArg,
                        (LifecycleStartStopEffectScope) this.firstArg,
                        (Function1) this.secondArg,
                        this.flags,
                        (Composer) p1,
                        ((Integer) p2).intValue());

            // Same shape as case 4, but firstArg must be a resume/pause scope instead of a
            // start/stop scope. Swapping the two case ids would fail at this cast.
            case 5:
                return LifecycleEffectKt.f(
                        (LifecycleOwner) this.thirdArg,
                        (LifecycleResumePauseEffectScope) this.firstArg,
                        (Function1) this.secondArg,
                        this.flags,
                        (Composer) p1,
                        ((Integer) p2).intValue());

            // thirdArg is cast to a raw List here, so its element type is not checked at this
            // point.
            case 6:
                CarryForwardOfferListKt.CarryForwardOfferList(
                        (List) this.thirdArg,
                        (Function0) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // Calls an instance method on the ButtonRowBrandUi held in firstArg. Its parameter
            // order differs from the other cases: flags first, then the Composer, then the String
            // and the callback.
            case 7:
                ((ButtonRowBrandUi) this.firstArg).brandCsoPrimaryCta(
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                        (Composer) p1,
                        (String) this.thirdArg,
                        (Function0) this.secondArg);
                return Unit.INSTANCE;

            // thirdArg, the String, goes last here, after firstArg and secondArg, unlike most
            // cases where thirdArg leads.
            case 8:
                PacksYouMayLikeKt.HighlightedText(
                        (PackData) this.firstArg,
                        (Modifier) this.secondArg,
                        (String) this.thirdArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 9:
                PackLoanItemKt.PackLoanItem(
                        (Modifier) this.thirdArg,
                        (LoanDataItem) this.firstArg,
                        (Function0) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 10:
                NewSimOfferDashBoardCardKt.NewSimOfferButton(
                        (Modifier) this.thirdArg,
                        (NewSimOfferDetails) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 11:
                ClaimPopupComposablesKt.ClaimPopup(
                        (ClaimPopupUiModel) this.thirdArg,
                        (Function0) this.firstArg,
                        (Modifier) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 12:
                RewardsComposableKt.RewardsComposable(
                        (RewardsUiModel) this.thirdArg,
                        (Function0) this.firstArg,
                        (Modifier) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // thirdArg and firstArg are both BackgroundHeader, with secondArg passed between them.
            // Swapping which header sits in which field still passes every cast but hands the two
            // values to the wrong parameters.
            case 13:
                ChooseBackgroundSectionKt.ChooseBackgroundSection(
                        (BackgroundHeader) this.thirdArg,
                        (Function1) this.secondArg,
                        (BackgroundHeader) this.firstArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // The raw List in thirdArg and the BackgroundHeader in firstArg are separate values.
            // Keeping this field order matters because the callback in secondArg is last.
            case 14:
                SelectStyleSectionKt.SelectStyleSection(
                        (List) this.thirdArg,
                        (BackgroundHeader) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 15:
                ClevertapInAppCallbackListenerUseCaseKt.RegisterCleverTapInAppCallback(
                        (NavHostController) this.thirdArg,
                        (DeeplinkHandler) this.firstArg,
                        (ClevertapInAppCallbackListenerUseCase) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // firstArg supplies the leading Modifier, and thirdArg supplies the String in second
            // position. This ordering relies on the Modifier-first constructor layout.
            case 16:
                BuyingForCardKt.BuyingForCardWithProfile(
                        (Modifier) this.firstArg,
                        (String) this.thirdArg,
                        (ProfileViewModel) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // firstArg is cast to a plain Function2 while secondArg must specifically be a
            // ComposableLambdaImpl. A lambda of another type in secondArg throws here.
            case 17:
                SdkFeatureLimiterWrapperKt.SdkFeatureLimiterWrapper(
                        (Modifier) this.thirdArg,
                        (Function2) this.firstArg,
                        (ComposableLambdaImpl) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 18:
                EmployeeTotalBalanceHeaderKt.EmployeeTotalBalanceHeader(
                        (EmployeeTotalBalanceUiData) this.thirdArg,
                        (Function0) this.firstArg,
                        (Modifier) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 19:
                PayPerUseKt.PayPerUse(
                        (Modifier) this.thirdArg,
                        (PayPerUseUiModel) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 20:
                EmployeeMainBalanceKt.EmployeeMainBalance(
                        (EmployeeMainBalanceUiData) this.thirdArg,
                        (Function0) this.firstArg,
                        (Modifier) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 21:
                AppReferralLandingKt.ReferralLinkContent(
                        (ReferralLinkResponse) this.thirdArg,
                        (ImmutableList) this.firstArg,
                        (Modifier) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 22:
                AutoPayModifyExistingScreenKt.AutoPayModifyExistingScreen(
                        (Modifier) this.thirdArg,
                        (AutoPayItem) this.firstArg,
                        (AutoRechargeListViewModel) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // Same Modifier/String split as case 16, but the String is passed last and the Images
            // value from secondArg sits in the middle.
            case 23:
                AxentecB2bLandingBannerSectionKt.AxentecB2bLandingBanner(
                        (Modifier) this.firstArg,
                        (Images) this.secondArg,
                        (String) this.thirdArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // Same stored layout as case 23, but the String from thirdArg goes second and the Link
            // from secondArg goes last. Both cases read identical fields in different parameter
            // orders.
            case 24:
                AxentecPacksSectionKt.AxentecPacksSection(
                        (Modifier) this.firstArg,
                        (String) this.thirdArg,
                        (Link) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 25:
                UpdateCompleteBottomSheetKt.UpdateCompleteBottomSheet(
                        (NavHostController) this.thirdArg,
                        (PopUpUiModel) this.firstArg,
                        (Function0) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // secondArg, the Function1, is passed before firstArg, the Function0, so the call
            // order differs from the field order. Putting the two callbacks into each other's
            // fields fails the casts.
            case 26:
                AzanSetDialogKt.AzanSetDialog(
                        (AzanType) this.thirdArg,
                        (Function1) this.secondArg,
                        (Function0) this.firstArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 27:
                DoNotDisturbLandingScreenKt.DoNotDisturbStatus(
                        (Modifier) this.thirdArg,
                        (DoNotDisturbResponse) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            // Catch-all that runs for any caseId outside 0 to 27, not only for one specific id. An
            // unexpected id therefore ends up here and fails on the casts unless the fields happen
            // to fit EasyScoreContent.
            default:
                EasyScoreContentKt.EasyScoreContent(
                        (Modifier) this.thirdArg,
                        (EasyScoreResponse) this.firstArg,
                        (Function1) this.secondArg,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
