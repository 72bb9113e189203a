/*
 * Computes one float by building two candidate rectangles for a tooltip. One candidate ends a gap
 * before the anchor state's b value and the other starts a gap after its d value. Both start at x
 * 0, take their width from tooltipWidth passed through density.d1, and take their height from the
 * tooltip state's d minus b. The screen state and the excluded-rect state then decide which
 * candidate's value is returned, and all four states are read afresh on each call.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class TooltipOffsetCalculator implements Function0 {
    public final Density density;
    public final float verticalGap;
    public final float tooltipWidth;
    public final MutableState anchorRectState;
    public final MutableState tooltipRectState;
    public final MutableState screenRectState;
    public final MutableState excludedRectState;

    public TooltipOffsetCalculator(Density density, float f, float f2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.density = density;
        this.verticalGap = f;
        this.tooltipWidth = f2;
        this.anchorRectState = mutableState;
        this.tooltipRectState = mutableState2;
        this.screenRectState = mutableState3;
        this.excludedRectState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Offsets and sizes are packed as two float bit patterns in one long (x/width high, y/height low).
        State anchorRect = this.anchorRectState;
        float anchorTop = ((Rect) anchorRect.getValue()).b;
        Density density = this.density;
        float gap = this.verticalGap;
        // Worked example: if the anchor's b is 500, density.d1(gap) gives 24 and the tooltip's d
        // minus b is 100, then aboveBottom is 476 and aboveTop is 376.
        float aboveBottom = anchorTop - density.d1(gap);
        State tooltipRect = this.tooltipRectState;
        Rect tooltip = (Rect) tooltipRect.getValue();
        float aboveTop = aboveBottom - (tooltip.d - tooltip.b);
        long aboveOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(aboveTop) & 0xffffffffL;
        Offset.Companion offsetCompanion = Offset.b;
        float width = this.tooltipWidth;
        float widthPx = density.d1(width);
        Rect tooltip1 = (Rect) tooltipRect.getValue();
        float height = tooltip1.d - tooltip1.b;
        long aboveSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        Size.Companion sizeCompanion = Size.b;
        Rect above = RectKt.a(aboveOffset, aboveSize);
        float anchorBottom = ((Rect) anchorRect.getValue()).d;
        // With the same numbers and an anchor d of 560, belowTop is 584; the tooltip's own height
        // is reused, so both candidates share one size.
        float belowTop = density.d1(gap) + anchorBottom;
        long belowOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(belowTop) & 0xffffffffL;
        float belowWidthPx = density.d1(width);
        Rect tooltip2 = (Rect) tooltipRect.getValue();
        float belowHeight = tooltip2.d - tooltip2.b;
        Rect below = RectKt.a(belowOffset, (long) Float.floatToRawIntBits(belowWidthPx) << 32 | Float.floatToRawIntBits(belowHeight) & 0xffffffffL);
        State screenRect = this.screenRectState;
        boolean aboveFits = ((Rect) screenRect.getValue()).a(above.h());
        State excludedRect = this.excludedRectState;
        // Prefer placing above the anchor, then below it, else fall back to 0.
        return aboveFits && !above.k((Rect) excludedRect.getValue()) ? above.b
                : ((Rect) screenRect.getValue()).a(below.h()) && !below.k((Rect) excludedRect.getValue()) ? below.b : 0.0F;
    }
}
