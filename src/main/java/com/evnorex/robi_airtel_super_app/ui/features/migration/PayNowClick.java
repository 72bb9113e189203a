/*
 * Restart callback that re-invokes one of two composables with a stored Boolean and String.
 * caseIndex 0 redraws MigrationRechargeCompleteScreen and any other index redraws
 * SimInfoStatusRow; each receives the recomputed changed flags first, then the Composer, then the
 * flag and the text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimInfoItemUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PayNowClick implements Function2 {
    public final Boolean flag;
    public final String text;
    /**
     * Changed mask from the original call; bit 0 is ORed in at each restart before
     * updateChangedFlags is applied.
     */
    public final int changedFlags;
    public final int caseIndex;
    /**
     * The Boolean-first argument order selects caseIndex 0; the two overloads differ only in the
     * order of their first two parameters.
     */
    public PayNowClick(Boolean flag, String text, int changedFlags) {
        this.caseIndex = 0;
        this.flag = flag;
        this.text = text;
        this.changedFlags = changedFlags;
    }
    /**
     * The String-first order selects caseIndex 1, which the switch handles in its default branch.
     */
    public PayNowClick(String text, Boolean flag, int changedFlags) {
        this.caseIndex = 1;
        this.text = text;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }



    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object i1) {
        // Both arguments are cast before the switch, so a wrong argument type throws whichever
        // case is chosen; the Integer's value is not used.
        Composer composer = (Composer) composerObj;
        ((Integer) i1).intValue();
        switch (caseIndex) {
            case 0 ->  {
                MigrationRechargeCompleteScreenKt.MigrationRechargeCompleteScreen(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        composer,
                        (Boolean)flag,
                        (String)text);
                return Unit.INSTANCE;
            }

            default -> {
                SimInfoItemUIKt.SimInfoStatusRow(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        composer,
                        (Boolean)flag,
                        (String)text);
                return Unit.INSTANCE;
            }
        }

    }
}
