/*
 * One callback object that covers three dropdown-related actions, with target and argument typed
 * as Object and cast per branch. Branch 0 forwards a dropdown item to a one-argument callback.
 * Branch 1 sets a state to false and reapplies the locale of an activity. Any other branch hands
 * the profile's own number to a callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.LocaleSpecificExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutoPayDropdownActions implements Function0 {
    /**
     * Its type depends on branch: a DropdownItem for 0, a MutableState for 1, a ProfileResponse
     * otherwise. A mismatch fails with ClassCastException when invoke runs.
     */
    public final Object argument;
    /**
     * A Function1 for branch 0 and for values other than 1; a possibly null Activity for branch 1.
     */
    public final Object target;
    public final int branch;

    public AutoPayDropdownActions(int branch, Object target, Object argument) {
        this.branch = branch;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Object target = this.target;
        Object argument = this.argument;
        switch (branch) {
            case 0:
                {
                    // Pass the chosen dropdown item on
                    ((Function1) target).invoke((DropdownItem) argument);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Close and reapply the activity's locale
                    ((MutableState) argument).setValue(Boolean.FALSE);
                    Activity activity = (Activity) target;
                    if (activity != null) {
                        LocaleSpecificExtensionsKt.applyLocale(activity);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Use the user's own number, empty when missing
                    String msisdn = ((ProfileResponse) argument).getMsisdn();
                    // Example: a profile whose number is null sends an empty string, so the
                    // callback never receives null from this branch.
                    String number = msisdn == null ? "" : msisdn;
                    ((Function1) target).invoke(number);
                    return Unit.INSTANCE;
                }
        }
    }
}
