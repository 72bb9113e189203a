/*
 * Re-runs LoanAlertTextCard with the annotated text, title, styling values and click handler
 * stored at construction. Each invoke takes a Composer and an int, ignores the int after
 * converting it, refreshes the changed mask with bit 0 set, and forwards the stored values in
 * constructor order. There is no default-flag mask here, so LoanAlertTextCard gets only the
 * updated changed mask after the Composer.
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

public final class LoanAlertCardTextLambda implements Function2 {
    public final AnnotatedString annotatedText;
    public final String title;
    public final Modifier modifier;
    /**
     * color and contentColor are packed long color values, forwarded without any conversion.
     */
    public final long color;
    public final Shape shape;
    public final Painter painter;
    public final long contentColor;
    public final TextStyle textStyle;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final int changedFlags;

    public LoanAlertCardTextLambda(AnnotatedString annotatedText, String title, Modifier modifier, long color, Shape shape, Painter painter, long contentColor, TextStyle textStyle, Function0 onClick, boolean isEnabled, int changedFlags) {
        this.annotatedText = annotatedText;
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.painter = painter;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so a stored 2 reaches LoanAlertTextCard as
        // the result of updateChangedFlags(3).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AnnotatedString annotatedText = this.annotatedText;
        String title = this.title;
        Modifier modifier = this.modifier;
        long color = this.color;
        Shape shape = this.shape;
        Painter painter = this.painter;
        long contentColor = this.contentColor;
        TextStyle textStyle = this.textStyle;
        Function0 onClick = this.onClick;
        boolean isEnabled = this.isEnabled;
        // Only one flag argument follows the Composer, because this class stores no default mask.
        LoanAlertCardKt.LoanAlertTextCard(annotatedText, title, modifier, color, shape, painter, contentColor, textStyle, onClick, isEnabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
