/*
 * Re-invokes StyledLoanAlertCard with twelve stored values: ten composable arguments plus the two
 * flag masks. invoke casts its first argument to Composer and discards the int second argument
 * after converting it. It then recomputes the changed mask with bit 0 set and forwards everything
 * in constructor order, passing defaultFlags as stored. Unlike LoanAlertCardLambda, the colors
 * here are boxed Color objects rather than packed longs.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoanAlertCardStyledLambda implements Function2 {
    public final LoanDetails loanDetails;
    public final Modifier modifier;
    /**
     * backgroundColor and borderColor are Color objects, not longs, and StyledLoanAlertCard
     * receives them in that boxed form.
     */
    public final Color backgroundColor;
    public final Shape shape;
    public final Painter painter;
    public final Color borderColor;
    public final TextStyle textStyle;
    /**
     * isHighlighted comes before onClick and isEnabled comes after it, both here and in the
     * forwarded call. The call is positional, so reordering either list silently swaps the two
     * booleans.
     */
    public final boolean isHighlighted;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final int changedFlags;
    public final int defaultFlags;

    public LoanAlertCardStyledLambda(LoanDetails loanDetails, Modifier modifier, Color backgroundColor, Shape shape, Painter painter, Color borderColor, TextStyle textStyle, boolean isHighlighted, Function0 onClick, boolean isEnabled, int changedFlags, int defaultFlags) {
        this.loanDetails = loanDetails;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.painter = painter;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.isHighlighted = isHighlighted;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 sets the low bit, so a stored 4 becomes 5 before updateChangedFlags.
        // defaultFlags skips this step entirely.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoanDetails loanDetails = this.loanDetails;
        Modifier modifier = this.modifier;
        Color backgroundColor = this.backgroundColor;
        Shape shape = this.shape;
        Painter painter = this.painter;
        Color borderColor = this.borderColor;
        TextStyle textStyle = this.textStyle;
        boolean isHighlighted = this.isHighlighted;
        Function0 onClick = this.onClick;
        boolean isEnabled = this.isEnabled;
        int defaultFlags = this.defaultFlags;
        LoanAlertCardKt.StyledLoanAlertCard(loanDetails, modifier, backgroundColor, shape, painter, borderColor, textStyle, isHighlighted, onClick, isEnabled, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
