/*
 * Turns a click on one carousel item into a no-argument callback that passes the captured
 * CarousalItem to the captured one-argument handler and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CarousalItemClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final CarousalItem item;

    public CarousalItemClickAction(Function1 function1, CarousalItem carousalItem, int i) {
        this.variant = i;
        this.onClick = function1;
        this.item = carousalItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so the variant value has no effect on which item is sent.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
