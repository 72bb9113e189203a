/*
 * Adapts the caller's callback for the manual profile chart request. An error whose code is
 * SSL_ERROR calls getManualProfileChart again with the same callback and chart parameters. Any
 * other error, or a ChartItemDTO result, goes straight to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$10 implements BaselineCallback<ChartItemDTO> {

public final BaselineCallback callback;
/**
 * Kept only so the repeated request uses the same chart query.
 */
public final ChartQueryParameters chartParams;

public HttpModuleMethodManager$10(BaselineCallback callback, ChartQueryParameters chartParams)
{
  this.callback = callback;
  this.chartParams = chartParams;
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
    HttpModuleMethodManager.getManualProfileChart(callback, chartParams);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(ChartItemDTO responseData)
{
  callback.success(responseData);
}
}
