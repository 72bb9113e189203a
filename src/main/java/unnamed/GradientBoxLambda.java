/*
 * Captures every argument of one GradientBox call, including its content lambda and two int flag
 * words, so the call can be replayed with a new Composer. invoke passes the stored values through
 * unchanged apart from changed, which gets bit 0 set and goes through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientBoxLambda implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final Brush brush;
    public final List list;
    public final boolean flag;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Forwarded untouched as GradientBox's final argument, after the adjusted changed flags.
     */
    public final int defaults;

    /**
     * Arguments arrive in GradientBox's own order, with changed before defaults.
     */
    public GradientBoxLambda(Modifier modifier, Shape shape, long j, Brush brush, List list, boolean z, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
        this.brush = brush;
        this.list = list;
        this.flag = z;
        this.content = composableLambdaImpl;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        ComposableLambdaImpl composableLambdaImpl = this.content;
        int i = this.defaults;
        GradientBoxKt.GradientBox(this.modifier, this.shape, this.color, this.brush, this.list, this.flag, composableLambdaImpl, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
