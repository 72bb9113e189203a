/*
 * Adapts the caller's callback for fetchAppUtility. An SSL_ERROR code calls fetchAppUtility again
 * with the same callback, since that request takes no other input. Other errors, or the
 * AppUtilityDTO result, go to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$16 implements BaselineCallback<AppUtilityDTO> {

public final BaselineCallback callback;

public HttpModuleMethodManager$16(BaselineCallback callback)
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
    HttpModuleMethodManager.fetchAppUtility(callback);
  }
  else
  {
    // callback is used without a null check here and in success.
    callback.onError(e);
  }
}

@Override
public final void success(AppUtilityDTO responseData)
{
  callback.success(responseData);
}
}
