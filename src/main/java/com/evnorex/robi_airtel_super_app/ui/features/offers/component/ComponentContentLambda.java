/*
 * Restartable Compose call shared by thirty composables across offers, pack details, profile,
 * recharge and roaming screens. It captures two arguments and a changed mask, and invoke later
 * re-runs the composable selected by classId with the Composer it receives. Each branch casts
 * primary and secondary to the types its target expects, so the constructor used, the argument
 * order and classId must agree, or the cast throws ClassCastException. Every branch passes the
 * mask with its lowest bit set through updateChangedFlags and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.Item;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingBarredStatus;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.video_tips.RoamingVideoTipsResponse;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingSupportedCountriesKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.WhatsNextKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.PhoneNumberPromptScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.ClaimRewardItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.RewardDayItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.ReconsiderDeletionPageKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.InputMessageKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.SavedPaymentMethodCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingTransferSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.TransferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredStateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.CountryItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.SupportedCountry;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.tips.RoamingTipsContainerKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components.RoamingOfferCountrySectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ComponentContentLambda implements Function2 {
    public final int classId;
    /**
     * Second captured argument; the first constructor fills it with the non-Modifier value.
     */
    public final Object secondary;
    public final Object primary;
    /**
     * Changed mask of the original call; it is only ever read with its lowest bit forced on.
     */
    public final int changed;

    /**
     * Form for a Modifier plus one other value: the modifier goes to primary and obj to secondary,
     * the layout cases 0, 1 and 19 to 22 read. For example new ComponentContentLambda(country,
     * modifier, 0, 1) later calls SupportedCountryItem(country, modifier, composer, flags).
     */
    public ComponentContentLambda(Object obj, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.secondary = obj;
        this.primary = modifier;
        this.changed = i;
    }

    /**
     * General form: obj goes to primary and obj2 to secondary, as branches whose arguments are not
     * a Modifier need, such as case 11 with a Float and a Boolean. Here the mask comes first,
     * unlike the other constructor, where it is third.
     */
    public ComponentContentLambda(int i, int i2, Object obj, Object obj2) {
        this.classId = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            // Targets that take the Modifier first read it from primary and the data from
            // secondary, in the composable's own parameter order.
            case 0:
                ElitePointPackComposableKt.ElitePointPackComposable((Modifier) this.primary, (Offer) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Data first and Modifier second here, so the read order is the reverse of case 0
                // even though the layout of the fields is the same.
                RoamingSupportedCountriesKt.SupportedCountryItem((SupportedCountry) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Secondary must implement ImmutableList; a list that does not implement it fails
                // the cast.
                RoamingSupportedCountriesKt.RoamingSupportedCountries((ImmutableList) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Case 3 hands over a single WhatNextItem and case 4 a whole WhatNextResponse;
                // both read the Modifier from primary.
                WhatsNextKt.WhatsNextItem((Modifier) this.primary, (WhatNextItem) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                WhatsNextKt.WhatsNext((Modifier) this.primary, (WhatNextResponse) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Primary is a Function1 callback, not a Modifier, so this object must come from
                // the second constructor.
                PackDetailsScreenKt.PackDetailsContent((Function1) this.primary, (Offer) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // A PackItemUIModel in primary and a no-argument Function0 in secondary; no
                // Modifier is passed.
                PackDetailsScreenKt.PackItem((PackItemUIModel) this.primary, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                // A ProfileTabs value in secondary, passed after the Modifier.
                ProfileScreenKt.ProfileTabContent((Modifier) this.primary, (ProfileTabs) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // A ProfileResponse in secondary, passed after the Modifier.
                ProfileInfoComponentKt.ProfileInfoComponent((Modifier) this.primary, (ProfileResponse) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // The cast is to Modifier.Companion, so primary must be that exact object; a
                // chained modifier would fail the cast here.
                PhoneNumberPromptScreenKt.PhoneNumberPromptScreen((Modifier.Companion) this.primary, (AddAccountViewModel) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // The account model comes from secondary and precedes the Modifier.
                AccountDetailComponentKt.AccountDetailComponent((AccountInfoUiModel) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Both values arrive boxed as Float and Boolean, and neither is a Modifier.
                AccountDetailComponentKt.AccountDetailStatus((Float) this.primary, (Boolean) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                // Primary is a RowScopeInstance handed over as the scope argument, and secondary a
                // String.
                AccountTypeHeaderComponentKt.AccountTypeHeaderLabel((RowScopeInstance) this.primary, (String) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                // An ActivityPointItem follows the Modifier.
                ClaimRewardItemKt.ClaimRewardItem((Modifier) this.primary, (ActivityPointItem) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                // The daily-login Item type from the rewards package follows the Modifier.
                RewardDayItemKt.RewardDayItem((Modifier) this.primary, (Item) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                // A DeletionType value follows the Modifier.
                ReconsiderDeletionPageKt.ReconsiderDeletionPage((Modifier) this.primary, (DeletionType) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // A recharge-request Breakdown follows the Modifier.
                InputMessageKt.InputMessage((Modifier) this.primary, (Breakdown) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                // A SavedMethod from the recharge info follows the Modifier.
                SavedPaymentMethodCardKt.SavedPaymentMethodCard((Modifier) this.primary, (SavedMethod) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                // A String in primary and a RechargeStatus in secondary; no Modifier is passed.
                RechargeInfoItemUIKt.RechargeStatusItem((String) this.primary, (RechargeStatus) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                // Cases 19 to 22 pass the data object first and the Modifier second, matching the
                // first constructor's layout.
                RechargeDetailsCardKt.RechargeDetailsCard((RechargeDetailsState) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                RoamingTransferSuccessScreenKt.RoamingTransferSuccessContent((TransferSuccessResponse) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                TransferItemKt.TransferItem((TransferItemUiModel) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                RoamingBarredStateScreenKt.RoamingBarredStateContent((RoamingBarredStatus) this.secondary, (Modifier) this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                // An ItemResponse in primary and a Function1 callback in secondary; case 28 uses
                // the same ItemResponse type from secondary instead.
                CountryItemUIKt.CountryItemUI((RoamingCountryResponse.ItemResponse) this.primary, (Function1) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                // A String in primary and a CountryDetailsViewModel in secondary.
                CountryDetailsScreenKt.CountryDetailsScreen((String) this.primary, (CountryDetailsViewModel) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Case 25 reads RoamingMoreOption from secondary, while case 26 reads it from
                // primary alongside a callback, so each needs its matching constructor order.
                MoreOptionItemUiKt.MoreOptionItemContent((Modifier) this.primary, (RoamingMoreOption) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                MoreOptionItemUiKt.MoreOptionItemUi((RoamingMoreOption) this.primary, (Function1) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // A RoamingVideoTipsResponse in primary and a Function1 callback in secondary.
                RoamingTipsContainerKt.RoamingTipsContainer((RoamingVideoTipsResponse) this.primary, (Function1) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                // The Modifier comes first here, with the country ItemResponse taken from
                // secondary.
                RoamingOfferCountrySectionKt.RoamingOfferCountryItem((Modifier) this.primary, (RoamingCountryResponse.ItemResponse) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any classId above 28 or below 0 ends here and must carry a List in primary and a
            // Function0 in secondary.
            default:
                RoamingOfferCountrySectionKt.RoamingOfferCountrySection((List) this.primary, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
