/*
 * Stores the arguments of an IconTextKt.TintedIcon call and replays that call against the Composer
 * passed to invoke, returning Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextSimpleLambda implements Function2 {
    public final boolean enabled;
    public final float size;
    public final String text;
    /**
     * A boxed Color, so unlike textColor it can hold null, and it is forwarded as it is.
     */
    public final Color tint;
    public final long textColor;
    public final int iconRes;
    public final Modifier modifier;
    public final int changed;

    public IconTextSimpleLambda(Modifier modifier, int iconRes, String text, boolean enabled, Color tint, long textColor, float size, int changed) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.text = text;
        this.enabled = enabled;
        this.tint = tint;
        this.textColor = textColor;
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Here the Composer cast and the Integer check on the second argument come before the
        // flags are built, so if that argument is null or not an Integer, invoke throws before
        // TintedIcon is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconTextKt.TintedIcon(this.modifier, this.iconRes, this.text, this.enabled, this.tint, this.textColor, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
