package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Wraps fetchAccessorState. An SSL error calls it again with the original callback, while other
 * errors and string responses pass through unchanged.
 */
class HttpModuleMethodManager$2 implements BaselineCallback<String> {

public final BaselineCallback callback;

public HttpModuleMethodManager$2(BaselineCallback callback)
{
  this.callback = callback;
}

@Override
public final void onError(ErrorResponse e)
{
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.fetchAccessorState(callback);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(String responseData)
{
  callback.success(responseData);
}
}
