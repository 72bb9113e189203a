/*
 * Restartable lambda that re-runs one of two composables with the label, enabled flag and two
 * change-flag values captured at construction. The constructor chosen fixes mode: the (String,
 * boolean, int, int) one sets 0 and re-runs CountryPickerV2Screen, while the (int, String,
 * boolean, int) one sets 1 and re-runs NidPinViewKt.PinView.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.NidPinViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryPickerV2Composable implements Function2 {
    public final int $changed;
    public final String label;
    public final boolean enabled;
    public final int mode;
    public final int $changed1;

    public CountryPickerV2Composable(int changed1, String label, boolean enabled, int changed) {
        this.mode = 1;
        this.$changed = changed;
        this.label = label;
        this.enabled = enabled;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int mode = this.mode;
        int changed1 = this.$changed1;
        String label = this.label;
        int changed = this.$changed;
        boolean enabled = this.enabled;
        // The branches treat the flags in opposite ways: mode 0 sets the lowest bit of changed1
        // and passes it through updateChangedFlags, passing changed unchanged, while mode 1 does
        // the reverse.
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                CountryPickerV2ScreenKt.CountryPickerV2Screen(RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), changed, composer, label, enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NidPinViewKt.PinView(changed1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer2, label, enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the argument order tells the two constructors apart, so a caller must pick the overload
     * that matches the composable it wants re-run.
     */
    public CountryPickerV2Composable(String label, boolean enabled, int changed1, int changed) {
        this.mode = 0;
        this.$changed = changed;
        this.label = label;
        this.enabled = enabled;
        this.$changed1 = changed1;
    }
}
