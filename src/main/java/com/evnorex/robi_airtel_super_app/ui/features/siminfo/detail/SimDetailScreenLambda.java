/*
 * Re-invokes a screen composable with a stored SimInfoViewModel whenever Compose calls it with a
 * Composer and an Integer. A variant of 0 shows SimDetailScreen and any other value shows
 * RegisteredNumberCheckerScreen. Both get the same view model and the stored flags with bit 0 set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.RegisteredNumberCheckerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimDetailScreenLambda implements Function2 {
    public final int variant;
    public final SimInfoViewModel viewModel;
    public final int changed;

    /**
     * The constructor takes the view model, then the flags, then the variant. For example, a
     * variant of 1 with flags 2 reaches RegisteredNumberCheckerScreen after 2 | 1 = 3 is passed
     * through updateChangedFlags.
     */
    public SimDetailScreenLambda(SimInfoViewModel simInfoViewModel, int i, int i2) {
        this.variant = i2;
        this.viewModel = simInfoViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimDetailScreenKt.SimDetailScreen(this.viewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegisteredNumberCheckerScreenKt.RegisteredNumberCheckerScreen(this.viewModel, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
