/*
 * Calls one of three button-row composables again with the arguments stored at construction. kind
 * picks the target: 0 calls buttonsRow in CsoBirthdayGreetingCardKt, 1 calls ButtonsRow in
 * CsoLocationCampaignKt and any other value calls ButtonsRow in the component package. Each gets
 * the same title, item list, two click callbacks, modifier, card data and color. invoke reads the
 * Composer from its first argument and builds the flag argument from the stored changed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.ButtonsRowKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductCardContentLambda implements Function2 {
    public final int kind;
    public final String title;
    /**
     * Raw List handed to the target composable as it is, with no check on its element type here.
     */
    public final List items;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final ProductCardUiData cardData;
    /**
     * Carried as a primitive long and passed through without conversion.
     */
    public final long color;
    /**
     * Changed-flag mask from the original call. Because it is final, each invoke starts from the
     * same value.
     */
    public final int changed;

    public ProductCardContentLambda(String title, List items, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, ProductCardUiData cardData, long color, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.cardData = cardData;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing 1 sets the lowest mask bit before updateChangedFlags adjusts the result.
                // A stored mask of 0 goes in as 1, and 12 goes in as 13.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String title = this.title;
                List items = this.items;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                Modifier modifier = this.modifier;
                ProductCardUiData cardData = this.cardData;
                long color = this.color;
                CsoBirthdayGreetingCardKt.buttonsRow(title, items, onPrimaryClick, onSecondaryClick, modifier, cardData, color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String title = this.title;
                List items = this.items;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                Modifier modifier = this.modifier;
                ProductCardUiData cardData = this.cardData;
                long color = this.color;
                CsoLocationCampaignKt.ButtonsRow(title, items, onPrimaryClick, onSecondaryClick, modifier, cardData, color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and any other value, negative ones included.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String title = this.title;
                List items = this.items;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                Modifier modifier = this.modifier;
                ProductCardUiData cardData = this.cardData;
                long color = this.color;
                ButtonsRowKt.ButtonsRow(title, items, onPrimaryClick, onSecondaryClick, modifier, cardData, color, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
