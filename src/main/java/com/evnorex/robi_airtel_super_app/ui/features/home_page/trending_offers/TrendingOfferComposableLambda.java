/*
 * Replays one of two home page sections as a Function2 of Composer and Int when Compose restarts
 * the call. Mode 0 redraws TrendingOfferSectionKt.TrendingOfferUi, and any other mode redraws
 * WhatsNewSectionKt.WhatsNewUi. Both sections take the same modifier, visibility flag, item list,
 * title, link and item click handler, so one set of fields serves both.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrendingOfferComposableLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final boolean visible;
    public final List items;
    public final String title;
    public final Link link;
    /**
     * This is the constructor's onItemClick, passed unchanged to whichever section is drawn.
     */
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    public TrendingOfferComposableLambda(Modifier modifier, boolean visible, List items, String
            title, Link link, Function1 onItemClick, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.visible = visible;
        this.items = items;
        this.title = title;
        this.link = link;
        this.onClick = onItemClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting the lowest bit before updateChangedFlags forces the section to
                // recompose. The shadowing local below carries changedFlags2 through unchanged as
                // the last argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 onClick = this.onClick;
                int changedFlags = this.changedFlags2;
                TrendingOfferSectionKt.TrendingOfferUi(this.modifier, this.visible, this.items, this.title, this.link, this.onClick, composer, flags, changedFlags);
                return Unit.INSTANCE;
            }
            // Every mode other than 0, not only 1, selects the what's-new section.
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 onClick = this.onClick;
                int changedFlags = this.changedFlags2;
                WhatsNewSectionKt.WhatsNewUi(this.modifier, this.visible, this.items, this.title, this.link, this.onClick, composer, flags, changedFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
