/*
 * Turns a callback that takes an index into a no-argument action: invoking it passes the stored
 * index, boxed as an Integer, to that callback and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickAction implements Function0 {
    public final int variant;
    public final Function1 onIndexSelected;
    public final int index;

    /**
     * Parameter order is index, then variant, then callback; for example new IndexedClickAction(3,
     * 0, f) calls f with 3.
     */
    public IndexedClickAction(int index, int variant, Function1 onIndexSelected) {
        this.variant = variant;
        this.onIndexSelected = onIndexSelected;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All eight branches, default included, make the same call, so any variant value, even
        // outside 0 to 6, sends the stored index to the callback.
        switch (this.variant) {
            case 0:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 1:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 2:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 3:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 4:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 5:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            case 6:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
            default:
                this.onIndexSelected.invoke(Integer.valueOf(this.index));
                break;
        }
        return Unit.INSTANCE;
    }
}
