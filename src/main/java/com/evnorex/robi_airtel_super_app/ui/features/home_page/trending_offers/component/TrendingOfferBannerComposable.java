/*
 * Holds the arguments of one banner call and, when invoked with a Composer, passes them to one of
 * two banner functions. The constructor that is called fixes the target. The overload that takes
 * the offer list before the banner id sets variant 0 and calls TrendingOfferBanner. The other
 * overload sets variant 1 and calls WhatsNewBanner. Both targets get the same values in the same
 * order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.component.WhatsNewBannerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrendingOfferBannerComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean selected;
    public final List offers;
    public final boolean loading;
    public final long bannerId;
    public final Function1 onClick;
    /**
     * Changed-flag bits captured at creation. invoke always sets bit 0, which Compose reads as a
     * forced call, before passing them on, so a captured 6 becomes 7.
     */
    public final int changedFlags;

    public TrendingOfferBannerComposable(Modifier modifier, boolean selected, List offers, boolean loading, long bannerId, Function1 onClick, int changedFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.selected = selected;
        this.offers = offers;
        this.loading = loading;
        this.bannerId = bannerId;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public TrendingOfferBannerComposable(Modifier modifier, boolean selected, long bannerId, boolean loading, List offers, Function1 onClick, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.selected = selected;
        this.bannerId = bannerId;
        this.loading = loading;
        this.offers = offers;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Expects a Composer and a boxed Integer. The Integer's getClass call throws on null, and
        // its value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 1:
                WhatsNewBannerKt.WhatsNewBanner(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.bannerId, composer, this.modifier, this.offers, this.onClick, this.selected, this.loading);
                return Unit.INSTANCE;
            default:
                // Any variant other than 1 lands here, and the constructors only ever set 0 or 1.
                TrendingOfferBannerKt.TrendingOfferBanner(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.bannerId, composer, this.modifier, this.offers, this.onClick, this.selected, this.loading);
                return Unit.INSTANCE;
        }
    }
}
