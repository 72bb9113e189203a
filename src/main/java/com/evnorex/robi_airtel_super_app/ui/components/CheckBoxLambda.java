/*
 * Captures the arguments of one CheckBox call. When invoked with a Composer, it calls
 * CheckBoxKt.CheckBox again with the same checked, enabled, read-only and error flags and the same
 * change callback, so a restart scope can redraw the box.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckBoxLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    /**
     * The callback is handed to the box unchanged. This class never calls it itself.
     */
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public CheckBoxLambda(Modifier modifier, boolean checked, boolean enabled, boolean readOnly, boolean isError, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is cast and dropped. A null there throws before CheckBox is
        // reached.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Function1 onCheckedChange = this.onCheckedChange;
        // The lowest bit is forced into the stored change mask, and the defaults mask passes
        // through as it was captured.
        CheckBoxKt.CheckBox(this.modifier, this.checked, this.enabled, this.readOnly, this.isError, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
