/*
 * Stores the fourteen arguments and three masks of one GlideImage.a call and replays them when
 * Compose invokes this object with a Composer. The variant in a is fixed at construction and picks
 * a branch of the switch in invoke. Case 0 and the default branch make the same call with the same
 * values; they differ only in which fields are first copied into locals. M and Q are the changed
 * masks, and R is the defaults mask.
 */
package com.skydoves.landscapist.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.components.ImageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class c_2 implements Function2 {
    /**
     * This is the variant selector, and any value other than 0 takes the default branch.
     */
    public final int a;
    public final Function0 b;
    public final Modifier c;
    public final GlideRequestType d;
    public final Function2 f;
    public final Function2 g;
    public final Function0 p;
    public final ImageComponent r;
    public final ImageOptions v;
    public final boolean w;
    public final Function1 x;
    public final Painter y;
    public final Function4 z;
    public final Function5 H;
    public final Function4 L;
    public final int M;
    public final int Q;
    public final int R;

    /**
     * The variant is the last constructor parameter but is stored first, so callers must pass
     * changed, changed2, defaults and then variant, in that order.
     */
    public c_2(Function0 function0, Modifier modifier, GlideRequestType glideRequestType, Function2 function2, Function2 function22, Function0 function02, ImageComponent imageComponent, ImageOptions imageOptions, boolean flag, Function1 function1, Painter painter, Function4 function4, Function5 function5, Function4 function42, int changed, int changed2, int defaults, int variant) {
        this.a = variant;
        this.b = function0;
        this.c = modifier;
        this.d = glideRequestType;
        this.f = function2;
        this.g = function22;
        this.p = function02;
        this.r = imageComponent;
        this.v = imageOptions;
        this.w = flag;
        this.x = function1;
        this.y = painter;
        this.z = function4;
        this.H = function5;
        this.L = function42;
        // M receives the first changed mask, Q the second and R the defaults mask.
        this.M = changed;
        this.Q = changed2;
        this.R = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        switch (this.a) {
            case 0: {
                ((Integer)changedArg).intValue();
                // Only the first mask gets bit 0 set, while the second mask goes through
                // RecomposeScopeImplKt.a as stored. For example, with M = 2 and Q = 2, the inputs
                // to that call are 3 and 2.
                int flags = RecomposeScopeImplKt.a(this.M | 1);
                int flags2 = RecomposeScopeImplKt.a(this.Q);
                ImageOptions imageOptions = this.v;
                Painter painter = this.y;
                Function4 function4 = this.L;
                int defaults = this.R;
                // The Composer is placed after the fourteen captured values and before the three
                // masks.
                GlideImage.a(this.b, this.c, this.d, this.f, this.g, this.p, this.r, imageOptions, this.w, this.x, painter, this.z, this.H, function4, composer, flags, flags2, defaults);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(this.M | 1);
                int flags2 = RecomposeScopeImplKt.a(this.Q);
                Function4 function4 = this.L;
                int defaults = this.R;
                // This makes the same call as case 0 with identical arguments.
                GlideImage.a(this.b, this.c, this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, this.y, this.z, this.H, function4, composer, flags, flags2, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
