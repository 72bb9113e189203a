/*
 * Replays one Modifier-only composable when its scope is recomposed. invoke casts its first
 * argument to the Composer and derives a single refreshed flag from the stored changed value. It
 * then passes the stored Modifier, that Composer and the flag, in that order, to the target that
 * variant selects. The three fields are final and set once by the constructor, so a given instance
 * calls the same target every time it is invoked. The integer codes are the only link between a
 * creator and the composable it gets, so renumbering or reordering cases changes which composable
 * existing codes produce.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PacksYouMayLikeKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.PackLoanItemKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListComposableKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.UserPointsCardEntryKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsListComposableKt;
import com.evnorex.robi_airtel_super_app.ui.components.lottie.EmptyNotificationLottieComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PayPerUseKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.AppReferralLandingKt;
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFAQScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AutoPayPaymentMethodsKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components.AutoRechargeListItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.AxentecHomePageKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.AxentecB2bLandingBannerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.TransferFromComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.tnc_screen.BalanceTransferTnCScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.NotificationCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda for composables taking only a Modifier; variant picks the composable to call.
public final class SectionContentLambda implements Function2 {
    /**
     * Chooses the target. Values 0 to 28 map to explicit cases, and every other value, including
     * 29, negatives and anything larger, reaches EasyPlanContent through default.
     */
    public final int variant;
    /**
     * Passed as the first argument to whichever composable runs; the lambda never inspects or
     * wraps it.
     */
    public final Modifier modifier;
    /**
     * Flag int captured at creation. invoke never changes it and derives a fresh value from it on
     * every call.
     */
    public final int changed;

    /**
     * Parameters come in the order Modifier, flag, variant, while the fields are assigned in
     * another order. The assignment order has no effect because each field is independent.
     */
    public SectionContentLambda(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // Sets the lowest bit before the update, so a stored 4 becomes 5 and a stored 5 stays 5.
        // The same refreshed value goes to every branch.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Every case has the same shape: Modifier, then Composer, then flag, followed by a return.
        // Adding a target therefore means a new case number plus one such call and return.
        switch (variant) {
            case 0:
                EmptyNotificationLottieComposableKt.emptyNotificationLottie(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                NotificationCardKt.NotificationCard(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 2:
                PacksYouMayLikeKt.PackCardPlaceholder(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 3:
                PackLoanItemKt.PackLoanItemShimmer(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 4:
                OfferListComposableKt.OfferListPlaceholder(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 5:
                UserPointsCardEntryKt.UserPointsCardEntry(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 6:
                ItemsListComposableKt.EmptyState(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 7:
                PayPerUseKt.PayPerUsePreview(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 8:
                BalanceHeaderShimmerKt.BalanceHeaderShimmer(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 9:
                // Variants 9 and 10 both come from the app_referral package, with the landing
                // content first and the FAQ screen second.
                AppReferralLandingKt.AppReferralLandingContent(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 10:
                ReferralFAQScreenKt.ReferralFaqScreen(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            // Variants 11 and 12 both call into AutoPayConfigureLandingContentKt but reach two
            // different functions, so the codes are not interchangeable.
            case 11:
                AutoPayConfigureLandingContentKt.LoadingPlaceholderBox(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 12:
                AutoPayConfigureLandingContentKt.AutoPayLoadingSkeleton(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 13:
                AutoPayPaymentMethodsKt.PaymentMethodsLoadingSkeleton(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 14:
                AutoPayItemCardKt.AutoPayItemCardPreview(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            // Variants 15 and 16 select two badge composables from the same AutoRechargeListItemKt
            // file.
            case 15:
                AutoRechargeListItemKt.PaymentIssueBadge(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 16:
                AutoRechargeListItemKt.NextDayBadge(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 17:
                AxentecHomePageKt.AxentecHomePage(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            // Variant 18 gives AxentecB2bLandingBannerPlaceholder and variant 19 gives
            // AxentecB2bLandingBannerSection, both from the same file.
            case 18:
                AxentecB2bLandingBannerSectionKt.AxentecB2bLandingBannerPlaceholder(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 19:
                AxentecB2bLandingBannerSectionKt.AxentecB2bLandingBannerSection(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 20:
                RobiShopShimmerKt.ShimmerLazyRow(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 21:
                TransferFromComponentKt.TransferFromComponent(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 22:
                BalanceTransferTnCScreenKt.BalanceTransferTnCScreen(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 23:
                ExperiencePopUpContentKt.ExperiencePopUpAnimation(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 24:
                GoonGoonSectionKt.GoonGoonLoading(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 25:
                NamazTimeShimmerKt.NamazTimeShimmer(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 26:
                DoNotDisturbLandingScreenKt.DoNotDisturbLandingScreen(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 27:
                EasyScoreScreenKt.EasyScoreScreen(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            case 28:
                EasyPlanPurchaseCardKt.PurchaseCardBackground(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
            // Also reached by any code outside 0 to 28, so a mistyped variant renders
            // EasyPlanContent instead of failing.
            default:
                EasyPlanContentKt.EasyPlanContent(modifier, $composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
