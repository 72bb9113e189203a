/*
 * Re-runs InvoiceCardKt.IconTextRow with the arguments captured at construction. It is a Function2
 * taking a Composer and an Integer, so a Compose restart scope can draw the same row again with
 * the same text, colours, icon, modifier and style.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotatedInvoiceCardLambda implements Function2 {
    public final AnnotatedString text;
    public final long textColor;
    public final Painter icon;
    public final long iconTint;
    public final Modifier modifier;
    public final TextStyle textStyle;
    /**
     * This is the bit mask of parameter changes from the first call. It is reused, with its lowest
     * bit set, on every re-run.
     */
    public final int changed;
    /**
     * The defaults mask is forwarded unchanged, so parameters that were left at their defaults in
     * the first call keep using their defaults.
     */
    public final int defaults;

    public AnnotatedInvoiceCardLambda(AnnotatedString text, long textColor, Painter icon, long iconTint, Modifier modifier, TextStyle textStyle, int changed, int defaults) {
        this.text = text;
        this.textColor = textColor;
        this.icon = icon;
        this.iconTint = iconTint;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer is used. The Integer argument is cast and thrown away, which throws if
        // it is null.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ORing 1 into the mask sets its lowest bit, which Compose reads as a forced
        // recomposition, before updateChangedFlags rewrites the mask for this call.
        InvoiceCardKt.IconTextRow(this.text, this.textColor, this.icon, this.iconTint, this.modifier, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
