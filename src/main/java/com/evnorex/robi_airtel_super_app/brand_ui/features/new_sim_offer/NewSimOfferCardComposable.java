/*
 * Stores the arguments of one of two composables so the call can be replayed with a new Composer:
 * variant 0 draws the new SIM offer card and variant 1 draws the shop section. Each constructor
 * fixes its own variant. The shared fields are typed loosely so that both argument shapes fit in
 * one class. Invoke casts the fields back according to the variant the constructor set, so a field
 * only ever holds the type its branch expects.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewSimOfferCardComposable implements Function2 {

    public final int variant;
    public final Modifier modifier;
    public final float elevation;
    /**
     * Holds a Function1 when variant is 0 and a String when variant is 1.
     */
    public final Object payload;
    /**
     * Holds a Function1 when variant is 0 and a List when variant is 1.
     */
    public final Object extra;
    /**
     * Typed Parcelable so it can take either a NewSimOfferDetails or a Link. Both are assigned to
     * it, so both types must implement Parcelable.
     */
    public final Parcelable detail;
    public final Function0 onClick;
    public final int changed;

    /**
     * Shop-section form. It sets variant 1, which makes invoke cast payload to String, extra to
     * List and detail to Link.
     */
    public NewSimOfferCardComposable(Modifier modifier, float elevation, String payload, List extra, Link detail, Function0 onClick, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.elevation = elevation;
        this.payload = payload;
        this.extra = extra;
        this.detail = detail;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 of the stored flags is set before updateChangedFlags, so a captured 8 is
                // passed on as 9.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                Function1 extra = (Function1) this.extra;
                NewSimOfferDashBoardCardKt.NewSimOfferCard(this.modifier, (Function1) this.payload, (NewSimOfferDetails) this.detail, this.elevation, onClick, extra, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String payload = (String) this.payload;
                Link detail = (Link) this.detail;
                Function0 onClick = this.onClick;
                RobiShopSectionKt.RobiShopSectionUI(this.modifier, this.elevation, payload, (List) this.extra, detail, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Offer-card form. It sets variant 0, and the casts in that branch succeed only because this
     * constructor stored a Function1 payload, a NewSimOfferDetails and a Function1 extra.
     */
    public NewSimOfferCardComposable(Modifier modifier, Function1 payload, NewSimOfferDetails detail, float elevation, Function0 onClick, Function1 extra, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.detail = detail;
        this.elevation = elevation;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
    }
}
