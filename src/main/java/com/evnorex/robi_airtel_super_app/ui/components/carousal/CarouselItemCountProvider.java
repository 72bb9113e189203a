/*
 * Reports the current number of elements in a carousel list as a boxed Integer, reading the list
 * afresh on each call.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal;

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class CarouselItemCountProvider implements Function0 {
    public final int variant;
    public final ImmutableList list;

    public CarouselItemCountProvider(ImmutableList immutableList, int i) {
        this.variant = i;
        this.list = immutableList;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getValue must return a Collection or the cast throws; every variant gives the
                // same count.
                return Integer.valueOf(((Collection) this.list.getValue()).size());
            default:
                return Integer.valueOf(((Collection) this.list.getValue()).size());
        }
    }
}
