/*
 * Maps the two arguments of an error callback onto one shared mutable state. The variant chooses
 * what gets stored: a TooManyOtp sub-screen, the error object itself, the error message, a true
 * flag, or a message parsed from a JSON error body. One variant instead dismisses a bottom-sheet
 * handler held in the state. The state's type therefore depends on the variant, and the code that
 * reads it must expect that type.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.MutableState;

import com.google.gson.Gson;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseFailErrorResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorData;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class OtpErrorMapper implements Function2 {
    public final int variant;
    public final MutableState state;

    public OtpErrorMapper(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                // The first argument is cast straight to HttpException. This variant throws unless
                // the throwable passed in is one.
                mutableState.setValue(new SubScreen.TooManyOtp((HttpException) obj, (CommonError.Error) obj2));
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue((CommonError.Error) obj2);
                return Unit.INSTANCE;
            case 2:
                ((BottomSheetStateHandler) mutableState.getValue()).dismissBottomSheet(false);
                return Unit.INSTANCE;
            case 3:
            case 4:
            case 7:
                CommonError.Error error = (CommonError.Error) obj2;
                mutableState.setValue(error != null ? error.getMessage() : null);
                return Unit.INSTANCE;
            case 5:
                Throwable th = (Throwable) obj;
                CommonError.Error error2 = (CommonError.Error) obj2;
                // only a bad request shows the server message
                if (th instanceof HttpException && ((HttpException) th).code() == 400) {
                    String message = error2 != null ? error2.getMessage() : null;
                    // A missing message becomes an empty string, so a 400 always stores a non-null
                    // value. Responses with other codes leave the state as it was.
                    mutableState.setValue(message == null ? "" : message);
                }
                return Unit.INSTANCE;
            case 6:
                CommonError.Error error3 = (CommonError.Error) obj2;
                // Gson returns null for a null raw string. A body that fails to parse is logged
                // and also treated as null.
                String raw = error3 != null ? error3.getRawErrorString() : null;
                Object parsed;
                try {
                    // The anonymous TypeToken subclass captures the target type for Gson.
                    Type type = new TypeToken<EasyPlanPurchaseFailErrorResponse>() {}.getType();
                    parsed = new Gson().fromJson(raw, type);
                } catch (Exception e) {
                    ExtensionsKt.logException(e);
                    parsed = null;
                }
                EasyPlanPurchaseFailErrorResponse response = (EasyPlanPurchaseFailErrorResponse) parsed;
                ErrorData data = null;
                if (response != null) {
                    data = response.getError();
                }
                // The state is written only when parsing yields error data, so an unusable body
                // keeps the previous value. The message that is written can still be null.
                if (data != null) {
                    mutableState.setValue(data.getMessage());
                }
                return Unit.INSTANCE;
            default:
                // Both arguments are ignored, and the state is simply set to true.
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
