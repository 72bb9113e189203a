/*
 * Captures one VasSubscriptionItemsComponent call so Compose can run it again. invoke takes the
 * Composer from its first argument and calls the composable with the captured modifier, group
 * title, items, callback, badge flag and subtitle color. There is no classId, so the lambda has
 * only one target.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VasSubscriptionItemsLambda implements Function2 {
    public final int $$changed;
    public final boolean $badge;
    public final String $groupTitle;
    public final ArrayList $items;
    public final Function1 $vasItemCallback;
    /**
     * Held as a raw long and passed through unchanged; the composable decides how to read it.
     */
    public final long $vasSubTitleColor;
    public final Modifier $modifier;

    public VasSubscriptionItemsLambda(Modifier modifier, String str, ArrayList list, Function1 function1, boolean z, long j, int i) {
        this.$modifier = modifier;
        this.$groupTitle = str;
        this.$items = list;
        this.$vasItemCallback = function1;
        this.$badge = z;
        this.$vasSubTitleColor = j;
        // Flags from the first call. invoke sets the lowest bit on a copy and runs it through
        // updateChangedFlags before passing it last.
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VasSubscriptionItemsComponentKt.VasSubscriptionItemsComponent(this.$modifier, this.$groupTitle, this.$items, this.$vasItemCallback, this.$badge, this.$vasSubTitleColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
