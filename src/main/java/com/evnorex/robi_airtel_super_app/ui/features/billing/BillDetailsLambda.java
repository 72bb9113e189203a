/*
 * Draws one of two composables that take a list and a text with a given Composer. Variant 0 draws
 * the bill details card and any other value draws the terms-and-conditions content, and both get
 * the same items and text. The flags passed on are the stored changed value with its lowest bit
 * set, run through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions.TermsAndConditionScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillDetailsLambda implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final List items;
    public final String text;
    public final int changed;

    /**
     * The fourth argument selects the variant and the third is the change flags, so (list, text,
     * 0, 1) draws the terms content with flags 0.
     */
    public BillDetailsLambda(List list, String str, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                BillDetailsContentKt.BillDetailsCard(this.items, this.text, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                TermsAndConditionScreenKt.TermsAndConditionContent(this.items, this.text, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
