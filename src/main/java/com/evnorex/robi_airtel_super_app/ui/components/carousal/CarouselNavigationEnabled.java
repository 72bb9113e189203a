/*
 * Produces a Boolean that is true only when the carousel state's b.k.a() call returns true and the
 * paused state holds false.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal;

import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CarouselNavigationEnabled implements Function0 {
    public final int variant;
    public final CarouselState carouselState;
    public final MutableState pausedState;

    public CarouselNavigationEnabled(CarouselState carouselState, MutableState mutableState, int i) {
        this.variant = i;
        this.carouselState = carouselState;
        this.pausedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Because of &&, pausedState is read only after the first check passes, and it
                // must then hold a non-null Boolean. All four branches evaluate the same
                // expression, so every variant returns the same value.
                return Boolean.valueOf(this.carouselState.b.k.a() && !((Boolean) this.pausedState.getValue()).booleanValue());
            case 1:
                return Boolean.valueOf(this.carouselState.b.k.a() && !((Boolean) this.pausedState.getValue()).booleanValue());
            case 2:
                return Boolean.valueOf(this.carouselState.b.k.a() && !((Boolean) this.pausedState.getValue()).booleanValue());
            default:
                return Boolean.valueOf(this.carouselState.b.k.a() && !((Boolean) this.pausedState.getValue()).booleanValue());
        }
    }
}
