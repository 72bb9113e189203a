/*
 * An error callback that takes a Throwable and a CommonError.Error. It casts both at the start,
 * though neither case reads the error. Kind 0 treats target as an AccountDetailsViewModel, and
 * only for a retrofit HttpException it passes a hideShimmers block, together with the view model's
 * scope, to BuildersKt.c. Any other kind treats target as a MutableState and sets it to true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import retrofit2.HttpException;

public final class AccountDetailsErrorHandler implements Function2 {
    public final int kind;
    public final Object target;

    public AccountDetailsErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object throwableObject, Object errorObject) {
        int currentKind = this.kind;
        Throwable throwable = (Throwable) throwableObject;
        CommonError.Error error = (CommonError.Error) errorObject;
        Object target = this.target;
        switch (currentKind) {
            case 0:
                // Any other throwable type leaves the view model untouched, and the callback still
                // returns Unit.
                if (throwable instanceof HttpException) {
                    AccountDetailsViewModel accountDetailsViewModel = (AccountDetailsViewModel) target;
                    BuildersKt.c(ViewModelKt.getViewModelScope(accountDetailsViewModel), null, null, new AccountDetailsViewModel$hideShimmers$1(accountDetailsViewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
