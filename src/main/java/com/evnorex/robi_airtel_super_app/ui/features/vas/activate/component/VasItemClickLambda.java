/*
 * Defers a click on one VasItem. invoke calls the captured one-argument callback and returns Unit,
 * passing either the item itself or, for classId 2, the link from the item's button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VasItemClickLambda implements Function0 {
    public final Function1 $callback;
    public final VasItem $vasItem;
    public final int classId;

    public VasItemClickLambda(Function1 function1, VasItem vasItem, int i) {
        this.classId = i;
        this.$callback = function1;
        this.$vasItem = vasItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$callback.invoke(this.$vasItem);
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke(this.$vasItem);
                return Unit.INSTANCE;
            case 2:
                // This is the only branch that passes something other than the item. The callback
                // built with classId 2 must accept the link value, and the item must have a button
                // when invoke runs.
                this.$callback.invoke(this.$vasItem.getButton().getLink());
                return Unit.INSTANCE;
            case 3:
                this.$callback.invoke(this.$vasItem);
                return Unit.INSTANCE;
            case 4:
                this.$callback.invoke(this.$vasItem);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$vasItem);
                return Unit.INSTANCE;
        }
    }
}
