/*
 * Adapts the caller's callback for getPlayRules. An SSL_ERROR code calls getPlayRules again with
 * the same callback. Any other error, or the ListOfSongsResponseDTO result, goes to the caller's
 * callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$24 implements BaselineCallback<ListOfSongsResponseDTO> {

public final BaselineCallback callback;

public HttpModuleMethodManager$24(BaselineCallback callback)
{
  this.callback = callback;
}

@Override
public final void onError(ErrorResponse e)
{
  // A null error throws here before the SSL test, and the test compares with ==.
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.getPlayRules(callback);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(ListOfSongsResponseDTO responseData)
{
  callback.success(responseData);
}
}
