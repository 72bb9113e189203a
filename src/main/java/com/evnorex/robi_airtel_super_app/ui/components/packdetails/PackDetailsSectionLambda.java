/*
 * Replays one of three larger composable calls when Compose restarts its scope. Each instance
 * holds five Object slots, a boolean, a Function slot and two int masks, and invoke casts the
 * slots back for the composable that classId selects. Each of the three constructors fixes its own
 * classId and decides which slot holds which argument, so slot names fit only the first target.
 * For example, the voice call tab keeps its Modifier in $icon and its PaddingValues in
 * $onCheckChange. Only changed is rebuilt with updateChangedFlags; changed1 is passed through as
 * the final argument.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming.RoamingBalanceKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.RoamingBalanceUiData;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.VoiceUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.VoiceCallTabKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackDetailsSectionLambda implements Function2 {
    // Selects the composable to restart: 0 = pack details section, 1 = roaming balance, otherwise voice call tab
    public final int classId;
    public final Object $modifier;
    public final Object $data;
    public final Object $item;
    public final boolean $enableMarquee;
    public final Object $onCheckChange;
    public final Object $icon;
    /**
     * Typed Function, the common supertype of the Function1, Function0 and Function2 values that
     * the three constructors store here; each branch casts it back to its own arity.
     */
    public final Function $brandColor;
    public final int changed;
    /**
     * Unlike changed, this value reaches the target as-is, without the | 1 or updateChangedFlags.
     */
    public final int changed1;

    /**
     * Sets classId 0 and stores the arguments in slot order, with the Offer going into $modifier.
     */
    public PackDetailsSectionLambda(Offer offer, List data, List item, boolean enableMarquee, Function0 onCheckChange, List icon, Function1 brandColor, int changed, int changed1) {
        this.classId = 0;
        this.$modifier = offer;
        this.$data = data;
        this.$item = item;
        this.$enableMarquee = enableMarquee;
        this.$onCheckChange = onCheckChange;
        this.$icon = icon;
        this.$brandColor = brandColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 brandColor = (Function1) this.$brandColor;
                int changed1 = this.changed1;
                // Values come back out in the order the classId-0 constructor stored them. The
                // rebuilt mask is followed by the untouched changed1.
                PackDetailsSectionKt.PackDetailsSection((Offer) this.$modifier, (List) this.$data, (List) this.$item, this.$enableMarquee, (Function0) this.$onCheckChange, (List) this.$icon, brandColor, composer, changedFlags, changed1);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 brandColor = (Function0) this.$brandColor;
                int changed1 = this.changed1;
                // Slot order differs from argument order here: the Modifier is read from $data,
                // and $onCheckChange is passed before $item and $icon.
                RoamingBalanceKt.RoamingBalance((RoamingBalanceUiData) this.$modifier, (Modifier) this.$data, this.$enableMarquee, (Function0) this.$onCheckChange, (Function0) this.$item, (Function0) this.$icon, brandColor, composer, changedFlags, changed1);
                return Unit.INSTANCE;
            }
            // Reached for classId 2, which only the voice-call constructor sets.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 brandColor = (Function2) this.$brandColor;
                int changed1 = this.changed1;
                // The Modifier comes from $icon and the PaddingValues from $onCheckChange,
                // matching the slots the third constructor filled. A mismatch would surface as a
                // ClassCastException here, not at construction.
                VoiceCallTabKt.VoiceCallTab((VoiceUiModel) this.$modifier, (NonSubTabTypes.Filter) this.$data, (ImmutableList) this.$item, (Modifier) this.$icon, (PaddingValues) this.$onCheckChange, this.$enableMarquee, brandColor, composer, changedFlags, changed1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets classId 1. The RoamingBalanceUiData goes into $modifier and the Modifier into $data,
     * the slots case 1 reads them from.
     */
    public PackDetailsSectionLambda(RoamingBalanceUiData roamingBalanceUiData, Modifier modifier, boolean enableMarquee, Function0 onCheckChange, Function0 item, Function0 icon, Function0 brandColor, int changed, int changed1) {
        this.classId = 1;
        this.$modifier = roamingBalanceUiData;
        this.$data = modifier;
        this.$enableMarquee = enableMarquee;
        this.$onCheckChange = onCheckChange;
        this.$item = item;
        this.$icon = icon;
        this.$brandColor = brandColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Sets classId 2 and spreads the arguments across slots to match the casts in the default
     * branch.
     */
    public PackDetailsSectionLambda(VoiceUiModel voiceUiModel, NonSubTabTypes.Filter filter, ImmutableList immutableList, Modifier modifier, PaddingValues paddingValues, boolean enableMarquee, Function2 brandColor, int changed, int changed1) {
        this.classId = 2;
        this.$modifier = voiceUiModel;
        this.$data = filter;
        this.$item = immutableList;
        this.$icon = modifier;
        this.$onCheckChange = paddingValues;
        this.$enableMarquee = enableMarquee;
        this.$brandColor = brandColor;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
