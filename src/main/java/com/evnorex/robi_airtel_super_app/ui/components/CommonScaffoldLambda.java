/*
 * Holds the arguments of one CommonScaffold call and repeats that call each time it is invoked
 * with a Composer, returning Unit. The constructor stores every value in a final field, and invoke
 * reads them back and passes them on. Only the change mask is altered on the way. Since nothing is
 * reassigned, each replay uses exactly the values captured at construction.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonScaffoldLambda implements Function2 {
    public final OnBackPressedDispatcher $backDispatcher;
    public final ComposableLambdaImpl $bodyContent;
    public final Function2 $bottomContent;
    public final long $containerColor;
    public final float $elevation;
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final Function2 $topContent;
    public final WindowInsets $windowInsets;
    /**
     * $$changed is the change bit mask that goes through updateChangedFlags. $$default marks which
     * parameters were left at their defaults and is passed back as is.
     */
    public final int $$changed;
    public final int $$default;
    public final String $title;

    public CommonScaffoldLambda(String title, Modifier modifier, float elevation, OnBackPressedDispatcher backDispatcher, Function0 onBack, long containerColor, WindowInsets windowInsets, Function2 topContent, Function2 bottomContent, ComposableLambdaImpl bodyContent, int changed, int defaults) {
        this.$title = title;
        this.$modifier = modifier;
        this.$elevation = elevation;
        this.$backDispatcher = backDispatcher;
        this.$onBack = onBack;
        this.$containerColor = containerColor;
        this.$windowInsets = windowInsets;
        this.$topContent = topContent;
        this.$bottomContent = bottomContent;
        this.$bodyContent = bodyContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is unboxed and then discarded, so the flags sent to CommonScaffold
        // depend only on the captured $$changed and not on what the caller passes here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String title = this.$title;
        Modifier modifier = this.$modifier;
        float elevation = this.$elevation;
        OnBackPressedDispatcher backDispatcher = this.$backDispatcher;
        Function0 onBack = this.$onBack;
        long containerColor = this.$containerColor;
        WindowInsets windowInsets = this.$windowInsets;
        // ORing with 1 sets the lowest bit of the mask before updateChangedFlags adjusts it. For
        // example, a captured $$changed of 6 enters the update as 7, and 7 stays 7 at that step.
        // The composer received in invoke is forwarded with these values.
        CommonScaffoldKt.CommonScaffold(title, modifier, elevation, backDispatcher, onBack, containerColor, windowInsets, this.$bottomContent, this.$topContent, this.$bodyContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
