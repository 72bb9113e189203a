/*
 * Replays a CenterProgressContainerForStates call for a Compose restart scope. It keeps the
 * modifier, an array of State objects, the error and empty flags and the content lambda from the
 * first call. Each invoke passes them to the same composable, with a fresh copy of the array.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CenterProgressStatesLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The array is captured as given. invoke never passes it on directly, only a copy of it.
     */
    public final State[] states;
    public final boolean isError;
    public final boolean isEmpty;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public CenterProgressStatesLambda(Modifier modifier, State[] states, boolean isError, boolean isEmpty, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.states = states;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Modifier modifier = this.modifier;
        State[] states = this.states;
        // This is a shallow copy of the same length. The callee gets its own array while the State
        // objects stay shared, and writes to the copy never reach this.states. A null array throws
        // here.
        State[] statesCopy = Arrays.copyOf(states, states.length);
        boolean isError = this.isError;
        boolean isEmpty = this.isEmpty;
        ComposableLambdaImpl content = this.content;
        int defaults = this.defaults;
        // The content is cast to Function4 to fit the callee's parameter type. The change mask
        // gets its lowest bit set, and the defaults mask is passed as it was captured.
        CenterProgressContainerKt.CenterProgressContainerForStates(modifier, statesCopy, isError, isEmpty, (kotlin.jvm.functions.Function4) content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
