/*
 * Adapts the caller's callback for getPurchasedRbts. An SSL_ERROR code calls getPurchasedRbts
 * again with the same ListOfPurchasedRBTParams and callback. Other errors, and the
 * ListOfPurchasedSongsResponseDTO result, reach the caller's callback unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.ListOfPurchasedRBTParams;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$25 implements BaselineCallback<ListOfPurchasedSongsResponseDTO> {

public final BaselineCallback callback;
/**
 * Stored by reference and passed back on the repeated call, so that call sees the params object as
 * it stands when the SSL error arrives.
 */
public final ListOfPurchasedRBTParams params;

public HttpModuleMethodManager$25(ListOfPurchasedRBTParams params, BaselineCallback callback)
{
  this.callback = callback;
  this.params = params;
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
    HttpModuleMethodManager.getPurchasedRbts(params, callback);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(ListOfPurchasedSongsResponseDTO responseData)
{
  callback.success(responseData);
}
}
