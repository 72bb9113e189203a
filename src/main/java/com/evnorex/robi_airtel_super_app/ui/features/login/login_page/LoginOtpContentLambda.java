/*
 * Composable content lambda that calls an OTP screen again with the modifier, phone number and
 * send-OTP response captured when it was built. classId 0 draws LoginOtpScreen, and any other
 * value draws OtpScreen from the add-account flow. Both branches take the stored changed mask, OR
 * 1 into it, normalize it with updateChangedFlags and pass it on with the composer from the first
 * argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.OtpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginOtpContentLambda implements Function2 {
    public final String phoneNumber;

    /**
     * Chooses the screen: 0 for LoginOtpScreen, anything else for OtpScreen.
     */
    public final int classId;

    public final Modifier modifier;

    /**
     * The changed-flags mask captured at construction. It is reused unchanged on every invocation,
     * apart from the bit set below.
     */
    public final int changed;

    public final SendOtpResponse sendOtpResponse;

    public LoginOtpContentLambda(Modifier modifier, String phoneNumber, SendOtpResponse sendOtpResponse, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.phoneNumber = phoneNumber;
        this.sendOtpResponse = sendOtpResponse;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int classId = this.classId;
        // The first argument must be a Composer and the second an Integer. Other types throw
        // ClassCastException before any screen is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj1).intValue();
        switch (classId) {
            case 0: {
                // Sets the lowest bit before normalizing. For example, a stored mask of 6 becomes
                // 7 and is then passed through updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String phoneNumber = this.phoneNumber;
                SendOtpResponse sendOtpResponse = this.sendOtpResponse;
                LoginOtpScreenKt.LoginOtpScreen(modifier, phoneNumber, sendOtpResponse, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String phoneNumber = this.phoneNumber;
                SendOtpResponse sendOtpResponse = this.sendOtpResponse;
                OtpScreenKt.OtpScreen(modifier, phoneNumber, sendOtpResponse, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
