/*
 * Captures every argument of one GiftCheckBox call and replays them when Compose invokes this
 * object with a Composer. The checkbox can then be recomposed with the same checked state, label,
 * modifier, stroke width, three colours and change callback. The constructor sets the fields once,
 * and invoke reads them and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCheckBoxLambda implements Function2 {
    public final boolean checked;
    public final long checkedColor;
    /**
     * Changed-flags bitmask received by the original GiftCheckBox call; invoke derives the flags
     * for the replayed call from it.
     */
    public final int changed;
    public final long disabledColor;
    public final String label;
    public final Modifier modifier;
    public final Function1 onCheckedChange;
    public final float strokeWidth;
    public final long uncheckedColor;

    public GiftCheckBoxLambda(
            final boolean checked,
            final String label,
            final Modifier modifier,
            final float strokeWidth,
            final long checkedColor,
            final long uncheckedColor,
            final long disabledColor,
            final Function1 onCheckedChange,
            final int changed) {
        this.checked = checked;
        this.label = label;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.disabledColor = disabledColor;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on, and the mask goes through the runtime's updateChangedFlags
        // before it becomes GiftCheckBox's last argument; e.g. a captured 6 becomes 7 before that
        // step.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long disabledColor = this.disabledColor;
        Function1 onCheckedChange = this.onCheckedChange;
        GiftCheckBoxKt.GiftCheckBox(this.checked, label, this.modifier, strokeWidth, checkedColor, uncheckedColor, disabledColor, onCheckedChange, composer, flags);
        return Unit.INSTANCE;
    }
}
