/*
 * Stores the arguments of one OTP screen call so that screen can be drawn again later. invoke
 * receives a Composer and uses variant to pick one of three screens, passing each the stored
 * modifier and SendOtpResponse. Variant 0 runs the balance-transfer verify screen, 1 the migration
 * screen, and any other value the delete-account page. Both constructors only fill the fields, and
 * the second one fixes variant at 1.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationOtpScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page.DeleteAccountOtpPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceTransferOtpScreenLambda implements Function2 {
    // Selects which OTP screen composable is invoked.
    public final int variant;
    public final Modifier modifier;
    public final SendOtpResponse response;
    /**
     * Change flags taken from the original call; every branch sets the lowest bit before reusing
     * them, so 4 becomes 5.
     */
    public final int changed;

    /**
     * Parameter order is modifier, response, changed, variant: the last argument, i2, becomes
     * variant, not changed.
     */
    public BalanceTransferOtpScreenLambda(Modifier modifier, SendOtpResponse sendOtpResponse, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.response = sendOtpResponse;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Setting the lowest bit requests a forced recomposition; updateChangedFlags then
                // adjusts the flags before they reach the screen.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                SendOtpResponse sendOtpResponse = this.response;
                BalanceTransferVerifyOtpScreenKt.BalanceTransferVerifyOtpScreen(modifier, sendOtpResponse, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                SendOtpResponse sendOtpResponse2 = this.response;
                // The migration screen takes the response before the modifier and gets an extra
                // trailing 0 as its last argument.
                MigrationOtpScreenKt.MigrationOtpScreen(sendOtpResponse2, modifier2, (Composer) obj, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                Modifier modifier3 = this.modifier;
                SendOtpResponse sendOtpResponse3 = this.response;
                DeleteAccountOtpPageKt.DeleteAccountOtpPage(modifier3, sendOtpResponse3, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same fields but takes the response first; objects built this way always reach the
     * migration branch.
     */
    public BalanceTransferOtpScreenLambda(SendOtpResponse sendOtpResponse, Modifier modifier, int i) {
        this.variant = 1;
        this.response = sendOtpResponse;
        this.modifier = modifier;
        this.changed = i;
    }
}
