/*
 * Holds every argument of one DropdownBox call so that Compose can run that call again: invoke
 * receives a Composer, rebuilds the changed mask from the saved one and calls
 * DropdownBoxKt.DropdownBox with the same modifier, text, items, title, content, minWidth,
 * elevation and enabled values.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownBoxLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final List items;
    public final String title;
    public final Function2 content;
    public final float minWidth;
    public final float elevation;
    public final boolean enabled;
    /**
     * Changed mask captured at the original call; invoke uses it instead of the value passed in.
     */
    public final int changedFlags;

    public DropdownBoxLambda(Modifier modifier, String text, List items, String title, Function2 content, float minWidth, float elevation, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.items = items;
        this.title = title;
        this.content = content;
        this.minWidth = minWidth;
        this.elevation = elevation;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // Sets bit 0 of the saved mask before updateChangedFlags normalizes it, so a saved 4
        // becomes 5. The Number passed to invoke is only cast and never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        Function2 content = this.content;
        float elevation = this.elevation;
        boolean enabled = this.enabled;
        DropdownBoxKt.DropdownBox(modifier, this.text, this.items, this.title, content, this.minWidth, elevation, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
