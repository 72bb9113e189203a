/*
 * Binds a pack-click callback to one PackData as a no-argument Function0, so each invoke calls
 * onPackClick once with that stored pack and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PackClickAction implements Function0 {
    public final Function1 onPackClick;
    public final PackData packData;
    public final int switching_field;

    public PackClickAction(Function1 function1, PackData packData, int i) {
        this.switching_field = i;
        this.onPackClick = function1;
        this.packData = packData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branch 0, branch 1 and any other value all make the same call, so switching_field does
        // not change the outcome; a null onPackClick would throw NullPointerException here.
        switch (this.switching_field) {
            case 0:
                Function1 function1 = this.onPackClick;
                function1.invoke(this.packData);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.onPackClick;
                function12.invoke(this.packData);
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.onPackClick;
                function13.invoke(this.packData);
                return Unit.INSTANCE;
        }
    }
}
