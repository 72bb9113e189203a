/*
 * Captures the arguments of a loyalty card composable so that Compose can replay the call on
 * recomposition. An index of 0 replays the profile-tab elite card, and any other value replays the
 * loyalty card. Both targets receive the same modifier, navigation controller, loyalty response,
 * title and subtitle, plus the composer passed to invoke.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the loyalty card composables; {@link #index} selects the target.
 */
public final class EliteCardLambda implements Function2 {
    /**
     * Selects the target in invoke; only 0 is tested explicitly.
     */
    public final int index;
    public final Modifier modifier;
    public final NavController navController;
    public final LoyaltyResponse loyaltyResponse;
    public final String title;
    public final String subtitle;
    /**
     * Flags from the original call; invoke sets their lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                 ProfileTabEliteCardKt.ProfileTabEliteCard(modifier,navController,
                         this.loyaltyResponse,this.title,this.subtitle,composer,
                         RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LoyaltyCardKt.LoyaltyCard(modifier,navController,this.loyaltyResponse,
                        this.title,
                        this.subtitle,composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return Unit.INSTANCE;
        }

    }

    /**
     * The selector comes last, with the flags just before it. Swapping these two ints would store
     * the flags as the selector.
     */
    public EliteCardLambda(Modifier modifier,
                           NavController navController,
                           LoyaltyResponse loyaltyResponse,
                           String title,
                           String subtitle,
                           int changedFlags,
                           int index) {



        this.index = index;
        this.modifier = modifier;
        this.navController = navController;
        this.loyaltyResponse = loyaltyResponse;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changedFlags;


    }


}
