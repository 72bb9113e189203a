/*
 * Stores the arguments of one of four composables so that Compose can replay the whole call as a
 * restart lambda. invoke receives the composer and an Integer. It casts the stored untyped fields
 * back to what the selected target expects and calls that target with the saved flags. Because the
 * same fields mean different things per variant, the constructor used and the variant value must
 * match the casts in invoke.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.offers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar.TopMenuBarKt;
import com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.EditGiftDetailsBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by several composables; {@link #variant} selects which one is re-invoked.
 */
public final class OffersContentLambda implements Function2 {
    /**
     * Holds the saved recomposition flags for variants 0, 1 and 3. In variant 2 it instead carries
     * a plain int argument, and the flags sit in defaults.
     */
    public final int changed;
    public final int defaults;
    public final int index;
    /**
     * This field and tab, subtitle and extra are typed Object because their content differs by
     * variant. In variant 3, for example, modifier holds a String and extra holds a Function1.
     */
    public final Object modifier;
    public final Function onClick;
    public final Object subtitle;
    public final Object tab;
    /**
     * 0 selects the offer list, 1 the top menu row, 2 the do-not-disturb content, and every other
     * value the gift number sheet.
     */
    public final int variant;
    public final Object extra;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // OR-ing 1 sets the lowest bit of the flags before updateChangedFlags; for
                // example, saved flags 6 become 7.
                OfferListComposableKt.OfferListComposable((Modifier)modifier,(TabItem)tab,(RoamingViewModel)subtitle,(OffersViewModel)extra,index,(Function2) onClick,composer,RecomposeScopeImplKt.updateChangedFlags(this.changed|1),this.defaults);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();

                TopMenuBarKt.TopMenuRow((androidx.compose.ui.Modifier) this.modifier,(java.util.List) this.tab,(androidx.compose.foundation.layout.PaddingValues) this.subtitle,(androidx.compose.foundation.layout.Arrangement.Horizontal) this.extra,this.index,(kotlin.jvm.functions.Function1) this.onClick,(androidx.compose.runtime.Composer) composer,androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed|1),this.defaults);
                return kotlin.Unit.INSTANCE;
           case 2:
               composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // Unlike the other branches, the int after index comes from changed and the flags
                // come from defaults. This matches how the variant 2 constructor stores them.
                DoNotDisturbLandingScreenKt.DoNotDisturbContent((androidx.compose.ui.Modifier)this.modifier,(java.lang.String) this.tab,(java.lang.String) this.subtitle,this.index,this.changed,(String) this.extra,
                        (kotlin.jvm.functions.Function0) this.onClick,(androidx.compose.runtime.Composer) composer,androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
              return kotlin.Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();

                EditGiftDetailsBottomSheetKt.EditGiftDetailsNumberBottomSheetContent((java.lang.String) this.modifier,
                        (java.lang.String) this.tab,(java.lang.String) this.subtitle,this.index,
                        (kotlin.jvm.functions.Function1) this.extra,(kotlin.jvm.functions.Function0) this.onClick,composer,androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),this.defaults);
                return kotlin.Unit.INSTANCE;
        }

    }

    /**
     * General constructor: the last argument picks the variant, and the caller must pass values
     * whose types fit that variant's casts.
     */
    public OffersContentLambda(Modifier modifier, Object tab, Object subtitle, Object view, int equipped, Function equipped1, int equipped2, int equipped3,int id) {
        this.variant = id;
        this.modifier = modifier;
        this.tab = tab;
        this.subtitle = subtitle;
        this.extra = view;
        this.index = equipped;
        this.onClick = equipped1;
        this.changed = equipped2;
        this.defaults = equipped3;


    }

    /**
     * Fixes variant 2. It routes the fifth argument into changed and the last argument into
     * defaults, the layout that branch reads.
     */
    public OffersContentLambda(Modifier modifier, java.lang.String recipientMsisdn,java.lang.String searchQuery,int index,int equipped3,
                                 java.lang.String totalCount,kotlin.jvm.functions.Function0 onClick,int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.tab = recipientMsisdn;
        this.subtitle = searchQuery;
        this.index = index;
        this.changed = equipped3;
        this.extra = totalCount;
        this.onClick = onClick;
        this.defaults = changed;
    }

    /**
     * Fixes variant 3, which lands in the default branch. The first String is stored in the
     * modifier field and the Function1 in extra.
     */
    public OffersContentLambda(java.lang.String emoji,
                                 java.lang.String text,
                                 java.lang.String item,
                                 int painter,
                                 kotlin.jvm.functions.Function1 footerText,
                                 kotlin.jvm.functions.Function0 isSearchMode,
                                 int itemList,
                                 int defaults) {
        this.variant = 3;
        this.modifier = emoji;
        this.tab = text;
        this.subtitle = item;
        this.index = painter;
        this.changed = itemList;
        this.extra = footerText;
        this.onClick = isSearchMode;
        this.defaults = defaults;
    }


}
