/*
 * Dismiss and visibility callback for the OTP bottom sheets. Its behaviour works on two mutable
 * states chosen by variant. Most variants reset both states. Variant 1 instead shows the success
 * flag and asks a BottomSheetStateHandler, held in the second state, to dismiss its sheet. The
 * meaning of the second state therefore depends on the variant the caller passes in.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpBottomSheetDismiss implements Function0 {
    public final int variant;
    public final MutableState successBottomSheetVisible;
    public final MutableState valueObject;

    public OtpBottomSheetDismiss(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.successBottomSheetVisible = mutableState;
        this.valueObject = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState3 = this.valueObject;
        MutableState mutableState2 = this.successBottomSheetVisible;
        // Variants 0, 2 and 3 do exactly the same thing, setting both states to null.
        switch (this.variant) {
            case 0:
                mutableState2.setValue(null);
                mutableState3.setValue(null);
                return Unit.INSTANCE;
            case 1:
                StaticProvidableCompositionLocal localHandler = BottomSheetWrapperKt.LocalBottomSheetStateHandler;
                // The first state is set to true before dismissal. The second state must hold a
                // BottomSheetStateHandler here, or the cast on the next line throws. The sheet is
                // dismissed with false.
                mutableState2.setValue(Boolean.TRUE);
                ((BottomSheetStateHandler) mutableState3.getValue()).dismissBottomSheet(false);
                return Unit.INSTANCE;
            case 2:
                mutableState2.setValue(null);
                mutableState3.setValue(null);
                return Unit.INSTANCE;
            case 3:
                mutableState2.setValue(null);
                mutableState3.setValue(null);
                return Unit.INSTANCE;
            default:
                mutableState2.setValue(null);
                // Unlike the null-resetting variants, this one leaves the second state at false
                // rather than null.
                mutableState3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
