/*
 * Adapts the caller's content-plan callback for getContentForPlan. An SSL_ERROR code calls
 * getContentForPlan again with the query, callback, plan name and both flags, while other errors
 * go to the caller's onError. A ring back tone result and a blocked notice are forwarded to the
 * caller's onRingBackTone and blocked as they arrive, so only the error path differs from the
 * wrapped callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.QueryParams;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineContentPlanCallback;

class HttpModuleMethodManager$14 implements BaselineContentPlanCallback<RingBackToneDTO> {

public final BaselineContentPlanCallback callback;
public final boolean firstFlag;
public final String planName;
public final QueryParams queryParams;
public final boolean secondFlag;

public HttpModuleMethodManager$14(QueryParams queryParams, BaselineContentPlanCallback callback, String planName, boolean firstFlag, boolean secondFlag)
{
  this.callback = callback;
  this.planName = planName;
  this.queryParams = queryParams;
  this.firstFlag = firstFlag;
  this.secondFlag = secondFlag;
}

@Override
public final void onError(ErrorResponse e)
{
  if (e != null)
  {
    e.getGeneralNetworkError();
  }
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    // Arguments follow the constructor's order, so firstFlag and secondFlag keep their positions
    // on the repeated call.
    HttpModuleMethodManager.getContentForPlan(queryParams, callback, planName, firstFlag, secondFlag);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void onRingBackTone(RingBackToneDTO ringBackToneDTO)
{
  callback.onRingBackTone(ringBackToneDTO);
}

@Override
public final void blocked(String s)
{
  callback.blocked(s);
}
}
