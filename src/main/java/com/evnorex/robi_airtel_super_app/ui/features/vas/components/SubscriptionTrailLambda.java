/*
 * Captures one call of a subscription section composable so Compose can run it again. classId 0
 * renders SubscriptionGridSection, and any other value renders SubscriptionTrailSection. Both get
 * the same title, item list, item-click callback and retry callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionTrailLambda implements Function2 {
    public final int $$changed;
    /**
     * Passed by reference, so a rerun draws the list as it is when invoke runs.
     */
    public final ArrayList $items;
    public final Function0 $onRetry;
    public final String $title;
    public final int classId;
    public final Function1 $vasItemClick;

    public SubscriptionTrailLambda(String str, ArrayList list, Function1 function1, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.$title = str;
        this.$items = list;
        this.$vasItemClick = function1;
        this.$onRetry = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // The stored change flags get their lowest bit set and go through
                // updateChangedFlags before being passed last.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SubscriptionGridItemKt.SubscriptionGridSection(this.$title, this.$items, this.$vasItemClick, this.$onRetry, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SubscriptionTrailComponentKt.SubscriptionTrailSection(this.$title, this.$items, this.$vasItemClick, this.$onRetry, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
