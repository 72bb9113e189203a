/*
 * Adapts the caller's callback for utilityNetworkRequest. An SSL_ERROR code repeats
 * utilityNetworkRequest with the same callback and request string. Any other error, or the
 * AppUtilityDTO result, is passed to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$17 implements BaselineCallback<AppUtilityDTO> {

public final BaselineCallback callback;
/**
 * Passed unchanged to the repeated utilityNetworkRequest call.
 */
public final String requestData;

public HttpModuleMethodManager$17(BaselineCallback callback, String requestData)
{
  this.callback = callback;
  this.requestData = requestData;
}

@Override
public final void onError(ErrorResponse e)
{
  // A null error throws on getCode before the SSL test.
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.utilityNetworkRequest(callback, requestData);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(AppUtilityDTO responseData)
{
  callback.success(responseData);
}
}
