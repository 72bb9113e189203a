/*
 * A two-argument error callback, taking a Throwable and a CommonError.Error, that decides whether
 * to call onRetry. Ids 0, 1 and 2 retry only when the throwable is a retrofit HttpException. Id 3
 * and any other id retry for every throwable. Every branch returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class HttpErrorRetryHandler implements Function2 {
  public final int $$id;

  public final Function0 onRetry;

  public HttpErrorRetryHandler(Function0 onRetry, int $$id) {
    this.$$id = $$id;
    this.onRetry = onRetry;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch($$id) {
      case 0: {
        // Both arguments are cast before the check, so a wrong type fails with ClassCastException.
        // A null throwable passes the cast but fails instanceof, so no retry happens.
        Throwable actionError = (Throwable) p0;
        CommonError.Error error = (CommonError.Error) p1;
        if (actionError instanceof HttpException) {
          onRetry.invoke();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Throwable actionError = (Throwable) p0;
        CommonError.Error error = (CommonError.Error) p1;
        if (actionError instanceof HttpException) {
          onRetry.invoke();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Throwable actionError = (Throwable) p0;
        CommonError.Error error = (CommonError.Error) p1;
        if (actionError instanceof HttpException) {
          onRetry.invoke();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Throwable actionError = (Throwable) p0;
        CommonError.Error error = (CommonError.Error) p1;
        // There is no type check here, so any throwable, such as an IOException, triggers a retry
        // just as an HttpException would.
        onRetry.invoke();
        return Unit.INSTANCE;
      }
      default: {
        Throwable actionError = (Throwable) p0;
        CommonError.Error error = (CommonError.Error) p1;
        onRetry.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
