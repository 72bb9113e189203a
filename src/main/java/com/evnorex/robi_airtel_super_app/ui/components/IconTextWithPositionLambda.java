/*
 * Holds all the arguments of an IconTextKt.IconText call and replays that call against the
 * Composer passed to invoke, returning Unit. The target takes two changed masks and one defaults
 * mask, so three int fields travel with the fifteen values. All of them are forwarded in
 * constructor order.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconTextWithPositionLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long textColor;
    public final TextStyle style;
    public final int maxLines;
    public final Alignment.Vertical verticalAlignment;
    public final long iconSize;
    /**
     * iconRes, iconTint and imageUrl are reference types, so each can hold null and is forwarded
     * without unboxing.
     */
    public final Integer iconRes;
    public final Color iconTint;
    public final float spacing;
    public final ImagePosition imagePosition;
    public final String imageUrl;
    public final float weight;
    public final boolean clickable;
    public final Function0 onClick;
    public final int changed;
    /**
     * The second changed mask; unlike changed, it is not ORed with 1 in invoke.
     */
    public final int changed1;
    public final int defaults;

    public IconTextWithPositionLambda(Modifier modifier, String text, long textColor, TextStyle style, int maxLines, Alignment.Vertical verticalAlignment, long iconSize, Integer iconRes, Color iconTint, float spacing, ImagePosition imagePosition, String imageUrl, float weight, boolean clickable, Function0 onClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.textColor = textColor;
        this.style = style;
        this.maxLines = maxLines;
        this.verticalAlignment = verticalAlignment;
        this.iconSize = iconSize;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.spacing = spacing;
        this.imagePosition = imagePosition;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.clickable = clickable;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first mask gets the lowest bit: a changed of 2 enters updateChangedFlags as 3,
        // while a changed1 of 2 enters as 2; defaults is forwarded untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextStyle style = this.style;
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        // The second argument of invoke is neither checked nor read; only the first is used, cast
        // to Composer.
        IconTextKt.IconText(this.modifier, this.text, this.textColor, style, this.maxLines, this.verticalAlignment, this.iconSize, this.iconRes, this.iconTint, this.spacing, this.imagePosition, this.imageUrl, this.weight, this.clickable, onClick, (Composer) composerArg, flags, flags1, defaults);
        return Unit.INSTANCE;
    }
}
