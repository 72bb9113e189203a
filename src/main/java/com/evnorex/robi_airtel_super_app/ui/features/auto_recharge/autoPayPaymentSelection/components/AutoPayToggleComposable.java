/*
 * Re-invokes one of three switch-style composables after a Compose restart, each taking a
 * modifier, a checked state and a change callback. classId 0 picks AutoPaySwitchSection, 1 picks
 * SavePaymentMethodConfirmationCard, and any other value picks VoLTESImSetting. The three targets
 * share the same parameter shape, so one set of fields and one update of the changed flags per
 * branch serve all of them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.SavePaymentMethodConfirmationCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTESImSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayToggleComposable implements Function2 {
    // Selects which composable this shared restart lambda re-invokes.
    public final int classId;
    public final Modifier $this_AutoPaySwitchSection;
    /**
     * Checked state captured from the first call and replayed as it is.
     */
    public final boolean $isChecked;
    /**
     * Callback that gets the new checked state; this class only forwards it.
     */
    public final Function1 $onChange;
    /**
     * Changed bits of the first call, ORed with 1 before each re-call to force it.
     */
    public final int dirty;

    public AutoPayToggleComposable(Modifier modifier, boolean z2, Function1 function1, int i2, int i3) {
        this.classId = i3;
        this.$this_AutoPaySwitchSection = modifier;
        this.$isChecked = z2;
        this.$onChange = function1;
        this.dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i2) {
            case 0:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
                Modifier modifier = this.$this_AutoPaySwitchSection;
                boolean z2 = this.$isChecked;
                Function1 function1 = this.$onChange;
                // classId 0: the auto-pay switch section of the payment selection screen.
                AutoPayPaymentMethodsKt.AutoPaySwitchSection(modifier, z2, function1, composer, a2);
                break;
            case 1:
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
                Modifier modifier2 = this.$this_AutoPaySwitchSection;
                boolean z3 = this.$isChecked;
                Function1 function12 = this.$onChange;
                // classId 1: the save-payment-method confirmation card.
                SavePaymentMethodConfirmationCardKt.SavePaymentMethodConfirmationCard(modifier2, z3, function12, composer, a3);
                break;
            default:
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
                Modifier modifier3 = this.$this_AutoPaySwitchSection;
                boolean z4 = this.$isChecked;
                Function1 function13 = this.$onChange;
                // Any other classId, such as 2, lands on VoLTESImSetting.
                VoLTESImSettingKt.VoLTESImSetting(modifier3, z4, function13, composer, a4);
                break;
        }
        // Every branch breaks to this one return of Unit.
        return Unit.INSTANCE;
    }
}
