/*
 * Re-invokes one of twenty-four composable calls with captured arguments, picked by index, so that
 * one immutable class can serve as the restart block for many different screens. Each constructor
 * only routes its parameters into the slots first, second, third and fourth, plus the two int
 * values and the index. invoke later casts those slots back to whatever the selected branch
 * expects. The first invoke argument is the Composer and the second is ignored, so every
 * recomposition replays the same captured values.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem;
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.InternetPackItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.outstanding.OutstandingBillKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter.ActiveRateCutterKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.OutstandingBillUiData;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayDeleteSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignPopupKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component.ExistingEmailSubscriptionForEBillContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoBirthdayGreetingCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.WhatsNextKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions.TermsAndConditionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.RecentRechargeComponentItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.BalanceUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoContentV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionUIState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.UsageHistoryScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.UsageHistoryViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.HowWillYouBuyCardKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recomposition block: re-invokes one of several composables, selected by index.
public final class ActiveRateCutterRecomposeBlock implements Function2 {

    /**
     * Usually the main data argument of the chosen composable (a UI model, list, string, Integer
     * or ColumnScope), but branch 10 reads a Function0 from it and branch 12 a second Modifier.
     */
    public final Object first;

    /**
     * Third argument slot, read as a callback, string, padding, list or data object depending on
     * the branch.
     */
    public final Object third;
    /**
     * Default-parameter mask passed last in most branches; in branches 11, 15 and 19 it instead
     * supplies the changed flags that get bit 0 set.
     */
    public final int defaults;
    /**
     * Fourth argument slot, holding a callback, composable content, NavHostController, view model,
     * list or data object depending on the branch.
     */
    public final Object fourth;
    /**
     * Holds the Modifier in most branches, but a Function1 in 11, a Function2 in 15 and a String
     * in 13 and 19.
     */
    public final Object second;
    /**
     * Compose changed flags of the original call in most branches; in 11 and 15 it is passed as
     * the composable's second plain int argument, and in 19 as its first.
     */
    public final int changed;
    /**
     * Chooses the branch in invoke; any value outside 0 to 22 falls through to the default branch.
     */
    public final int index;

    /**
     * Fits branches whose second, third and fourth slots are all callbacks, such as 11 and 15,
     * where second is a Function and third and fourth are Function1.
     */
    public ActiveRateCutterRecomposeBlock(Object first, int changed, Function second, Function1 third, Function1 fourth, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.defaults = defaults;
    }



    /**
     * The Modifier arrives as the third parameter but is stored in second, because every branch
     * that takes a Modifier reads it from there.
     */
    public ActiveRateCutterRecomposeBlock(Object first, Object third, Modifier second, Function fourth, int changed, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Modifier comes first in the parameter list here and is likewise stored in second.
     */
    public ActiveRateCutterRecomposeBlock(Modifier modifier, Object first, Object third, Object fourth, int changed, int defaults, int index) {
        this.index = index;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }


    /**
     * Fixed to index 19, so it can only build the ShowBalance branch; there, changed is passed as
     * ShowBalance's first plain int, and defaults supplies the flags.
     */
    public ActiveRateCutterRecomposeBlock(int changed, String first, String second, String third, Function0 fourth, int defaults) {
        this.index = 19;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.defaults = defaults;
    }


    /**
     * Stores each argument in the slot of the same name, with no reordering.
     */
    public ActiveRateCutterRecomposeBlock(Object first, Object second, Object third, Object fourth, int changed, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the Function0 in third and the Modifier in second, the layout read by branches such as
     * 5, 6 and 9, which pass a callback from third.
     */
    public ActiveRateCutterRecomposeBlock(Object first, Function0 third, Object fourth, Modifier second, int changed, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts obj to Composer, runs the branch for index and returns Unit. If a slot's runtime type
     * doesn't match the cast for that index, it throws ClassCastException, so the index and the
     * constructor arguments must agree.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Sets bit 0 of the stored flags before updateChangedFlags (for example, changed 4
                // becomes 5); most branches below repeat this pattern inline.
                int itemsListChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) this.third;
                // The content slot must be the runtime ComposableLambdaImpl class, not just any
                // function.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                int itemsListDefaults = this.defaults;
                // ItemsListComposable lives in this package and takes the app's own ImmutableList
                // type.
                ItemsListComposableKt.ItemsListComposable((ImmutableList) this.first, (Modifier) this.second, paddingValuesImpl, content, (Composer) obj, itemsListChanged, itemsListDefaults);
                return Unit.INSTANCE;
            case 1:
                int internetPackChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onItemClick = (Function1) this.fourth;
                int internetPackDefaults = this.defaults;
                InternetPackItemKt.InternetPackItem((InternetPackItemUiData) this.first, (Modifier) this.second, (Function1) this.third, onItemClick, (Composer) obj, internetPackChanged, internetPackDefaults);
                return Unit.INSTANCE;
            case 2:
                int outstandingBillChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0<Unit> outstandingBillCallback = (Function0) this.fourth;
                int outstandingBillDefaults = this.defaults;
                OutstandingBillKt.OutstandingBill((OutstandingBillUiData) this.first, (Modifier) this.second, (Function0) this.third, outstandingBillCallback, (Composer) obj, outstandingBillChanged, outstandingBillDefaults);
                return Unit.INSTANCE;
            case 3:
                int rateCutterChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0<Unit> rateCutterCallback = (Function0) this.fourth;
                int rateCutterDefaults = this.defaults;
                // Unlike its neighbours, this call takes the string from third before the Modifier
                // from second.
                ActiveRateCutterKt.ActiveRateCutter((ActiveRateCutterUiData) this.first, (String) this.third, (Modifier) this.second, rateCutterCallback, (Composer) obj, rateCutterChanged, rateCutterDefaults);
                return Unit.INSTANCE;
            case 4:
                // This call takes the Modifier as its first argument and the string from first as
                // its second.
                AutoPayDeleteSuccessScreenKt.AutoPayDeleteSuccessScreen((Modifier) this.second, (String) this.first, (Function0) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                Modifier offerClaimedModifier = (Modifier) this.second;
                // A NavHostController travels in fourth, so that slot must hold one for index 5.
                CampaignPopupKt.OfferClaimedPopup((CampaignOfferClaimResponse) this.first, (Function0) this.third, (NavHostController) this.fourth, offerClaimedModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                Modifier popupModifier = (Modifier) this.second;
                CampaignPopupKt.OfferPopupContent((HomePopUpResponse) this.first, (Function0) this.third, (Function0) this.fourth, popupModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                EasyPlanHorizontalPagerSectionKt.EasyPlanPackagePager((Modifier) this.second, (List) this.first, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                ExistingEmailSubscriptionForEBillContentKt.ExistingEmailSubscriptionForEBillContent((Modifier) this.second, (String) this.first, (String) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 9:
                Modifier greetingCardModifier = (Modifier) this.second;
                CsoBirthdayGreetingCardKt.birthdayGreetingCard((ProductCardUiData) this.first, (Function0) this.third, (Function0) this.fourth, greetingCardModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 10:
                // Here the Function0 comes from first and the composable content from fourth.
                MyFamilyPackKt.FamilyPackContainer((Modifier) this.second, (Function0) this.first, (FamilyPackType) this.third, (ComposableLambdaImpl) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 11:
                // The int roles are swapped here: changed goes in as the second plain argument,
                // and defaults with bit 0 set becomes the flags (for example, defaults 2 becomes 3
                // before updateChangedFlags).
                NotificationItemUiKt.SwipeToDismissNotification((NotificationUiModel) this.first, this.changed, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
            case 12:
                // Two Modifiers are passed, one from second and one from first, followed by a
                // ContentScale from third.
                WhatsNextKt.WhatsNextExpanded((Modifier) this.second, (Modifier) this.first, (ContentScale) this.third, (WhatNextItem) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 13:
                // No Modifier is passed here; second and third both carry strings.
                TermsAndConditionScreenKt.TermsAndConditionScreen((Offer) this.first, (String) this.second, (String) this.third, (List) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 14:
                ProfileTabSectionKt.ProfileTabRow((Modifier) this.second, (ProfileTabs) this.first, (List) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 15:
                // Uses the same int swap as branch 11, with a Function2 read from second.
                AccountInfoItemUiKt.AccountInfoWithRecharge((AccountInfoUiModel) this.first, this.changed, (Function2) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
            case 16:
                RecentRechargeComponentItemKt.RecentRechargeComponentItem((Modifier) this.second, (Integer) this.first, (NameWiseContact) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 17:
                RechargeFailedContentKt.RechargeFailedInfoList((List) this.first, (Modifier) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 18:
                RechargeSuccessScreenKt.RechargeSuccessScreen((Modifier) this.second, (String) this.first, (String) this.third, (String) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 19:
                // The same swap again, with changed as the very first argument and the four slots
                // following in order.
                BalanceUIKt.ShowBalance(this.changed, (String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
            case 20:
                PassportInfoContentV2Kt.PassportInfoContentV2((Modifier) this.second, (PassportSubmissionUIState) this.first, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 21:
                // Casts to kotlinx.collections.immutable.ImmutableList, a different type from the
                // app's ImmutableList in branch 0, and uses a ColumnScope receiver taken from
                // first.
                RoamingPackPurchaseSuccessFailedKt.SliderList((ColumnScope) this.first, (kotlinx.collections.immutable.ImmutableList) this.third, (Modifier) this.second, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 22:
                // The UsageHistoryViewModel instance is carried in fourth and passed through
                // unchanged.
                UsageHistoryScreenKt.UsageHistoryScreen((Modifier) this.second, (String) this.first, (String) this.third, (UsageHistoryViewModel) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Handles every index not listed above, including negative ones, so an unknown index
            // renders HowWillYouBuyCard instead of failing.
            default:
                HowWillYouBuyCardKt.HowWillYouBuyCard((Modifier) this.second, (List) this.first, (VasPackBuyingOption) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
