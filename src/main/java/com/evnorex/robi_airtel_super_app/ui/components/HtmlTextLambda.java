/*
 * Captures the arguments of one of two text composables and replays that call against the Composer
 * given to invoke, returning Unit. The two constructors take the same types and differ only in
 * where textAlign sits. With textAlign after maxLines and overflow, the variant is 1 and invoke
 * calls AutoScalingTextCtaKt.AutoScalingText; with textAlign before them, the variant is 0 and it
 * calls HtmlTextKt.HtmlText. Both targets receive the same arguments in the same order.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingTextCtaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HtmlTextLambda implements Function2 {
    public final int variant;
    public final int maxLines;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final TextStyle style;
    public final String text;
    public final int overflow;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * Sets variant 1, so invoke calls AutoScalingText; the parameter order is all that sets it
     * apart from the constructor below.
     */
    public HtmlTextLambda(String text, Modifier modifier, TextStyle style, long color, int maxLines, int overflow, TextAlign textAlign, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.textAlign = textAlign;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 0, so invoke calls HtmlText.
     */
    public HtmlTextLambda(String text, Modifier modifier, TextStyle style, long color, TextAlign textAlign, int maxLines, int overflow, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int overflow = this.overflow;
        Modifier modifier = this.modifier;
        long color = this.color;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int variant = this.variant;
        int defaults = this.defaults;
        TextAlign textAlign = this.textAlign;
        TextStyle style = this.style;
        String text = this.text;
        switch (variant) {
            case 0:
                // The targets take maxLines, overflow, the rewritten flags and defaults first,
                // then color, composer, modifier, style, textAlign and text; flags has its lowest
                // bit set, so a changed of 0 arrives as 1.
                HtmlTextKt.HtmlText(this.maxLines, overflow, flags, defaults, color, composer, modifier, style, textAlign, text);
                return Unit.INSTANCE;
            default:
                AutoScalingTextCtaKt.AutoScalingText(this.maxLines, overflow, flags, defaults, color, composer, modifier, style, textAlign, text);
                return Unit.INSTANCE;
        }
    }
}
