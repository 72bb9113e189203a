package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Wraps the caller's callback for getAppConfig so that an SSL error calls getAppConfig again with
 * the same callback. Every other error, and every success, passes through unless the callback is
 * null.
 */
class HttpModuleMethodManager$1 implements BaselineCallback<String> {

public final BaselineCallback callback;

public HttpModuleMethodManager$1(BaselineCallback callback)
{
  this.callback = callback;
}

@Override
public final void onError(ErrorResponse e)
{
  // e must not be null, because its code is read before anything else.
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.getAppConfig(callback);
  }
  else if (callback != null)
  {
    callback.onError(e);
  }
}

@Override
public final void success(String responseData)
{
  if (callback != null)
    callback.success(responseData);
}
}
