/*
 * Holds the arguments of one CenterProgressContainer call and replays them each time a Compose
 * restart scope invokes it with a Composer. It reuses the loading, error and empty flags and the
 * content lambda exactly as they were first passed.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CenterProgressContainerLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isEmpty;
    /**
     * invoke casts this to Function4 to match the parameter type of CenterProgressContainer.
     * ComposableLambdaImpl implements several FunctionN interfaces, so the cast succeeds.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public CenterProgressContainerLambda(Modifier modifier, boolean isLoading, boolean isError, boolean isEmpty, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is only cast and ignored. The stored change mask, with its lowest
        // bit forced on, takes its place.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        CenterProgressContainerKt.CenterProgressContainer(this.modifier, this.isLoading, this.isError, this.isEmpty, (kotlin.jvm.functions.Function4) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
