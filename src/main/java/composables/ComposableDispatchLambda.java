/*
 * Lets a Compose recompose scope redraw any of twenty-two composables, each taking two object
 * arguments and one boolean besides the Composer and change mask. A constructor captures both
 * objects, the boolean, the original change mask and a classId. invoke later receives the current
 * Composer, switches on classId, casts the two objects to that composable's parameter types and
 * calls it with a forced change mask. Constructor and case must agree, because classId decides
 * both the casts and where first, second and flag go in the call, so a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan.purchase.PurchaseUiConfig;
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PacksYouMayLikeKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleSectionKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader;
import com.evnorex.robi_airtel_super_app.ui.components.InvisibleButPresentContainerKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.RoamingContextualCardWithAvailableCountryComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayDropdownBottomSheetContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components.TransferItemComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.ComplaintDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplainDetailUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline.ComplaintStatusItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.add.FeedbackAddComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.GuestModeLimiterComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.FAQSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FAQUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.FamilyDetailViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRowKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionInfoCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AvailablePlanListUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.HowWillYouBuyCardKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by many composables taking two objects and a flag; classId selects the target.
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 to 20 each name one composable, and any other value selects
     * the PurchaseUiConfig action button.
     */
    public final int classId;
    /**
     * Usually the leading argument and often a Modifier; cases 9 and 15 pass it last, and in the
     * default case it is the receiver of the call.
     */
    public final Object first;
    /**
     * Passed as the boolean parameter, which is second in most targets but third in cases 0, 5, 11
     * and 18 and first in case 13.
     */
    public final boolean flag;
    /**
     * Change bit mask from the original composable call, reused on every redraw instead of the
     * value invoke receives.
     */
    public final int changed;
    /**
     * Second object argument, whose type depends on classId, from a BalanceItem, List or String to
     * Function0 and Function1 callbacks.
     */
    public final Object second;

    /**
     * Field-by-field form; the caller must place the objects where the chosen case reads them.
     */
    public ComposableDispatchLambda(Object first, Object second, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes its parameters in another order but still stores the Modifier in first, where cases
     * such as 9 and 15 read a Modifier that they then pass after the other arguments.
     */
    public ComposableDispatchLambda(Object second, boolean flag, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.second = second;
        this.flag = flag;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Stores the same layout as the first constructor; only the overload signature differs.
     */
    public ComposableDispatchLambda(Object first, boolean flag, Object second, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes classId at 13, so invoke always routes to MyFamilyDetailScreen with the flag first,
     * then the String and the view model.
     */
    public ComposableDispatchLambda(boolean flag, String first, FamilyDetailViewModel second, int changed) {
        this.classId = 13;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final int classId = this.classId;
        // Both casts throw ClassCastException on a wrong type, and the Integer check also throws
        // NullPointerException on null through getClass; the Integer's value itself is not read.
        final Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        final int changed = this.changed;
        final Object first = this.first;
        final Object second = this.second;
        final boolean flag = this.flag;
        // Every branch builds its mask the same way: OR with 1 sets the lowest bit, which the
        // Compose runtime reads as a forced recomposition, and updateChangedFlags then adjusts the
        // per-parameter bits; a stored mask of 6 becomes 7 before that step.
        switch (classId) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The BalanceItem from second comes before the flag here, so the flag goes third.
                TransferItemComponentKt.TransferItemComponent((Modifier) first, (BalanceItem) second, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here second carries a String, passed after the flag.
                PacksYouMayLikeKt.PackSubtitleRow((PackData) first, flag, (String) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SelectStyleSectionKt.BackgroundOption((BackgroundHeader) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // second must be the runtime's ComposableLambdaImpl itself, not just any
                // composable function type, or the cast fails.
                InvisibleButPresentContainerKt.InvisibleButPresentContainer((Modifier) first, flag, (ComposableLambdaImpl) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RoamingContextualCardWithAvailableCountryComponentKt.RoamingContextualCardWithAvailableCountry((Modifier) first, flag, (List) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // As in case 0, the model comes before the flag.
                AutoPayConfigureLandingScreenKt.AutoPayConfigureLandingScreen((Modifier) first, (AutoPayItem) second, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AutoPayDropdownBottomSheetContentKt.DropdownItemRow((DropdownItem) first, flag, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BillItemUIKt.BillItem((Bill) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The UI model is read from second and passed last, after the flag.
                ComplaintDetailContentKt.complaintDetailContent((Modifier) first, flag, (ComplainDetailUiModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) first;
                // The Modifier travels in first but goes last, after the timeline model from
                // second and the flag.
                ComplaintStatusItemUiKt.TimelineDivider((TimeLineUiModel) second, flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FeedbackAddComponentKt.FeedbackAddComponent((String) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The NavHostController comes before the flag in this signature, so the flag is
                // third.
                GuestModeLimiterComposableKt.GuestModeDialog((Modifier) first, (NavHostController) second, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FAQSectionKt.FAQItem((FAQUiModel) first, flag, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MyFamilyDetailScreenKt.MyFamilyDetailScreen(flag, (String) first, (FamilyDetailViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Modifier, flag, then the Price from second, the most common layout in this
                // switch.
                AdvancedOfferComposableKt.PriceComponent((Modifier) first, flag, (Price) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Same swap as case 9: the model comes from second and the Modifier from first
                // goes last.
                AccountDetailComponentKt.AccountDetailComponent((AccountInfoUiModel) second, flag, (Modifier) first, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // second must be a Function1 and is handed over as is with the country item and
                // flag.
                CountryChipFlowRowKt.CountryChip((RoamingCountryResponse.ItemResponse) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The Quota from second goes last, after the Modifier and the flag.
                RoamingQuotaItemUIKt.RoamingQuotaItem((Modifier) first, flag, (Quota) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Both strings go ahead of the flag, so first and second must each be a String or
                // the cast fails.
                SubscriptionInfoCardKt.InfoRow((String) first, (String) second, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The VasPack from first goes ahead of the flag and the Function1 callback from
                // second.
                AvailablePlanListUIKt.AvailablePlanItem((VasPack) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Same layout as case 19, with a buying option in first instead of a pack.
                HowWillYouBuyCardKt.BuyingOptionRow((VasPackBuyingOption) first, flag, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for any classId outside 0 to 20, negatives included.
            default: {
                // first must be a PurchaseUiConfig, on which ActionButton is called as an instance
                // method with the flag and a Function0 from second.
                PurchaseUiConfig instance = PurchaseUiConfig.INSTANCE;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((PurchaseUiConfig) first).ActionButton(flag, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
