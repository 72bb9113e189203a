/*
 * Re-runs the LoanAlertCard composable with a fixed set of arguments captured when the object is
 * built. The constructor stores every argument. Each invoke call takes a Composer and an int,
 * refreshes the changed-flag mask, passes the stored values and that Composer on to LoanAlertCard,
 * and returns Unit. The int argument is only converted and then dropped, and the stored
 * defaultFlags mask is passed on unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoanAlertCardLambda implements Function2 {
    public final LoanDetails loanDetails;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are held as packed long values, the same form LoanAlertCard receives them in.
     */
    public final long color;
    public final Painter painter;
    public final long contentColor;
    public final TextStyle textStyle;
    public final Function0 onClick;
    /**
     * Bit mask recorded for the original call. Every invoke reads it but never alters it, so each
     * re-run starts from the same mask.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LoanAlertCardLambda(LoanDetails loanDetails, Modifier modifier, Shape shape, long color, Painter painter, long contentColor, TextStyle textStyle, Function0 onClick, int changedFlags, int defaultFlags) {
        this.loanDetails = loanDetails;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.painter = painter;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if invoke is called with anything other than a
        // Composer and a Number.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in bit 0 before updateChangedFlags makes the mask odd, so a stored 6 goes in as 7.
        // Under Compose's flag convention that low bit marks the call as forced.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoanDetails loanDetails = this.loanDetails;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        long color = this.color;
        Painter painter = this.painter;
        long contentColor = this.contentColor;
        TextStyle textStyle = this.textStyle;
        Function0 onClick = this.onClick;
        int defaultFlags = this.defaultFlags;
        LoanAlertCardKt.LoanAlertCard(loanDetails, modifier, shape, color, painter, contentColor, textStyle, onClick, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
