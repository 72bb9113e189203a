/*
 * Replays a payment option picker for a Compose restart scope. classId 0 calls BuyUsingKt.BuyUsing
 * and any other id calls PaymentOptionSelector. Both get the captured modifier, option list,
 * selected option and selection callback. The second call also passes a defaults mask of 0, so no
 * parameter is treated as defaulted on re-runs.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PaymentOptionSelectorKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentOptionsLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Modifier modifier;
    /**
     * The option list is passed by reference to the picker.
     */
    public final List options;
    public final PaymentOption selectedOption;
    /**
     * The callback is forwarded to the picker. It is not called here.
     */
    public final Function1 onOptionSelected;
    public final int changed;

    /**
     * classId comes last: 0 selects BuyUsing and any other value selects the selector.
     */
    public PaymentOptionsLambda(Modifier modifier, List options, PaymentOption selectedOption, Function1 onOptionSelected, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.options = options;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The lowest bit is forced into the saved mask. The Integer argument is ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentOption selectedOption = this.selectedOption;
                Function1 onOptionSelected = this.onOptionSelected;
                BuyUsingKt.BuyUsing(this.modifier, this.options, selectedOption, onOptionSelected, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentOption selectedOption = this.selectedOption;
                Function1 onOptionSelected = this.onOptionSelected;
                // The literal 0 is the defaults mask: every argument is passed explicitly, and
                // none falls back to its default.
                PaymentOptionSelectorKt.PaymentOptionSelector(this.modifier, this.options, selectedOption, onOptionSelected, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
