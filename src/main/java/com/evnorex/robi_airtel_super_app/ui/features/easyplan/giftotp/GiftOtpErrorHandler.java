/*
 * Turns a CommonError.Error into either an on-screen message or a jump to the purchase failure
 * route. invoke ignores its first argument, reads the raw error string from the second, parses it
 * with Gson into an EasyPlanPurchaseFailErrorResponse and takes its ErrorData. The two
 * constructors differ only in parameter order, and that order picks the mode: mode 0 keeps errors
 * of type otp on screen, while mode 1 navigates for any typed error. In both modes the message
 * goes into the shared errorMessage state when the error has no type or no controller is
 * available. When parsing yields no error data, nothing happens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.google.gson.Gson;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseFailErrorResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorData;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used as a two-argument callback; only the second argument, a CommonError.Error or null, is read.
 */
public final class GiftOtpErrorHandler implements Function2 {
    // 0: OTP errors are shown on screen, other typed errors open the failure screen;
    // 1: every typed error opens the failure screen
    public final int mode;
    /**
     * Compose state that receives the error's message text; this class only writes to it and never
     * reads it.
     */
    public final MutableState $errorMessage;
    /**
     * May be null; typed errors that would navigate fall back to showing the message when it is.
     */
    public final NavHostController $navController;

    /**
     * Selects mode 0; this overload takes the state first and the controller second.
     */
    public GiftOtpErrorHandler(MutableState errorMessage, NavHostController navController) {
        mode = 0;
        this.$errorMessage = errorMessage;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A null error leaves rawErrorString null, Gson returns null for a null string, and the
        // handler then returns without touching any state.
        CommonError.Error error = (CommonError.Error) o1;
        switch (mode) {
            case 0:
                {
                    // Stays null until a branch below has handled the error; it is checked
                    // afterwards to decide whether to fall back to showing the message.
                    Unit unit = null;
                    String rawErrorString = error != null ? error.getRawErrorString() : null;
                    Object parsed;
                    try {
                        // The helper object's getType() supplies the Type that Gson parses into;
                        // malformed JSON makes fromJson throw, which is logged and treated the
                        // same as having no response.
                        Type type = new GiftOtpScreenKt$GiftOtpScreen$lambda$12$lambda$11$$inlined$fromJson$1()
                                .getType();
                        parsed = new Gson().fromJson(rawErrorString, type);
                    } catch (Exception e) {
                        ExtensionsKt.logException(e);
                        parsed = null;
                    }
                    EasyPlanPurchaseFailErrorResponse errorResponse = (EasyPlanPurchaseFailErrorResponse) parsed;
                    ErrorData errorData;
                    if (errorResponse != null) {
                        String json = ExtensionsKt.toJsonString(errorResponse);
                        // Writes the parsed response back out as a JSON string to standard output
                        // before its error field is read.
                        System.out.println((Object) json);
                        errorData = errorResponse.getError();
                    } else {
                        errorData = null;
                    }
                    // A response without an error object ends here, with no message and no
                    // navigation.
                    if (errorData != null) {
                        ErrorType type = errorData.getType();
                        MutableState errorMessage = this.$errorMessage;
                        // Mode 0 decides by type: null shows the message, otp shows the message
                        // and marks unit, and any other type navigates when a controller exists.
                        if (type != null) {
                            // Example: type otp with message text M sets errorMessage to M and
                            // marks unit, so the fallback below does not write it a second time.
                            if (type == ErrorType.otp) {
                                errorMessage.setValue(errorData.getMessage());
                                unit = Unit.INSTANCE;
                            } else {
                                // For a non-otp type, v() is called on the controller first and
                                // the failure route is then passed to NavController.u; both steps
                                // are skipped together when the controller is null.
                                NavController navController = this.$navController;
                                if (navController != null) {
                                    navController.v();
                                }
                                if (navController != null) {
                                    // The route carries FALSE plus the error's type, title and
                                    // message; the remaining arguments are passed exactly as
                                    // written.
                                    NavController.u(navController,
                                            new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(Boolean.FALSE,
                                            errorData.getType(), errorData.getTitle(), errorData.getMessage(), null,
                                            null, 48, null),
                                            null, 6);
                                    unit = Unit.INSTANCE;
                                }
                            }
                            // No navigation happened: show the message on screen instead
                            if (unit == null) {
                                errorMessage.setValue(errorData.getMessage());
                            }
                        } else {
                            // With no type, the message is shown and no navigation takes place.
                            errorMessage.setValue(errorData.getMessage());
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Mode 1 repeats the parsing steps of mode 0; only the decision after them differs.
            default:
                {
                    Unit unit = null;
                    String rawErrorString = error != null ? error.getRawErrorString() : null;
                    Object parsed;
                    try {
                        Type type = new GiftOtpScreenKt$GiftOtpScreen$lambda$22$lambda$21$$inlined$fromJson$1()
                                .getType();
                        parsed = new Gson().fromJson(rawErrorString, type);
                    } catch (Exception e) {
                        ExtensionsKt.logException(e);
                        parsed = null;
                    }
                    EasyPlanPurchaseFailErrorResponse errorResponse = (EasyPlanPurchaseFailErrorResponse) parsed;
                    ErrorData errorData;
                    if (errorResponse != null) {
                        String json = ExtensionsKt.toJsonString(errorResponse);
                        System.out.println((Object) json);
                        errorData = errorResponse.getError();
                    } else {
                        errorData = null;
                    }
                    if (errorData != null) {
                        String message;
                        // Any non-null type navigates, otp included; example: type otp with a
                        // controller calls v() and then u with the route, and errorMessage stays
                        // untouched.
                        if (errorData.getType() != null) {
                            NavController navController = this.$navController;
                            if (navController != null) {
                                navController.v();
                            }
                            if (navController != null) {
                                NavController.u(navController,
                                        new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(Boolean.FALSE,
                                        errorData.getType(), errorData.getTitle(), errorData.getMessage(), null, null,
                                        48, null),
                                        null, 6);
                                unit = Unit.INSTANCE;
                            }
                            // No navigation happened: show the message on screen instead
                            if (unit == null) {
                                message = errorData.getMessage();
                                this.$errorMessage.setValue(message);
                            }
                        } else {
                            // An untyped error only updates the message.
                            message = errorData.getMessage();
                            this.$errorMessage.setValue(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects mode 1; the swapped parameter order, controller first, is what tells it apart from
     * the mode 0 constructor.
     */
    public GiftOtpErrorHandler(NavHostController navController, MutableState errorMessage) {
        mode = 1;
        this.$navController = navController;
        this.$errorMessage = errorMessage;
    }
}
