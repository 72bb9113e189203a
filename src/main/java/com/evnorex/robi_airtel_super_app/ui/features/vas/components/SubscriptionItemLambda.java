/*
 * Captures one call of a subscription item composable so Compose can run it again. classId 0
 * renders SubscriptionGridItem, 1 renders SubscriptionTrailItem, and any other value renders
 * VasSubscriptionItem. Each gets the same modifier, item and click callback. The Composer comes
 * from the first invoke argument, and the second argument is ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionItemLambda implements Function2 {
    public final int $$changed;
    public final Function1 $onClick;
    public final VasItem $therapy;
    public final int classId;
    public final Modifier $modifier;

    /**
     * The change flags come before classId; swapping them would pick the wrong composable and pass
     * wrong flags.
     */
    public SubscriptionItemLambda(Modifier modifier, VasItem vasItem, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$therapy = vasItem;
        this.$onClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Any classId other than 0 or 1 falls to the default branch. For example, classId 7
        // renders VasSubscriptionItem.
        switch (this.classId) {
            case 0:
                // Flags are derived per call from the stored value with the lowest bit set,
                // leaving the field unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem = this.$therapy;
                Function1 function1 = this.$onClick;
                SubscriptionGridItemKt.SubscriptionGridItem(this.$modifier, vasItem, function1, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem2 = this.$therapy;
                Function1 function12 = this.$onClick;
                SubscriptionTrailComponentKt.SubscriptionTrailItem(this.$modifier, vasItem2, function12, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem3 = this.$therapy;
                Function1 function13 = this.$onClick;
                VasSubscriptionItemsComponentKt.VasSubscriptionItem(this.$modifier, vasItem3, function13, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
