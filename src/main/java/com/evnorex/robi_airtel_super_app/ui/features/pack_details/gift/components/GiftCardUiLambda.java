/*
 * Replays one of three gift card composables, chosen by kind, with a captured modifier and
 * GiftUIModel. kind 0 calls ValidityBadge, 1 calls GiftCardUI and any other value calls PackUI.
 * Each of these targets takes the flags first and the composer second, ahead of the modifier and
 * the model. The second constructor fixes kind to 0, so it always builds a ValidityBadge replay.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftCardUiLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    public final GiftUIModel model;

    public GiftCardUiLambda(GiftUIModel giftUIModel, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.model = giftUIModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        int i = this.kind;
        Modifier modifier = this.modifier;
        GiftUIModel giftUIModel = this.model;
        // Each branch sets bit 0 of changedFlags before passing it through RecomposeScopeImplKt.a,
        // so all three targets receive flags derived the same way. For example, kind 5 falls to
        // the default branch and draws PackUI.
        switch (i) {
            case 0:
                GiftCardKt.ValidityBadge(RecomposeScopeImplKt.a(this.changedFlags | 1), composer, modifier, giftUIModel);
                return Unit.INSTANCE;
            case 1:
                int giftCardFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
                GiftCardUIKt.GiftCardUI(giftCardFlags, composer, modifier, giftUIModel);
                return Unit.INSTANCE;
            default:
                int packFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
                GiftCardUIKt.PackUI(packFlags, composer, modifier, giftUIModel);
                return Unit.INSTANCE;
        }
    }

    public GiftCardUiLambda(Modifier modifier, GiftUIModel giftUIModel, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.model = giftUIModel;
        this.changedFlags = changedFlags;
    }
}
