/*
 * Restart lambda shared by ten composables from several features, each taking a boolean, a dismiss
 * callback, a Composer and flags. The branch selects one of them: the auto-pay settlement card,
 * the complaint sorry and thanks pop-ups, the e-bill pay pop-up, family and profile account
 * headers and card parts, or the roaming pay-bill dialog. Each invoke replays the chosen call with
 * the current Composer and the stored flags normalised. The boolean and callback are passed as
 * captured, so their meaning belongs to the target composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.result.SorryPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.result.ThanksPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill.PayEBillPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.FamilyMembersEditableCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AutoPayPopUpComposable implements Function2 {
    public final Function0 onDismiss;
    public final int changedFlags;
    /**
     * Passed as the first argument to every target; what it controls depends on the chosen
     * composable.
     */
    public final boolean flag;
    /**
     * Values 0 to 10 each select a case. 3 and 4 both call PayEBillPopUp, and 10 and every value
     * outside 0 to 10 call RoamingPayBillDialog.
     */
    public final int branch;

    public AutoPayPopUpComposable(boolean flag, Function0 onDismiss, int changedFlags, int branch) {
        this.branch = branch;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int branch = this.branch;
        Composer currentComposer = (Composer) composer;
        ((Integer) changedValue).intValue();
        switch (branch) {
            case 0:
                {
                    // Every branch computes the flags the same way: bit 1 set, then normalised.
                    // For example, stored flags 4 become 5 first.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AutoPaySettlementCardKt.AutoPaySettlementCard(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SorryPopUpKt.SorryPopUp(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ThanksPopUpKt.ThanksPopUp(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PayEBillPopUpKt.PayEBillPopUp(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PayEBillPopUpKt.PayEBillPopUp(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Branch 5 uses the family-manage AccountTypeHeaderComponent. Branch 9 calls
                    // the same-named composable from the profile accounts tab, which is why it is
                    // written with its qualified name.
                    AccountTypeHeaderComponentKt.AccountTypeHeaderComponent(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Branches 6 and 7 call two different composables from the same family card
                    // file.
                    FamilyMembersEditableCardKt.EditableCardHeader(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    FamilyMembersEditableCardKt.EditableCardActions(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AccountCardComponentKt.AccountCardToggle(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt.AccountTypeHeaderComponent(flag,
                            onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RoamingPayBillDialogKt.RoamingPayBillDialog(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RoamingPayBillDialogKt.RoamingPayBillDialog(flag, onDismiss, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
