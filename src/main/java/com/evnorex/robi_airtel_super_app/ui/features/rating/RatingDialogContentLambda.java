/*
 * Restart callback for the StarRatingBar composable. It captures that call's arguments and, when
 * invoked with a composer, calls StarRatingBar again with the same values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingDialogContentLambda implements Function2<Composer, Integer, Unit> {
    public final float $ratingValue;
    public final Integer $ratingCount;
    public final Function1 $onSubmit;
    public final Modifier $modifier;
    public final int $$changed;

    public RatingDialogContentLambda(float f, Integer num, Function1 function1, Modifier modifier, int i) {
        this.$ratingValue = f;
        this.$ratingCount = num;
        this.$onSubmit = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is ignored. ORing 1 into the captured flags sets their lowest bit
        // before updateChangedFlags adjusts them for the repeated call.
        RatingDialogKt.StarRatingBar(this.$ratingValue, this.$ratingCount, this.$onSubmit, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
