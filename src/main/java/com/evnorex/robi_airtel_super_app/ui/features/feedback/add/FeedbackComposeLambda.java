/*
 * Packages a label, a selection flag and a click callback as a (Composer, Int) function that
 * re-runs one of four item composables with those values. The variant picks the target: 0 runs
 * CategoryChip, 1 runs RechargeExtraInfoText, 2 runs SpinnerItem, and every other value runs
 * SubscriptionCancellationReasonItem. Each call builds its flags by setting the lowest bit of the
 * saved changed value and passing the result through updateChangedFlags. It then passes flags,
 * composer, text, onClick and selected in that order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeExtraInfoComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionCancellationReasonItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackComposeLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int variant;

    public final boolean selected;

    public final String text;
    public final Function0 onClick;
    /**
     * Change flags captured at construction; for example a saved 4 is passed on as
     * updateChangedFlags(5) when invoked.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Any variant outside 0 to 2, such as 3 or -1, lands in the default branch.
        switch (this.variant) {
            case 0: {
                // Throws ClassCastException unless the first argument is a Composer, and the
                // second must unbox as a non-null Integer even though only the saved flags are
                // passed on.
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = this.text;
                boolean selected = this.selected;
                FeedbackPopUp2Kt.CategoryChip(flags, composer, text, this.onClick, selected);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                RechargeExtraInfoComposablesKt.RechargeExtraInfoText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.text, this.onClick, this.selected);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = this.text;
                boolean selected = this.selected;
                CountryPickerV2Kt.SpinnerItem(flags, composer, text, this.onClick, selected);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = this.text;
                boolean selected = this.selected;
                SubscriptionCancellationReasonItemKt.SubscriptionCancellationReasonItem(flags, composer, text, this.onClick, selected);
                return Unit.INSTANCE;
            }
        }
    }

    public FeedbackComposeLambda(int changed, int variant, String text, Function0 onClick, boolean selected) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Shorter form that always fixes the variant at 1, so instances built this way only ever call
     * RechargeExtraInfoText.
     */
    public FeedbackComposeLambda(boolean selected, String text, Function0 onClick, int changed) {
        this.variant = 1;
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }
}
