/*
 * Replays one small composable with a fresh Composer. classId 0 calls
 * PackSelectionSectionKtKt.PackSelectionSectionLoading and any other value calls
 * PaymentOptionSelectorKt.RadioButton. Each call gets the stored Modifier, two booleans and the
 * changed mask with bit 0 added, and returns Unit.INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PaymentOptionSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSectionComposable implements Function2 {

    // Selects which composable is restarted on recomposition
    public final int classId;

    public final Modifier name;

    public final boolean constraints;

    public final boolean onPauseCmd;

    public final int changed;

    /**
     * webkit, the fourth parameter, becomes the changed mask and i becomes classId.
     */
    public PaymentSectionComposable(Modifier modifier, boolean z, boolean z2, int webkit, int i) {
        this.classId = i;
        this.name = modifier;
        this.constraints = z;
        this.onPauseCmd = z2;
        this.changed = webkit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 turns a stored mask of 2 into 3 before updateChangedFlags; the
                // default branch does the same.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean constraints = this.constraints;
                boolean cancelJobCmd = this.onPauseCmd;
                PackSelectionSectionKtKt.PackSelectionSectionLoading(this.name, constraints, cancelJobCmd, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean constraints2 = this.constraints;
                boolean cancelJobCmd2 = this.onPauseCmd;
                // RadioButton takes one more int than the loading call, and this branch always
                // passes it as the literal 0.
                PaymentOptionSelectorKt.RadioButton(this.name, constraints2, cancelJobCmd2, composer2, updatedChanged2, 0);
                return Unit.INSTANCE;
        }
    }
}
