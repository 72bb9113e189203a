/*
 * Shows a short toast with the something-went-wrong string, then calls v() on the nav controller.
 * Both switch branches are identical, so the variant value has no effect on behaviour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator;

import android.content.Context;
import android.widget.Toast;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastAndPopBackAction implements Function0 {
    public final Context context;
    public final NavHostController navController;
    public final int variant;

    public ToastAndPopBackAction(Context context, NavHostController navController, int variant) {
        this.variant = variant;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The message is looked up through the stored context on every invoke, not once
                // when the action is constructed.
                Toast.makeText(this.context, this.context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                this.navController.v();
                return Unit.INSTANCE;
            }
            default: {
                Toast.makeText(this.context, this.context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                this.navController.v();
                return Unit.INSTANCE;
            }
        }
    }
}
