/*
 * Runs one of four small VasItem composables again with a given Composer. classId 0 draws the
 * blocked item icon, 1 the about section, 2 the subscription banner, and any other value the item
 * header. Each call receives the change flags first, then the Composer, modifier and item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasItemComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VasItemComponentLambda implements Function2 {
    public final int $$changed;
    public final VasItem $vasItem;
    public final int classId;
    public final Modifier $modifier;

    /**
     * In this form, the caller picks the composable through the last argument, and the change
     * flags come just before it.
     */
    public VasItemComponentLambda(Modifier modifier, VasItem vasItem, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$vasItem = vasItem;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // The flags are recomputed from the stored value on every invoke, so repeated
                // reruns never accumulate bits in the field.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem = this.$vasItem;
                VasServiceBlockedPopUpContentKt.BlockedVasItemIcon(changed, composer, this.$modifier, vasItem);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem2 = this.$vasItem;
                VasItemComponentKt.AboutSubscription(changed2, composer, this.$modifier, vasItem2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem3 = this.$vasItem;
                VasItemComponentKt.SubscriptionBanner(changed3, composer, this.$modifier, vasItem3);
                return Unit.INSTANCE;
            default:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VasItem vasItem4 = this.$vasItem;
                VasItemComponentKt.VasItemHeader(changed4, composer, this.$modifier, vasItem4);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes the item before the modifier and has no classId argument; it fixes
     * classId at 0. For example, new VasItemComponentLambda(item, modifier, flags) renders
     * BlockedVasItemIcon.
     */
    public VasItemComponentLambda(VasItem vasItem, Modifier modifier, int i) {
        this.classId = 0;
        this.$vasItem = vasItem;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
