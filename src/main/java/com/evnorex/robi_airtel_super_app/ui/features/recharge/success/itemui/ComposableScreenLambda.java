/*
 * Restart lambda for a set of Compose screens and items. Each instance remembers one composable,
 * chosen by variant, along with the argument that composable takes and the changed flags of the
 * original call. When Compose invokes it with a Composer and an Integer, invoke casts the stored
 * argument to the type that variant expects, derives fresh flags and calls the composable again
 * with the same argument. Variants 0 to 16 each map to one composable, and every other value falls
 * to the DeleteAccountLandingPageBrandUi content; every branch returns Unit.INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.JhotpotLoanConfig;
import com.evnorex.robi_airtel_super_app.brand_ui.features.profile.tabs.DeleteAccountLandingPageBrandUi;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligible;
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingBalanceTransferFailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.RoamingDashBoardScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.RoamingSliderKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingLandingViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingOffersSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingPackViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimAdvantageItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimInfoItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimAdvantageUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SummaryTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.VasActivateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.VasActivateViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAllServiceScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAllServiceViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasItemComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.VoLTELandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.VoLTEViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.RootNavGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Selects the switch branch, and the argument stored with it must have the type that branch
     * casts to, or invoke throws ClassCastException.
     */
    public final int variant;
    /**
     * Single value handed to the chosen composable: a UI model, a view model, a Float, a session
     * state or a brand UI object, depending on variant.
     */
    public final Object argument;
    /**
     * Changed flags captured from the original call; every invocation reuses them instead of the
     * Integer that invoke receives.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the changed flags come first, then the variant,
     * then the argument.
     */
    public ComposableScreenLambda(int changedFlags, int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object argument = this.argument;
        int changed = this.changedFlags;
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        // Each branch touches the Integer only through intValue or getClass, and either one throws
        // NullPointerException if it is null; its value never reaches the composable.
        Integer num = (Integer) changedObject;
        switch (variant) {
            case 0: {
                num.intValue();
                // Setting bit 0 of the stored flags and passing the result through Compose's
                // updateChangedFlags gives the flags for the re-run, and every branch derives them
                // this way; for example, a stored value of 6 becomes 7 before the update.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RechargeInfoItemUIKt.RechargeInfoItemUI((RechargeInfoUiModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RoamingBalanceTransferFailScreenKt.RoamingBalanceTransferFailScreen((TransferItemUiModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            // The view-model screens in cases 2, 5, 9, 10 and 14 check the Integer with getClass
            // instead of unboxing it, and a null Integer causes the same exception either way.
            case 2: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RoamingDashBoardScreenKt.RoamingDashBoardScreen((RoamingLandingViewModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RoamingSliderKt.RoamingSliderItemContent((RoamingSliderItem) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MoreOptionItemUiKt.MoreOptionImage((RoamingMoreOption) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RoamingOffersSectionKt.RoamingOffersSection((RoamingPackViewModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SimAdvantageItemUIKt.SimAdvantageItem((SimAdvantageUiModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SimInfoItemUIKt.SimInfoItemUI((SimInfoUiModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            // The argument for this branch must be a boxed Float, which is cast directly and
            // handed to SummaryFooter.
            case 8: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SummaryTabKt.SummaryFooter((Float) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VasActivateScreenKt.VasActivateScreen((VasActivateViewModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StopAllServiceScreenKt.StopAllServiceScreen((StopAllServiceViewModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VasItemComponentKt.VasItemContent((VasItem) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UnsubscribeSuccessScreenKt.UnsubscribeSuccessScreen((VasUnsubscribeSuccessResponse) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // VoLTEIneligibleContent here and VoLTELandingScreen in case 14 come from the same
                // screen file but take different arguments: an ineligibility object versus the
                // view model.
                VoLTELandingScreenKt.VoLTEIneligibleContent((VoLTEIneligible) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VoLTELandingScreenKt.VoLTELandingScreen((VoLTEViewModel) argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Restarts the root navigation graph with the LoggedIn session state captured when
                // this lambda was built, so every re-run sees that same captured state.
                RootNavGraphKt.RootNavGraph((LoginSessionStates.LoggedIn) argument, composer, flags);
                return Unit.INSTANCE;
            }
            // The last two branches call Content on the stored object itself instead of a
            // top-level function, so the argument must be the JhotpotLoanConfig or
            // DeleteAccountLandingPageBrandUi object respectively.
            case 16: {
                num.intValue();
                JhotpotLoanConfig instance = JhotpotLoanConfig.INSTANCE;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((JhotpotLoanConfig) argument).Content(composer, flags);
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 16 lands here, so an unexpected variant shows the
            // delete-account landing content when the argument is that object, and otherwise fails
            // on the cast.
            default: {
                num.intValue();
                DeleteAccountLandingPageBrandUi instance = DeleteAccountLandingPageBrandUi.INSTANCE;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((DeleteAccountLandingPageBrandUi) argument).Content(composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
