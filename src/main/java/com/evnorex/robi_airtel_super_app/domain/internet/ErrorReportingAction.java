/*
 * A no-argument Kotlin function object whose behavior depends on actionType. Types 0 and 1 print
 * the exception's stack trace and log under the "CONNECTION_CHECK_ERROR" tag. Any other value logs
 * the full stack trace text under the "RemoteConfigInitializer" tag. Every branch returns Unit.
 */
package com.evnorex.robi_airtel_super_app.domain.internet;

import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorReportingAction implements Function0 {
    public final int actionType;
    public final Exception exception;

    public ErrorReportingAction(Exception exc, int i) {
        this.actionType = i;
        this.exception = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionType;
        Exception exc = this.exception;
        switch (i) {
            case 0:
                // The exception's details go to standard error through printStackTrace; only Unit
                // and the tag are passed to logMessage.
                exc.printStackTrace();
                Unit unit = Unit.INSTANCE;
                ExtensionsKt.logMessage(unit, "CONNECTION_CHECK_ERROR");
                return unit;
            case 1:
                exc.printStackTrace();
                Unit unit2 = Unit.INSTANCE;
                ExtensionsKt.logMessage(unit2, "CONNECTION_CHECK_ERROR");
                return unit2;
            default:
                // Appends the stack trace as a string to the message, so in this branch the
                // exception's details reach logMessage instead of standard error.
                ExtensionsKt.logMessage("Failed to fetch Remote Config (using defaults).\n" + ExceptionsKt.stackTraceToString(exc), "RemoteConfigInitializer");
                return Unit.INSTANCE;
        }
    }
}
