/*
 * Keeps every argument of the elite landing content composable so that Compose can call it again
 * on recomposition. invoke null-checks the Integer it receives. It then replays the call with the
 * stored values, the supplied composer, and the saved flags with their lowest bit set.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.EasyScoreUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes the elite landing content with its captured arguments.
 */
public final class EliteLandingLambda implements Function2 {
    /**
     * Recomposition flags of the original call. They are ORed with 1 before being passed through
     * updateChangedFlags, so saved flags 2 become 3.
     */
    public final int changed;
    public final Modifier modifier;

    public final String name;
    public final String msisdn;
    public final ProfileHeaderUiModel profileHeader;
    public final ImmutableList benfits;
    public final ImmutableList actions;
    public final ImmutableList history;
    public final EasyScoreUiModel easyScore;
    public final ImmutableList tips;
    public final Function1 onItemClick;
    /**
     * Passed through unchanged as the final argument of the target.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Follows the target's parameter order, with modifier after onItemClick rather than in
        // field declaration order.
        EliteLandingKt.EliteLandingContent(this.name,this.msisdn,this.profileHeader,this.benfits,this.actions,this.history,this.easyScore,this.tips,this.onItemClick,this.modifier,composer,RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),this.defaults);

        return Unit.INSTANCE;
    }

    /**
     * The parameter order mirrors the target composable: modifier comes after the callback, and
     * the two int masks come last.
     */
    public EliteLandingLambda(final String name,
                                    final String msisdn,
                                    final ProfileHeaderUiModel profileHeader,
                                    final ImmutableList benfits,
                                    final ImmutableList actions,
                                    final ImmutableList history,
                                    final EasyScoreUiModel easyScore,
                                    ImmutableList tips, Function1 onItemClick, Modifier modifier,
                                    int changed, int defaults) {
        this.name = name;
        this.msisdn = msisdn;
        this.profileHeader = profileHeader;
        this.benfits = benfits;
        this.actions = actions;
        this.history = history;
        this.easyScore = easyScore;
        this.tips = tips;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;

    }


}
