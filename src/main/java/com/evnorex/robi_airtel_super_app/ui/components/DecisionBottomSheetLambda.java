/*
 * Captures the arguments of one DecisionBottomSheet call and repeats that call whenever it is
 * invoked with a Composer. The constructor and the forwarded call list the values in the same
 * order: modifier, subtitle slot, title, actions, title alignment, body, icon, background color,
 * cancellable flag and dismiss callback. The composer and two masks follow them. The Integer
 * passed to invoke is ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DecisionBottomSheetLambda implements Function2 {
    public final ComposableLambdaImpl $actionsContent;
    public final long $backgroundColor;
    public final ComposableLambdaImpl $bodyContent;
    /**
     * $cancellable and $onDismiss are only passed through. This class never calls onDismiss
     * itself.
     */
    public final boolean $cancellable;
    public final Function2 $iconContent;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final Function2 $subtitle;
    public final String $title;
    public final TextAlign $titleAlignment;
    /**
     * $$changed is sent through updateChangedFlags with its lowest bit set. $$default, the mask of
     * defaulted parameters, is forwarded unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public DecisionBottomSheetLambda(Modifier modifier, Function2 subtitle, String title, ComposableLambdaImpl actionsContent, TextAlign titleAlignment, ComposableLambdaImpl bodyContent, Function2 iconContent, long backgroundColor, boolean cancellable, Function0 onDismiss, int changed, int defaults) {
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$title = title;
        this.$actionsContent = actionsContent;
        this.$titleAlignment = titleAlignment;
        this.$bodyContent = bodyContent;
        this.$iconContent = iconContent;
        this.$backgroundColor = backgroundColor;
        this.$cancellable = cancellable;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        Function2 subtitle = this.$subtitle;
        String title = this.$title;
        ComposableLambdaImpl actionsContent = this.$actionsContent;
        TextAlign titleAlignment = this.$titleAlignment;
        ComposableLambdaImpl bodyContent = this.$bodyContent;
        Function2 iconContent = this.$iconContent;
        long backgroundColor = this.$backgroundColor;
        boolean cancellable = this.$cancellable;
        Function0 onDismiss = this.$onDismiss;
        // Because every value comes from a final field, repeated invokes pass identical arguments.
        // Only the composer can differ between calls. For example, a $$changed of 0 enters
        // updateChangedFlags as 1.
        DecisionBottomSheetKt.DecisionBottomSheet(modifier, subtitle, title, actionsContent, titleAlignment, bodyContent, iconContent, backgroundColor, cancellable, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
