/*
 * Adapts the caller's callback for a name tune search, whose result arrives as a ChartItemDTO. An
 * SSL_ERROR code calls searchNameTune again with the same callback and search parameters. Every
 * other error or result goes to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$13 implements BaselineCallback<ChartItemDTO> {

public final BaselineCallback callback;
public final SearchAPIRequestParameters searchParams;

public HttpModuleMethodManager$13(BaselineCallback callback, SearchAPIRequestParameters searchParams)
{
  this.callback = callback;
  this.searchParams = searchParams;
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
    HttpModuleMethodManager.searchNameTune(callback, searchParams);
  }
  else
  {
    // callback has no null check, so the caller must supply one for this branch and for success.
    callback.onError(e);
  }
}

@Override
public final void success(ChartItemDTO responseData)
{
  callback.success(responseData);
}
}
