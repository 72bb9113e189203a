/*
 * Re-runs the PacksYouMayLikeSectionUi composable with the same arguments it was first called
 * with, as a two-argument Kotlin function that takes a Composer and an Integer. The constructor
 * captures seventeen UI arguments, the changed, changed1 and defaults masks, and a variant
 * selector. invoke casts its first argument to Composer, forwards every captured value to
 * PacksYouMayLikeSectionUi and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PacksYouMayLikeSectionLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke. Only 0 takes the first branch, and every other value,
     * negatives included, takes the default branch.
     */
    public final int variant;
    public final Modifier modifier;
    public final Modifier modifier2;
    public final PaddingValues paddingValues;
    public final float dimension;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final List items;
    public final int number;
    public final String firstText;
    public final String secondText;
    public final OffersViewModel offersViewModel;
    public final Function0 callback;
    public final LazyListState lazyListState;
    public final Function3 content;
    public final Function1 handler;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    /**
     * First change mask. invoke sets its lowest bit before passing it through updateChangedFlags:
     * for example, 4 becomes 5, while 5 stays 5.
     */
    public final int changed;
    /**
     * Second change mask, passed through updateChangedFlags without first being modified.
     */
    public final int changed1;
    /**
     * Default-argument mask, forwarded to PacksYouMayLikeSectionUi exactly as captured.
     */
    public final int defaults;

    /**
     * The parameter order differs from the field order: variant is the last parameter, after
     * defaults, even though it is assigned first.
     */
    public PacksYouMayLikeSectionLambda(Modifier modifier, Modifier modifier2, PaddingValues paddingValues, float dimension, boolean firstFlag, boolean secondFlag, List items, int number, String firstText, String secondText, OffersViewModel offersViewModel, Function0 callback, LazyListState lazyListState, Function3 content, Function1 handler, boolean thirdFlag, boolean fourthFlag, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.paddingValues = paddingValues;
        this.dimension = dimension;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.items = items;
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.offersViewModel = offersViewModel;
        this.callback = callback;
        this.lazyListState = lazyListState;
        this.content = content;
        this.handler = handler;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if p1 is not a Composer, and does so before any branch runs.
        Composer composer = (Composer) p1;
        // Both variants recompose the same section.
        switch (variant) {
            case 0:
                ((Integer) p2).intValue();
                // The composer goes right after the seventeen UI arguments, followed by the two
                // updated change masks and then the unchanged defaults mask.
                PacksYouMayLikeHomeSectionKt.PacksYouMayLikeSectionUi(modifier, modifier2, paddingValues, dimension, firstFlag, secondFlag, items, number, firstText, secondText, offersViewModel, callback, lazyListState, content, handler, thirdFlag, fourthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                PacksYouMayLikeHomeSectionKt.PacksYouMayLikeSectionUi(modifier, modifier2, paddingValues, dimension, firstFlag, secondFlag, items, number, firstText, secondText, offersViewModel, callback, lazyListState, content, handler, thirdFlag, fourthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
        }
    }
}
