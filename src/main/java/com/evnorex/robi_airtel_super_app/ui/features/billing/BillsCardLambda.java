/*
 * Draws one of two composables that show a selectable list, passing the stored list, enabled flag
 * and click callback with a Composer. The constructor that is called fixes which one runs. The
 * (List, boolean, Function1, int) form sets variant 0, which draws the bills card. The (boolean,
 * List, Function1, int) form sets variant 1, which draws the feedback category section.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.FeedbackSelectionComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BillsCardLambda implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final List items;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changed;

    public BillsCardLambda(List list, boolean z, Function1 function1, int i) {
        this.variant = 0;
        this.items = list;
        this.enabled = z;
        this.onClick = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                // Both targets take the flags and composer first, then items, onClick and enabled,
                // an order that differs from the field order.
                BillsCardComponentKt.BillsCardComponent(flags, (Composer) obj, this.items, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                FeedbackSelectionComponentKt.CategorySelectionSection(flags, (Composer) obj, this.items, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only the swapped first two parameters tell this overload apart; it always leads to
     * CategorySelectionSection.
     */
    public BillsCardLambda(boolean z, List list, Function1 function1, int i) {
        this.variant = 1;
        this.enabled = z;
        this.items = list;
        this.onClick = function1;
        this.changed = i;
    }
}
