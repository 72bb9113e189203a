/*
 * Click callback for one VAS pack: invoking it hands the captured VasPack to onPackClick and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PackSelectLambda implements Function0 {
    public final int kind;
    public final Function1 onPackClick;
    public final VasPack pack;

    public PackSelectLambda(Function1 onPackClick, VasPack vasPack, int i) {
        this.kind = i;
        this.onPackClick = onPackClick;
        this.pack = vasPack;
    }

    public final Object invoke() {
        // kind selects a branch, but both branches pass the same pack to the same callback, so
        // every kind value gives the same result.
        switch (kind) {
            case 0:
                this.onPackClick.invoke(this.pack);
                return Unit.INSTANCE;
            default:
                this.onPackClick.invoke(this.pack);
                return Unit.INSTANCE;
        }
    }
}
