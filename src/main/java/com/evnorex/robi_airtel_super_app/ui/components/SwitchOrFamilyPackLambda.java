/*
 * One callback class repeats either a CustomSwitch or a UsageBadge call, depending on the $mode
 * its constructor fixed. The boolean-first constructor sets mode 0 for the switch, and the
 * Modifier-first one sets mode 1 for the badge. Object fields hold SwitchV2Colors and a Function1
 * in mode 0, and a String and an Integer in mode 1. $changed and $tagCount swap roles between the
 * two modes, so the invoke branches must match the constructors.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchOrFamilyPackLambda implements Function2 {
    public final long $checkedThumbColor;
    public final Object $checkedTrackColor;
    public final int $changed;
    public final boolean $enabled;
    public final Object $leftOffset;
    public final int $mode;
    public final Modifier $modifier;
    public final int $tagCount;

    /**
     * Mode 1 constructor: the String goes to $checkedTrackColor and the Integer to $leftOffset.
     * The int named changed is later passed as an ordinary UsageBadge argument.
     */
    public SwitchOrFamilyPackLambda(Modifier modifier, long checkedThumbColor, String checkedTrackColor, int changed, Integer leftOffset, boolean enabled, int tagCount) {
        this.$mode = 1;
        this.$modifier = modifier;
        this.$checkedThumbColor = checkedThumbColor;
        this.$checkedTrackColor = checkedTrackColor;
        this.$changed = changed;
        this.$leftOffset = leftOffset;
        this.$enabled = enabled;
        this.$tagCount = tagCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.$mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any $mode other than 0 runs the badge branch. Only the two constructors set $mode, to 0
        // or 1.
        switch (mode) {
            case 0:
                // In mode 0, $changed is the mask, ORed with 1 and updated, and $tagCount is
                // passed as the last, defaults argument. For example, a $changed of 6 enters the
                // update as 7.
                int switchFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 switchCallback = (Function1) this.$leftOffset;
                int switchDefault = this.$tagCount;
                CustomSwitchV2Kt.CustomSwitch(this.$enabled, this.$modifier, this.$checkedThumbColor, (SwitchV2Colors) this.$checkedTrackColor, switchCallback, composer, switchFlags, switchDefault);
                return Unit.INSTANCE;
            default:
                // In mode 1, $tagCount supplies the mask instead and $changed goes in as the
                // fourth argument. The String and Integer slots are cast back to their stored
                // types.
                int badgeFlags = RecomposeScopeImplKt.updateChangedFlags(this.$tagCount | 1);
                Integer badgeValue = (Integer) this.$leftOffset;
                boolean badgeEnabled = this.$enabled;
                MyFamilyPackKt.UsageBadge(this.$modifier, this.$checkedThumbColor, (String) this.$checkedTrackColor, this.$changed, badgeValue, badgeEnabled, composer, badgeFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor: the colors object goes to $checkedTrackColor and the callback to
     * $leftOffset, matching the casts in the switch branch.
     */
    public SwitchOrFamilyPackLambda(boolean enabled, Modifier modifier, long checkedThumbColor, SwitchV2Colors checkedTrackColor, Function1 leftOffset, int changed, int tagCount) {
        this.$mode = 0;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$checkedThumbColor = checkedThumbColor;
        this.$checkedTrackColor = checkedTrackColor;
        this.$leftOffset = leftOffset;
        this.$changed = changed;
        this.$tagCount = tagCount;
    }
}
