/*
 * Stores every argument of a BorderedTextKt.BorderedText call and, when invoked with a Composer,
 * makes that call with them and returns Unit. Nothing is chosen at call time: the fields go to the
 * target in the order the constructor received them, and the two changed masks are rewritten
 * first.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderedTextLambda implements Function2 {
    public final String text;
    public final float borderWidth;
    public final Modifier modifier;
    public final boolean softWrap;
    public final TextStyle style;
    public final int maxLines;
    public final TextAlign textAlign;
    public final int minLines;
    public final int overflow;
    public final long textColor;
    public final Color borderColor;
    public final long fontSize;
    public final int changed;
    /**
     * A second changed mask, kept apart from changed because the target takes two; invoke forwards
     * it without setting its lowest bit.
     */
    public final int changed1;
    public final int defaults;

    public BorderedTextLambda(String text, Modifier modifier, long textColor, Color borderColor, float borderWidth, TextStyle style, TextAlign textAlign, int maxLines, boolean softWrap, int minLines, int overflow, long fontSize, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.style = style;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.fontSize = fontSize;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike flags, the second mask is not ORed with 1, so only the first mask carries the
        // lowest bit: a changed of 0 enters its call as 1, while a changed1 of 0 enters as 0.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        long fontSize = this.fontSize;
        int defaults = this.defaults;
        // The second argument of invoke is not read here; only the first is used, cast to
        // Composer.
        BorderedTextKt.BorderedText(this.text, this.modifier, this.textColor, this.borderColor, this.borderWidth, this.style, this.textAlign, this.maxLines, this.softWrap, this.minLines, this.overflow, fontSize, (Composer) composerArg, flags, flags1, defaults);
        return Unit.INSTANCE;
    }
}
