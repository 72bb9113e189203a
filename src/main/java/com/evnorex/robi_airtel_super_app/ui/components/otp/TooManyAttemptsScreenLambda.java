/*
 * Replays a too-many-attempts composable call when Compose restarts its recompose scope. Each
 * instance captures a modifier, an error, a retry callback and a changed mask. invoke receives the
 * Composer and rebuilds the mask from the stored value, then calls one of two screen functions
 * with the captured values. The two constructors take the same four values in different orders,
 * and each one fixes its own classId, so the constructor a caller chooses decides which screen is
 * rendered.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.TooManyAttemptsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TooManyAttemptsScreenLambda implements Function2 {
    // Selects the composable to restart: 0 = reusable screen, otherwise the login screen variant
    public final int classId;
    public final Modifier $modifier;
    public final CommonError.Error $error;
    public final Function0 $onRetry;
    public final int changed;

    /**
     * Sets classId to 1, so invoke takes the default branch and calls
     * TooManyAttemptsKt.TooManyAttempts.
     */
    public TooManyAttemptsScreenLambda(Modifier modifier, CommonError.Error error, Function0 onRetry, int changed) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$error = error;
        this.$onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.classId) {
            case 0: {
                // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // adjusts the per-parameter bits. For example, a stored 0 becomes 1 before
                // adjustment.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.$modifier;
                Function0 onRetry = this.$onRetry;
                ReusableTooManyAttemptsScreenKt.TooManyAttemptsContent(changedFlags, composer, modifier, this.$error, onRetry);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommonError.Error error = this.$error;
                Function0 onRetry = this.$onRetry;
                TooManyAttemptsKt.TooManyAttempts(changedFlags, composer, this.$modifier, error, onRetry);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the error before the Modifier and sets classId to 0, which routes invoke to
     * ReusableTooManyAttemptsScreenKt.TooManyAttemptsContent.
     */
    public TooManyAttemptsScreenLambda(CommonError.Error error, Modifier modifier, Function0 onRetry, int changed) {
        this.classId = 0;
        this.$error = error;
        this.$modifier = modifier;
        this.$onRetry = onRetry;
        this.changed = changed;
    }
}
