/*
 * Re-runs the outlined colored call-to-action composable with the fifteen values stored at
 * construction, acting as a two-argument function of a Composer and an Integer. There is a single
 * target, so there is no variant switch. invoke casts the Composer, type-checks the Integer,
 * refreshes both change masks through updateChangedFlags and forwards everything else unchanged.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryOutlinedCtaComposeLambda implements Function2 {
    public final Function0 onClick;
    public final PaddingValues paddingValues;
    public final long firstColor;
    public final long secondColor;
    public final Brush brush;
    public final Modifier modifier;
    public final Integer firstNumber;
    public final Integer secondNumber;
    public final Color color;
    public final String text;
    public final long thirdColor;
    public final TextStyle textStyle;
    public final int changed;
    /**
     * Second change mask; unlike changed, it is updated without bit 0 being set.
     */
    public final int changedHigh;
    public final int defaults;

    /**
     * The parameter order differs from the field declaration order but matches the order in which
     * invoke passes the values to SecondaryOutlineColoredCta.
     */
    public SecondaryOutlinedCtaComposeLambda(Modifier modifier, Function0 onClick, String text, TextStyle textStyle, PaddingValues paddingValues, Integer firstNumber, Integer secondNumber, long firstColor, long secondColor, long thirdColor, Brush brush, Color color, int changed, int changedHigh, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.textStyle = textStyle;
        this.paddingValues = paddingValues;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.brush = brush;
        this.color = color;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on only in the first mask, so before updating, a stored changed of 0
        // goes in as 1 while a changedHigh of 0 stays 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        SecondaryOutlinedColoredCtaKt.SecondaryOutlineColoredCta(this.modifier, this.onClick, this.text, this.textStyle, this.paddingValues, this.firstNumber, this.secondNumber, this.firstColor, this.secondColor, this.thirdColor, this.brush, this.color, composer, updatedChanged, updatedChangedHigh, this.defaults);
        return Unit.INSTANCE;
    }
}
