/*
 * Renders one of many parameterless composables, chosen by a fixed variant number, with the
 * current Composer. Each instance stores a variant and a changed-flags value at construction.
 * invoke casts its first argument to Composer, ORs 1 into the stored flags and passes the result
 * through RecomposeScopeImplKt.updateChangedFlags. It then calls the selected composable with that
 * composer and those flags and returns Unit. Its (Composer, Integer) -> Unit shape lets one class
 * serve composables from rewards, roaming, recharge, SIM info and other features.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.brand_ui.features.login.PhoneNumberLoginComponentsKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.ReconsiderDeletionPageKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component.ReceiptButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.BillDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.CountryPickerScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionListUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.tips.RoamingTipsContainerKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportFetchContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentForAnotherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.SimItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {

    /**
     * Values 0 to 28 each select one composable. Any other value, such as 29 or -1, falls to the
     * default branch and renders PhoneNumberSpacer.
     */
    public final int variant;
    /**
     * Fixed at construction, so repeated invokes pass the same flags to the composable.
     */
    public final int changedFlags;

    /**
     * Parameter order is (changed, variant), the opposite of the field order. Swapping them picks
     * the wrong composable and passes the wrong flags.
     */
    public ScreenRenderer(int changed, int variant) {
        this.variant = variant;
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // If the first argument is not a Composer or the second is not an Integer, the call fails
        // with ClassCastException before any branch runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Every branch calls exactly one composable and returns Unit.INSTANCE, because Function2's
        // invoke must return an Object.
        switch (this.variant) {
            case 0:
                // The low bit is always set before updateChangedFlags. Stored flags 0 become 1 and
                // stored flags 6 become 7, while flags that already end in 1, such as 5, stay 5.
                RewardDayItemKt.RewardDayItemPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ReconsiderDeletionPageKt.DeletionOptionCards(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variant numbers must match the ones chosen where instances are created, since
            // nothing here checks them. For example, 2 and 3 select two different recharge-failed
            // composables, and swapping them would swap what is shown.
            case 2:
                RechargeFailedContentKt.RechargeFailedMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                RechargeFailedContentKt.RechargeFailedTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                RechargeSuccessContentKt.RechargeSuccessTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                RechargeSuccessContentKt.RechargeSuccessSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ReceiptButtonKt.ReceiptButtonLabel(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ReceiptButtonKt.ReceiptIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                BillDetailContentKt.BillSummaryRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                BillDetailContentKt.BillLabelText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                BillDetailContentKt.BillValueText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                CountryPickerScreenKt.CountryPickerScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                MoreOptionItemUiKt.MoreOptionIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                MoreOptionListUIKt.MoreOptionsHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                RoamingTipsContainerKt.RoamingTipsContainer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                RoamingLandingScreenKt.RoamingLandingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 16 repeats variant 15 and also renders RoamingLandingScreen, so changing one
            // branch leaves the other as it is.
            case 16:
                RoamingLandingScreenKt.RoamingLandingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                PassportFetchContentKt.PassportInfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                PassportFetchContentKt.PassportHintCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                SimDetailContentForAnotherOperatorKt.PrimaryHint(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                RegisteredSimListContentKt.AmountLabel(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                RegisteredSimListContentKt.CenteredLabel(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                SimItemUiKt.SimItemIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                NidVerificationFailedContentKt.FailureIllustration(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                OfferPopUpKt.Colon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                VasLandingScreenKt.VasLandingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                // notifyLoginEvent is called with the same Composer and flags as the other
                // composables, so it runs as part of composition like them.
                NavHelpersKt.notifyLoginEvent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                NavHelpersKt.AuthGuard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                // SetSystemBarColor is the last numbered variant. Adding a new composable means a
                // new case number here and a matching value where instances are created.
                ThemeKt.SetSystemBarColor(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // PhoneNumberSpacer has no case number of its own. A caller that wants it can pass any
            // value outside 0 to 28.
            default:
                PhoneNumberLoginComponentsKt.PhoneNumberSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
