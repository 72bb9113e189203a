/*
 * Draws a bullet outline onto an Android Canvas each time it is invoked as a zero-argument
 * function. invoke builds an Outline from the span's Shape using the captured size, a layout
 * direction taken from the sign of dir, and the span's Density. It then draws by outline kind:
 * generic paths and rounded rects rejected by RoundRectKt.d go through a translated canvas, other
 * rounded rects use drawRoundRect, and plain rects use drawRect. Every branch starts at x and
 * centres the shape vertically on centerY.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.d;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ConfigComposeUtils;

public final class OutlineDrawer implements Function0 {

    public final CustomBulletSpan span;
    public final long size;
    public final int dir;
    public final Canvas canvas;
    public final Paint paint;
    public final int x;
    public final float centerY;

    public OutlineDrawer(CustomBulletSpan customBulletSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f2) {
        this.span = customBulletSpan;
        this.size = j;
        this.dir = i;
        this.canvas = canvas;
        this.paint = paint;
        this.x = i2;
        this.centerY = f2;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.span;
        Shape shape = customBulletSpan.a;
        // Zero is not positive, so a dir of 0 also selects Rtl.
        int i = this.dir;
        // A positive direction means left-to-right layout
        LayoutDirection layoutDirection = i > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.g;
        Outline outline = shape.a(this.size, layoutDirection, density);
        Canvas canvas = this.canvas;
        if (outline instanceof Outline.Generic) {
            // save and restore bracket the translate so later drawing on the same canvas is not
            // shifted.
            canvas.save();
            Outline.Generic generic = (Outline.Generic) outline;
            Rect bounds = generic.a.p();
            // Moves the origin to x and to centerY minus half of bounds.d - bounds.b; for example,
            // a difference of 20 with centerY 50 puts the path's origin at y 40.
            canvas.translate(this.x, this.centerY - (bounds.d - bounds.b) / 2.0f);
            Object path = generic.a;
            // Any path that is not an AndroidPath throws UnsupportedOperationException instead of
            // drawing.
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath) path).b, this.paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            Outline.Rounded rounded = (Outline.Rounded) outline;
            boolean direct = RoundRectKt.d(rounded.a);
            RoundRect roundRect = rounded.a;
            if (direct) {
                // Reads the high 32 bits of roundRect.e as a float and uses it as both the x and y
                // corner radius.
                float radius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                float f2 = this.x;
                float f3 = this.centerY;
                // Example: x 100, centerY 50, a() 10, b() 8 and dir -1 give a rect from x 100 to
                // 92 and y 45 to 55, so a negative dir extends leftward from x.
                canvas.drawRoundRect(f2, f3 - roundRect.a() / 2.0f, roundRect.b() * i + f2, roundRect.a() / 2.0f + f3, radius, radius, this.paint);
            } else {
                AndroidPath path = AndroidPath_androidKt.a();
                d.b(path, roundRect);
                canvas.save();
                canvas.translate(this.x, this.centerY - roundRect.a() / 2.0f);
                canvas.drawPath(path.b, this.paint);
                canvas.restore();
            }
        } else {
            if (!(outline instanceof Outline.Rectangle)) {
                // Any Outline subtype other than the three handled above reaches this throw.
                throw new NoWhenBranchMatchedException();
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            float halfHeight = (rect.d - rect.b) / 2.0f;
            // Top and bottom sit half of d - b above and below centerY, and the right edge comes
            // from ConfigComposeUtils.lerpFloat with rect.c, rect.a, dir and x.
            canvas.drawRect(this.x, this.centerY - halfHeight, ConfigComposeUtils.lerpFloat(rect.c, rect.a, i, this.x), halfHeight + this.centerY, this.paint);
        }
        return Unit.INSTANCE;
    }
}
