/*
 * Replays a list screen's content composable on recomposition, reusing the modifier, item list and
 * two callbacks captured when the lambda was made. Variant 0 restarts the complaint list content
 * and any other value restarts the roaming bills content. Both targets take the same six arguments
 * in the same order, so one lambda class can serve either.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for list content composables; variant selects which one is restarted.
public final class ComplainListLambda implements Function2 {
    /**
     * Only 0 selects the complaint list, and every other value selects the roaming bills content.
     */
    public final int variant;
    public final Modifier modifier;
    public final List items;
    /**
     * Both callbacks are passed along unchanged, and this class never invokes them itself. Clicks
     * and refreshes reach only whatever the target composable does with them.
     */
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final int changed;

    public ComplainListLambda(Modifier modifier, List items, Function1 onItemClick, Function0 onRefresh, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The mask is derived from the stored value with its low bit set, identically in
                // both branches. The callbacks are copied to locals only to be passed on.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onItemClick = this.onItemClick;
                Function0 onRefresh = this.onRefresh;
                // The items list is handed over as a raw List with no check, so an empty or null
                // list is left to the target to handle.
                ComplainListContentKt.ComplainListContent(this.modifier, this.items, onItemClick, onRefresh, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onItemClick = this.onItemClick;
                Function0 onRefresh = this.onRefresh;
                RoamingBillsContentKt.RoamingBillsContent(this.modifier, this.items, onItemClick, onRefresh, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
