/*
 * Re-runs LoanAlertTitleCard with the text, title, styling, the isEnabled and isSelected switches
 * and a click handler, all stored at construction. On invoke it casts the first argument to
 * Composer, discards the int, and rebuilds both flag masks before forwarding the stored values in
 * constructor order. It is the only card lambda here that also passes its default mask through
 * updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoanAlertCardTitleLambda implements Function2 {
    public final AnnotatedString annotatedText;
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final Shape shape;
    public final Painter painter;
    public final long contentColor;
    public final TextStyle textStyle;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final boolean isSelected;
    /**
     * Both masks stay unmodified. invoke derives fresh values from them on every call, so repeated
     * re-runs see the same inputs.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LoanAlertCardTitleLambda(AnnotatedString annotatedText, String title, Modifier modifier, long color, Shape shape, Painter painter, long contentColor, TextStyle textStyle, boolean isEnabled, Function0 onClick, boolean isSelected, int changedFlags, int defaultFlags) {
        this.annotatedText = annotatedText;
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.painter = painter;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags also goes through updateChangedFlags, but without bit 0 set. A stored 0 is
        // passed as updateChangedFlags(0), not updateChangedFlags(1).
        int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        AnnotatedString annotatedText = this.annotatedText;
        String title = this.title;
        Modifier modifier = this.modifier;
        long color = this.color;
        Shape shape = this.shape;
        Painter painter = this.painter;
        long contentColor = this.contentColor;
        TextStyle textStyle = this.textStyle;
        boolean isEnabled = this.isEnabled;
        Function0 onClick = this.onClick;
        boolean isSelected = this.isSelected;
        // Argument order matters: isEnabled comes before onClick and isSelected after it,
        // mirroring the constructor.
        LoanAlertCardKt.LoanAlertTitleCard(annotatedText, title, modifier, color, shape, painter, contentColor, textStyle, isEnabled, onClick, isSelected, composer, updatedFlags, updatedDefaults);
        return Unit.INSTANCE;
    }
}
