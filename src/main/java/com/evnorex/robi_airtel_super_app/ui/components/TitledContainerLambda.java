/*
 * Stores the arguments of a titled-container call or a bill-details text call so that invoke can
 * run it again with a new Composer. The first constructor takes caseIndex from its caller and
 * stores content as a ComposableLambdaImpl, which is what cases 0 and 1 cast it to. The second
 * constructor fixes the index at 2 and keeps a TextStyle in the content slot. Every branch sets
 * bit 0 of the saved changed mask, normalizes it with updateChangedFlags and forwards defaultFlags
 * untouched.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.BillDetailsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Three restart paths picked by caseIndex. 0 calls TitledContainer with a String title, 1 calls
 * the TitledContainer overload with a Function3 slot, and any other value calls BillDetailsText.
 * title and content change type with the case.
 */
public final class TitledContainerLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final float width;
    /**
     * A long, passed third to TitledContainer and fourth to BillDetailsText.
     */
    public final long value;
    /**
     * A String in cases 0 and 2 and a Function3 in case 1; invoke casts it, so its runtime type
     * must match the case.
     */
    public final Object title;
    /**
     * A ComposableLambdaImpl for cases 0 and 1, and a TextStyle for the BillDetailsText case.
     */
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * caseIndex comes last here. Any value other than 0 or 1 would send invoke to the
     * BillDetailsText branch, which expects content to be a TextStyle.
     */
    public TitledContainerLambda(Modifier modifier, float width, long value, Object title, ComposableLambdaImpl content, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.width = width;
        this.value = value;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Parameter order follows BillDetailsText, with title first and modifier third, and the
     * TextStyle is kept in the content slot.
     */
    public TitledContainerLambda(String title, float width, Modifier modifier, long value, TextStyle textStyle, int changedFlags, int defaultFlags) {
        this.caseIndex = 2;
        this.title = title;
        this.width = width;
        this.modifier = modifier;
        this.value = value;
        this.content = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                // The changed argument is only cast to Number; a saved mask of 4 becomes 5 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                int defaultFlags = this.defaultFlags;
                TitledContainerKt.TitledContainer(modifier, this.width, this.value, (String)this.title, content, composer, changed, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                int defaultFlags = this.defaultFlags;
                TitledContainerKt.TitledContainer(modifier, this.width, this.value, (Function3)this.title, content, composer, changed, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextStyle textStyle = (TextStyle) this.content;
                int defaultFlags = this.defaultFlags;
                // Here title comes first and modifier third, unlike the TitledContainer branches.
                BillDetailsBottomSheetKt.BillDetailsText((String)this.title, this.width, this.modifier, this.value, textStyle, composer, changed, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
