/*
 * Captures the arguments of one of two composable calls and replays that call against the Composer
 * given to invoke, returning Unit. The constructor that takes a Shape and a Brush sets variant 1,
 * which calls GlassMorphicBoxKt.GlassMorphicBox. The constructor that takes two Strings and a
 * TextStyle sets variant 0, which calls BulletTextComponentKt.BulletTextComponent. Three Object
 * fields are shared between the two, and invoke casts them by variant.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletTextLambda implements Function2 {
    public final int variant;
    /**
     * A Shape for variant 1, or the bullet String for variant 0.
     */
    public final Object shapeOrText;
    public final Modifier modifier;
    public final long color;
    /**
     * A Brush for variant 1, or the text String for variant 0.
     */
    public final Object brushOrText;
    public final float size;
    /**
     * A ComposableLambdaImpl content block for variant 1, or a TextStyle for variant 0.
     */
    public final Object styleOrContent;
    public final int changed;

    public BulletTextLambda(Modifier modifier, Shape shape, long color, Brush brush, float size, ComposableLambdaImpl content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.shapeOrText = shape;
        this.color = color;
        this.brushOrText = brush;
        this.size = size;
        this.styleOrContent = content;
        this.changed = changed;
    }

    public BulletTextLambda(Modifier modifier, String bullet, String text, TextStyle style, long color, float size, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.shapeOrText = bullet;
        this.brushOrText = text;
        this.styleOrContent = style;
        this.color = color;
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float size = this.size;
        Object brushOrText = this.brushOrText;
        long color = this.color;
        Object shapeOrText = this.shapeOrText;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                BulletTextComponentKt.BulletTextComponent(modifier, (String) shapeOrText, (String) brushOrText, (TextStyle) this.styleOrContent, color, size, composer, flags);
                return Unit.INSTANCE;
            // Reached for variant 1 and for any value other than 0, though the constructors only
            // ever set 0 or 1.
            default:
                GlassMorphicBoxKt.GlassMorphicBox(modifier, (Shape) shapeOrText, color, (Brush) brushOrText, size, (ComposableLambdaImpl) this.styleOrContent, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
