/*
 * Wraps one of two composable calls as a Function2 that takes a Composer and an Int, the shape
 * Compose uses to re-run a restartable function during recomposition. Modes 0 and 1 redraw a quick
 * link through QuickLinksKt.QuickLinkItem. Any other mode, including the 2 set by the second
 * constructor, redraws the day tracker slider. The two targets share one set of fields, so data
 * and onClick hold different types depending on the mode, and invoke casts them back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.DayTrackerSliderKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.RewardClaimStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickLinksComposableLambda implements Function2 {
    public final int mode;
    public final Object data;
    public final Modifier modifier;
    /**
     * In modes 0 and 1 this holds a Function1 click handler, but the second constructor stores the
     * slider's String label here.
     */
    public final Object onClick;
    public final int count;
    public final int size;
    /**
     * These are the change flags captured from the original call. invoke ORs bit 1 into
     * changedFlags before passing it through updateChangedFlags, and passes changedFlags2
     * unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public QuickLinksComposableLambda(UiQuickLinkData quickLinkData, Modifier modifier, int count, int size, Function1 onClick, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.data = quickLinkData;
        this.modifier = modifier;
        this.count = count;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The mode is fixed at 2, so invoke always takes its default branch. count and size are passed
     * to dayTrackerSlider in the same positions.
     */
    public QuickLinksComposableLambda(Modifier modifier, RewardClaimStatus rewardClaimStatus, String label, int count, int size, int changedFlags, int changedFlags2) {
        this.mode = 2;
        this.modifier = modifier;
        this.data = rewardClaimStatus;
        this.onClick = label;
        this.count = count;
        this.size = size;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                // The Int argument is unboxed, but its value is ignored; the flags come from the
                // captured fields instead.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting the lowest bit marks the call as forced, so the item is redrawn even
                // when its captured arguments are unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 onClick = (Function1) this.onClick;
                int changedFlags2 = this.changedFlags2;
                QuickLinksKt.QuickLinkItem((UiQuickLinkData) this.data, this.modifier, this.count, this.size, onClick, composer, flags, changedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 onClick = (Function1) this.onClick;
                int changedFlags2 = this.changedFlags2;
                QuickLinksKt.QuickLinkItem((UiQuickLinkData) this.data, this.modifier, this.count, this.size, onClick, composer, flags, changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                // Only objects from the second constructor reach this branch holding a
                // RewardClaimStatus and a String. A first-constructor object with a mode other
                // than 0 or 1 would throw ClassCastException at the casts below.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int size = this.size;
                int changedFlags2 = this.changedFlags2;
                DayTrackerSliderKt.dayTrackerSlider(this.modifier, (RewardClaimStatus) this.data, (String) this.onClick, this.count, size, composer, flags, changedFlags2);
                return Unit.INSTANCE;
            }
        }

    }
}
