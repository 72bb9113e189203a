/*
 * Calls one of three card composables again with the arguments stored at construction. kind picks
 * the target: 0 calls CsoCardItem, 1 calls CampaignCard and any other value calls OfferCard. Each
 * gets the same card data, modifier and two click callbacks. invoke takes the Composer from its
 * first argument and expects a boxed Integer as its second. It builds the composable's flag
 * argument from the stored changed value, not from that Integer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CsoCardItemLambda implements Function2 {
    public final int kind;
    public final ProductCardUiData cardData;
    public final Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * Compose changed-flag mask from the original call. It is final, so every invoke starts from
     * the same value.
     */
    public final int changed;

    public CsoCardItemLambda(ProductCardUiData cardData, Modifier modifier, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed, int kind) {
        this.kind = kind;
        this.cardData = cardData;
        this.modifier = modifier;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing 1 sets the lowest bit of the mask before updateChangedFlags adjusts it. A
                // stored changed of 6 goes in as 7, and 7 goes in unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductCardUiData cardData = this.cardData;
                Modifier modifier = this.modifier;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                CsoCardItemKt.CsoCardItem(cardData, modifier, onPrimaryClick, onSecondaryClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductCardUiData cardData = this.cardData;
                Modifier modifier = this.modifier;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                CsoLocationCampaignKt.CampaignCard(cardData, modifier, onPrimaryClick, onSecondaryClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // The default branch covers kind 2 and every other value, so an unexpected kind
            // renders OfferCard.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductCardUiData cardData = this.cardData;
                Modifier modifier = this.modifier;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                CsoOfferCardKt.OfferCard(cardData, modifier, onPrimaryClick, onSecondaryClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
