/*
 * A Function0 that does nothing and returns Kotlin's Unit singleton for every variant, so the
 * stored variant never changes the outcome.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageGiftNoOpAction implements Function0 {
    public final int variant;

    public PackageGiftNoOpAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
