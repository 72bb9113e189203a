/*
 * Captures every argument of an ExpandableText call so the Compose runtime can run that composable
 * again when its recompose scope restarts. The constructor stores the values as given, and nothing
 * changes them afterwards, so each replay repeats the exact call that built this object. invoke
 * takes the current Composer and a boxed int from the runtime. It forwards the stored values in
 * the same order to ExpandableTextKt.ExpandableText, together with recomputed changed flags and
 * the original default mask.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final long packedSize;
    public final int maxLines;
    public final String expandLabel;
    public final String collapseLabel;
    public final SpanStyle expandStyle;
    public final SpanStyle collapseStyle;
    public final TextAlign textAlign;
    /**
     * Changed-flag word of the original call. invoke derives the flags it passes on from this
     * value, not from the int the runtime supplies.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded untouched so the same parameters fall back to their
     * defaults on every replay.
     */
    public final int defaultFlags;

    public ExpandableTextLambda(Modifier modifier, String text, TextStyle textStyle, long packedSize,
                                 int maxLines, String expandLabel, String collapseLabel,
                                 SpanStyle expandStyle, SpanStyle collapseStyle, TextAlign textAlign,
                                 int changed, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.packedSize = packedSize;
        this.maxLines = maxLines;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.expandStyle = expandStyle;
        this.collapseStyle = collapseStyle;
        this.textAlign = textAlign;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the lowest bit before the runtime adjusts the word. For example, a
        // stored value of 6 becomes 7, and a stored 7 stays 7.
        int i = changed | 1;
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        ExpandableTextKt.ExpandableText(modifier, text, textStyle, packedSize, maxLines, expandLabel, collapseLabel,
                expandStyle, collapseStyle, textAlign, composer, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
