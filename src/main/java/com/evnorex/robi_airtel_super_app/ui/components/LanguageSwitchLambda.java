/*
 * Replays one of two composables for a Compose restart scope, picked by the constructor: a single
 * language entry (classId 0) or a price breakdown row (classId 1). Both use the modifier, two long
 * colours and the two masks. label and item change type with classId, and invoke casts them to the
 * types its branch needs.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasPackagePriceBreakDownCardKt;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageSwitchLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Modifier modifier;
    // A String label or a Pair of values, depending on classId.
    public final Serializable label;
    // A SupportedLocals or a TextStyle, depending on classId.
    public final Object item;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;
    public final int defaults;

    /**
     * classId 1: the TextStyle goes into item and the Pair of values into label, for
     * PriceBreakDownRow.
     */
    public LanguageSwitchLambda(Modifier modifier, TextStyle textStyle, long primaryColor, long secondaryColor, Pair values, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.item = textStyle;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.label = values;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The shared fields are loaded before the switch. Each branch then casts item and label to
        // its own types.
        int classId = this.classId;
        Serializable label = this.label;
        long secondaryColor = this.secondaryColor;
        long primaryColor = this.primaryColor;
        Object item = this.item;
        Modifier modifier = this.modifier;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Here item must be a SupportedLocals and label a String, which holds only for
                // objects built by the constructor that sets classId 0. The modifier comes after
                // the colours in this call.
                LanguageSwitchKt.LanguageItem((SupportedLocals) item, (String) label, primaryColor, secondaryColor, modifier, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Every classId other than 0 lands here, so the casts below fit only objects built by
            // the constructor that sets classId 1.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // The modifier comes first and the Pair last here, the reverse of the LanguageItem
                // order.
                VasPackagePriceBreakDownCardKt.PriceBreakDownRow(modifier, (TextStyle) item, primaryColor, secondaryColor, (Pair) label, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * classId 0: the locale goes into item and the name String into label, for LanguageItem.
     */
    public LanguageSwitchLambda(SupportedLocals locale, String name, long primaryColor, long secondaryColor, Modifier modifier, int changed, int defaults) {
        this.classId = 0;
        this.item = locale;
        this.label = name;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
