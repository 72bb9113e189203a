/*
 * Composable lambda object that renders one of three result screens, chosen by screenType when
 * Compose calls invoke with a Composer and an Integer. A value of 0 draws RechargeFailedScreen, 1
 * draws RechargeSuccessScreen, and any other value draws PointHistoryItemUI, each with the same
 * stored code and strings. The seven-argument constructor fixes screenType at 2, so it always
 * leads to PointHistoryItemUI; the eight-argument one lets the caller choose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RechargeSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point.PointHistoryItemUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultScreenComposable implements Function2 {
    public final String message;
    public final int code;
    public final String primaryText;
    public final String secondaryText;
    public final String actionLabel;
    public final String detail;
    public final int composeFlags;
    public final int screenType;

    public ResultScreenComposable(int code, String message, String primaryText, String secondaryText, String actionLabel, String detail, int composeFlags) {
        this.screenType = 2;
        this.code = code;
        this.message = message;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionLabel = actionLabel;
        this.detail = detail;
        this.composeFlags = composeFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer; other types throw ClassCastException in
        // whichever branch runs.
        switch (screenType) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // OR-ing with 1 sets bit 0 of the changed flags, which Compose reads as a forced
                // recomposition. updateChangedFlags then adjusts the result for the restarted
                // call. Example: composeFlags 6 becomes 7 before the update.
                int i = RecomposeScopeImplKt.updateChangedFlags(composeFlags | 1);
                String str = message;
                // The callee's parameter order is code, flags, composer, then the five strings,
                // not the field order.
                RechargeFailedScreenKt.RechargeFailedScreen(code, i, composer, str, primaryText, secondaryText, actionLabel, detail);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(composeFlags | 1);
                String str = message;
                RechargeSuccessScreenKt.RechargeSuccessScreen(code, i, composer, str, primaryText, secondaryText, actionLabel, detail);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(composeFlags | 1);
                PointHistoryItemUIKt.PointHistoryItemUI(code, i, composer, message, primaryText, secondaryText, actionLabel, detail);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor takes message before code, the reverse of the seven-argument constructor,
     * so watch the int and String positions when choosing between them.
     */
    public ResultScreenComposable(String message, int code, String primaryText, String secondaryText, String actionLabel, String detail, int composeFlags, int screenType) {
        this.screenType = screenType;
        this.message = message;
        this.code = code;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionLabel = actionLabel;
        this.detail = detail;
        this.composeFlags = composeFlags;
    }
}
