/*
 * No-argument callback that performs one of four navigation or state actions, chosen by variant.
 * It uses two generic fields whose types change with the variant. The four actions are: moving to
 * the main sub-screen or navigating back; running a callback and raising a flag; passing the
 * negated boolean to a callback and lowering a flag; or handing an account model to a callback.
 * The three-argument constructor always builds variant 2, and the four-argument one takes the
 * variant explicitly.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OtpNavigationAction implements Function0 {
    public final int variant;
    public final Object externalSheetStateBehaviour;
    public final boolean bottomSheetCloseOnTouchOutside;
    public final Object positionProvider;

    public OtpNavigationAction(MutableState mutableState, Function1 function1, boolean z) {
        this.variant = 2;
        this.externalSheetStateBehaviour = function1;
        this.bottomSheetCloseOnTouchOutside = z;
        this.positionProvider = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When the boolean is true, the screen state switches to MainScreen. When it is
                // false, the NavHostController is used instead, and a null controller makes this a
                // no-op.
                if (this.bottomSheetCloseOnTouchOutside) {
                    ((MutableState) this.positionProvider).setValue(SubScreen.MainScreen.INSTANCE);
                } else {
                    NavController navController = (NavHostController) this.externalSheetStateBehaviour;
                    if (navController != null) {
                        navController.v();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // A true boolean makes this variant do nothing. Otherwise the callback runs before
                // the flag is set to true.
                if (!this.bottomSheetCloseOnTouchOutside) {
                    ((Function0) this.externalSheetStateBehaviour).invoke();
                    ((MutableState) this.positionProvider).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.externalSheetStateBehaviour).invoke(Boolean.valueOf(!this.bottomSheetCloseOnTouchOutside));
                ((MutableState) this.positionProvider).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // A true boolean skips the call. positionProvider must hold an AccountInfoUiModel
                // for the cast.
                if (!this.bottomSheetCloseOnTouchOutside) {
                    ((Function1) this.externalSheetStateBehaviour).invoke((AccountInfoUiModel) this.positionProvider);
                }
                return Unit.INSTANCE;
        }
    }

    public OtpNavigationAction(Object obj, int i, Object obj2, boolean z) {
        this.variant = i;
        this.bottomSheetCloseOnTouchOutside = z;
        this.externalSheetStateBehaviour = obj;
        this.positionProvider = obj2;
    }
}
