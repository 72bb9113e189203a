/*
 * Lets one Function2 class stand in for thirty composables that take only a Composer and flags, so
 * each call site just picks a kind number and passes its change flags. When invoked with a
 * Composer and an Integer, it switches on kind, calls the matching composable with that Composer
 * and the adjusted flags, and returns Unit. Kinds 0 through 28 each have their own case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.compose.MapClickListenersKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PacksYouMayLikeKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.profile.ProfileSectionKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EilteBadgeKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.CustomThemeScreenKt;
import com.evnorex.robi_airtel_super_app.ui.components.SdkFeatureLimiterWrapperKt;
import com.evnorex.robi_airtel_super_app.ui.components.SessionExpiredDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AutoPayPaymentMethodsKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.decision.ComplainCompletedDecisionContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.ComplaintCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline.TimeLineComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanSubcriptionSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition.TermsAndConditionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.EBillLandingItemsShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.EBillFeatureBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryChipItemUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    public final int kind;
    /**
     * Change flags from the caller; every case sets bit 0 and passes the result through
     * RecomposeScopeImplKt.a before the call.
     */
    public final int changed;

    /**
     * The first argument is stored as changed and the second as kind, so callers list the flags
     * first.
     */
    public ComposableRouter(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // composer is the same object that each case casts from obj again.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Case numbers form the contract with every constructor call site, and renumbering one
        // makes existing kinds render a different composable.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only target in this same package, HomeTabGraphKt, so it needs no
                // import.
                HomeTabGraphKt.SetHomeGraphBottomNavColor((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 20 and 21 call composables from the customer service feature:
                // SocialTitle here, and CustomerServiceTitle and itemIcon further down.
                SocialComponentKt.SocialTitle((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 calls MapClickListenersKt.c from the maps compose library, with the same
                // two arguments as the app composables.
                MapClickListenersKt.c((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 both come from PacksYouMayLikeKt and differ only in which icon
                // function runs.
                PacksYouMayLikeKt.PackIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                PacksYouMayLikeKt.ExpiryIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 7 cover the home profile section, the elite badge and the custom
                // theme screen.
                ProfileSectionKt.profileSection((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                EilteBadgeKt.EliteBadge((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                CustomThemeScreenKt.CustomThemeScreen((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 and 9 come from the shared ui components package rather than from a
                // feature package.
                SdkFeatureLimiterWrapperKt.ShowLimitMessage((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                SessionExpiredDialogKt.HideGuestBottomSheetIfVisible((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // Kinds 10, 22 and 24 call functions named as previews, routed like any other
                // case.
                AutoPayPaymentMethodsKt.AutoPayPaymentMethodsPreview((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Kinds 11, 23 and 26 call shimmer or skeleton placeholders from three different
                // features.
                RobiShopShimmerKt.ShopShimmer((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                BillItemUIKt.DownloadLogoPlaceholder((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 15 all come from ComplainCompletedDecisionContentKt: title, message
                // and gif, in that order.
                ComplainCompletedDecisionContentKt.DecisionTitle((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ComplainCompletedDecisionContentKt.DecisionMessage((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ComplainCompletedDecisionContentKt.DecisionGif((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 to 19 reach the complaint card icon, the timeline header, the
                // experience pop-up subtitle and the list item icon.
                ComplaintCardKt.ComplaintIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                TimeLineComponentKt.TimeLineHeader((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ExperiencePopUpContentKt.ExperiencePopUpSubtitle((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ComplainItemUiKt.ComplainIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                CustomerServiceComponentKt.CustomerServiceTitle((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                CustomerServiceItemUiKt.itemIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                EasyPlanHorizontalPagerSectionKt.EasyPlanPreview((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                EasyPlanHorizontalPagerSectionKt.OfferCardSkeleton((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                EasyPlanSubcriptionSectionKt.EasyPlanSubscriptionSectionPreview((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Kind 25 runs the whole terms and conditions screen rather than a single
                // component.
                TermsAndConditionScreenKt.TermsAndConditionScreen((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                EBillLandingItemsShimmerKt.ShimmerCard((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // Kinds 26 and 27 both belong to the ebill feature.
                EBillFeatureBottomSheetKt.PrepaidUnavailableMessage((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                // Kind 28 is the last numbered case, so a new route needs an unused number and
                // must sit above default.
                FeedbackContentKt.FeedbackLoader((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Every value not listed, including 29 and negatives, lands here, so a mistyped kind
            // still renders CheckIcon instead of failing.
            default:
                CategoryChipItemUiKt.CheckIcon((Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
