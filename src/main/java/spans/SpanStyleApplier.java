/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 takes a SpanStyle plus start and end
 * indices and sets a TypefaceSpan over that range of target, a Spannable. The Typeface comes from
 * value, an a_2, invoked with the style's font family, weight, style and synthesis. Any other kind
 * forwards target as a Function1, together with value and the coroutine context, to
 * OnUndeliveredElementKt.a.
 */
package spans;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class SpanStyleApplier implements Function3 {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * target and value take different types depending on kind, and the casts throw
     * ClassCastException if they do not match the kind.
     */
    public SpanStyleApplier(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return invoke((SpanStyle) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());
            default:
                invoke((Throwable) p1, p2, (CoroutineContext) p3);
                return Unit.INSTANCE;
        }
    }

    // Hands the undelivered element over to its handler
    private final void invoke(Throwable th, Object obj, CoroutineContext coroutineContext) {
        AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.d;
        OnUndeliveredElementKt.a((Function1) this.target, this.value, coroutineContext);
    }

    private final Unit invoke(SpanStyle style, int i, int i2) {
        SpanStyle spanStyle = style;
        FontFamily fontFamily = spanStyle.f;
        FontWeight fontWeight = spanStyle.c;
        if (fontWeight == null) {
            // A style with no weight uses FontWeight.r instead.
            fontWeight = FontWeight.r;
        }
        FontStyle fontStyle = spanStyle.d;
        // Without a FontStyle, a new one is built from 0; otherwise it is rebuilt from the
        // existing one's a.
        FontStyle fontStyle2 = new FontStyle(fontStyle != null ? fontStyle.a : 0);
        FontSynthesis fontSynthesis = spanStyle.e;
        ((Spannable) target).setSpan(new TypefaceSpan((Typeface) ((androidx.compose.ui.text.platform.a_2) this.value).invoke(fontFamily, fontWeight, fontStyle2, new FontSynthesis(fontSynthesis != null ? fontSynthesis.a : FontSynthesis.e))), i, i2, 33);
        return Unit.INSTANCE;
    }
}
