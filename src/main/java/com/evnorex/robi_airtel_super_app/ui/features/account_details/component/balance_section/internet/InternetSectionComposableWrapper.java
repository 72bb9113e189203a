/*
 * Packs the arguments of one of ten composable calls into a single two-argument function, so that
 * call can be repeated later with a Composer. Each constructor stores its arguments in six shared
 * Object slots plus a boolean and the changed flags, and most constructors fix the variant number.
 * invoke switches on that number, casts each slot back to the type its target expects and calls
 * the target. The slot names fit no single target, so a constructor and its switch case must agree
 * on which value goes in which slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.data.model.UserType;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.OwnerPackState;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.previous_shared_pack_info_screen.PreviousShareConfirmationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersFilterAndSubTabSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabPagesHolderComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email.EmailForRoamingActivationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.RoamingDashBoardContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingLandingUIState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component.RechargeAmountTextFieldWithDescriptionKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InternetSectionComposableWrapper implements Function2 {
    /**
     * Variant 3, for OffersFilterAndSubTabSection: uiData holds the ColumnScopeInstance, onUsePack
     * the action consumer, onAutoRenewToggle a String, modifier a MutableState, viewModel the
     * OffersViewModel and appGuideStateManager the PagerState.
     */
    public InternetSectionComposableWrapper(ColumnScopeInstance uiData, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 onUsePack, boolean spinLabel, String onAutoRenewToggle, MutableState modifier, OffersViewModel viewModel, PagerState appGuideStateManager, int changedFlags) {
        this.variant = 3;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.spinLabel = spinLabel;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 6, for AmountRechargeTab: onUsePack and onAutoRenewToggle hold the two
     * LazyListStates, in that order. Swapping them would still compile, but the tab would get the
     * wrong one. The route goes in viewModel and the AmountRechargeViewModel in
     * appGuideStateManager.
     */
    public InternetSectionComposableWrapper(Modifier modifier, Rechargetype uiData, LazyListState onUsePack, LazyListState onAutoRenewToggle, RechargeRoute.RechargeDestinationRoute viewModel, AmountRechargeViewModel appGuideStateManager, boolean spinLabel, int changedFlags) {
        this.variant = 6;
        this.modifier = modifier;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.spinLabel = spinLabel;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the variant from the caller, and no other constructor can produce variants 1 or 8. For
     * 1, uiData must be a HomeProfileViewModel, onUsePack a UserType and appGuideStateManager an
     * AppGuideStateManager. For 8, uiData must be a RoamingLandingUIState, onUsePack a Function0,
     * and onAutoRenewToggle and appGuideStateManager Function1 values. A mismatch shows up only
     * when invoke casts, as a ClassCastException.
     */
    public InternetSectionComposableWrapper(Modifier modifier, Object uiData, boolean spinLabel, Object onUsePack, Function onAutoRenewToggle, Function0 viewModel, Object appGuideStateManager, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.uiData = uiData;
        this.spinLabel = spinLabel;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 7, for EmailForRoamingActivationContent: uiData and onAutoRenewToggle are Strings,
     * onUsePack is a Function1, and viewModel and appGuideStateManager carry the two Function0
     * callbacks in the target's order.
     */
    public InternetSectionComposableWrapper(Modifier modifier, String uiData, Function1 onUsePack, boolean spinLabel, String onAutoRenewToggle, Function0 viewModel, Function0 appGuideStateManager, int changedFlags) {
        this.variant = 7;
        this.modifier = modifier;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.spinLabel = spinLabel;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 5, for ProfileTabPagesHolderComposable: uiData is the List, onUsePack the
     * ProfileTabs value, onAutoRenewToggle the ProfileResponse, viewModel the AccountViewModel and
     * appGuideStateManager a Function1.
     */
    public InternetSectionComposableWrapper(Modifier modifier, List uiData, ProfileTabs onUsePack, ProfileResponse onAutoRenewToggle, boolean spinLabel, AccountViewModel viewModel, Function1 appGuideStateManager, int changedFlags) {
        this.variant = 5;
        this.modifier = modifier;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.spinLabel = spinLabel;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 9, which invoke handles in its default case: uiData, onUsePack and onAutoRenewToggle
     * carry the three Strings for RechargeAmountTextFieldWithDescription in that order, and
     * viewModel and appGuideStateManager carry its two Function1 callbacks.
     */
    public InternetSectionComposableWrapper(Modifier modifier, boolean spinLabel, String uiData, String onUsePack, String onAutoRenewToggle, Function1 viewModel, Function1 appGuideStateManager, int changedFlags) {
        this.variant = 9;
        this.modifier = modifier;
        this.spinLabel = spinLabel;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 4, for PackDetailsScreen: here the modifier slot holds the PackDetailsViewModel, not
     * a Modifier. onAutoRenewToggle holds a boxed Boolean, and viewModel and appGuideStateManager
     * hold two Lists.
     */
    public InternetSectionComposableWrapper(Offer uiData, String onUsePack, Boolean onAutoRenewToggle, PackDetailsViewModel modifier, boolean spinLabel, List viewModel, List appGuideStateManager, int changedFlags) {
        this.variant = 4;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.modifier = modifier;
        this.spinLabel = spinLabel;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 0, for InternetBalanceSection: onUsePack holds the PayPerUseUiModel and
     * onAutoRenewToggle the UiEventListener. The two PaddingValues go in viewModel and
     * appGuideStateManager, and invoke passes them on in that order.
     */
    public InternetSectionComposableWrapper(InternetSectionUiData uiData, PayPerUseUiModel onUsePack, UiEventListener onAutoRenewToggle, Modifier modifier, PaddingValues viewModel, PaddingValues appGuideStateManager, boolean spinLabel, int changedFlags) {
        this.variant = 0;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.spinLabel = spinLabel;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2, for PreviousShareConfirmationScreen: the modifier slot holds a List, not a
     * Modifier, onAutoRenewToggle holds the Offer, and viewModel and appGuideStateManager hold the
     * two Function0 callbacks.
     */
    public InternetSectionComposableWrapper(boolean spinLabel, Contact uiData, OwnerPackState onUsePack, Offer onAutoRenewToggle, List modifier, Function0 viewModel, Function0 appGuideStateManager, int changedFlags) {
        this.variant = 2;
        this.spinLabel = spinLabel;
        this.uiData = uiData;
        this.onUsePack = onUsePack;
        this.onAutoRenewToggle = onAutoRenewToggle;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.appGuideStateManager = appGuideStateManager;
        this.changedFlags = changedFlags;
    }

    /**
     * Calls exactly one target, chosen by variant, and gives every case the same Composer and
     * flags before returning Unit. For example, an instance built by the InternetBalanceSection
     * constructor has variant 0. invoke then casts uiData to InternetSectionUiData and onUsePack
     * to PayPerUseUiModel and calls InternetBalanceSection with them.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is null or not an Integer,
        // throws here. The second value is read and then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each case casts the slots to match the layout set by the constructor that chose the
        // variant. A null slot passes its cast and reaches the target as null.
        switch (variant) {
            case 0:
                // changedFlags | 1 sets the lowest bit, so 6 becomes 7, and
                // RecomposeScopeImplKt.updateChangedFlags adjusts the result before the target
                // sees it. Every case does the same.
                InternetBalanceSectionKt.InternetBalanceSection((InternetSectionUiData) uiData, (PayPerUseUiModel) onUsePack, (UiEventListener) onAutoRenewToggle, (Modifier) modifier, (PaddingValues) viewModel, (PaddingValues) appGuideStateManager, spinLabel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ProfileSectionKt.ProfileSection((Modifier) modifier, (HomeProfileViewModel) uiData, spinLabel, (UserType) onUsePack, (Function0) onAutoRenewToggle, (Function0) viewModel, (AppGuideStateManager) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                PreviousShareConfirmationScreenKt.PreviousShareConfirmationScreen(spinLabel, (Contact) uiData, (OwnerPackState) onUsePack, (Offer) onAutoRenewToggle, (List) modifier, (Function0) viewModel, (Function0) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                OffersFilterAndSubTabSectionKt.OffersFilterAndSubTabSection((ColumnScopeInstance) uiData, (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) onUsePack, spinLabel, (String) onAutoRenewToggle, (MutableState) modifier, (OffersViewModel) viewModel, (PagerState) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                PackDetailsScreenKt.PackDetailsScreen((Offer) uiData, (String) onUsePack, (Boolean) onAutoRenewToggle, (PackDetailsViewModel) modifier, spinLabel, (List) viewModel, (List) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ProfileTabPagesHolderComposableKt.ProfileTabPagesHolderComposable((Modifier) modifier, (List) uiData, (ProfileTabs) onUsePack, (ProfileResponse) onAutoRenewToggle, spinLabel, (AccountViewModel) viewModel, (Function1) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                AmountRechargeTabKt.AmountRechargeTab((Modifier) modifier, (Rechargetype) uiData, (LazyListState) onUsePack, (LazyListState) onAutoRenewToggle, (RechargeRoute.RechargeDestinationRoute) viewModel, (AmountRechargeViewModel) appGuideStateManager, spinLabel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                EmailForRoamingActivationContentKt.EmailForRoamingActivationContent((Modifier) modifier, (String) uiData, (Function1) onUsePack, spinLabel, (String) onAutoRenewToggle, (Function0) viewModel, (Function0) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                RoamingDashBoardContentKt.RoamingDashBoardContent((Modifier) modifier, (RoamingLandingUIState) uiData, spinLabel, (Function0) onUsePack, (Function1) onAutoRenewToggle, (Function0) viewModel, (Function1) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Reached by variant 9 and by any number outside 0 to 8 that the generic constructor
            // is given, such as -1 or 12. uiData, onUsePack and onAutoRenewToggle are then cast to
            // String, so a slot holding any other type throws here.
            default:
                RechargeAmountTextFieldWithDescriptionKt.RechargeAmountTextFieldWithDescription((Modifier) modifier, spinLabel, (String) uiData, (String) onUsePack, (String) onAutoRenewToggle, (Function1) viewModel, (Function1) appGuideStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Typed as Object so one class can carry values of different types for each variant. The type
     * each slot holds depends only on which constructor built the instance.
     */
    public final Object appGuideStateManager;
    public final int changedFlags;
    public final Object modifier;
    public final Object onAutoRenewToggle;
    public final Object onUsePack;
    /**
     * The only primitive argument slot. Every target receives it, at whatever position that target
     * declares.
     */
    public final boolean spinLabel;
    public final Object uiData;
    public final Object viewModel;
    /**
     * Set once per instance and read only by the switch in invoke. It decides both which target
     * runs and how the other slots are cast.
     */
    public final int variant;
}
