/*
 * Adapts the caller's content-plan callback for getContentForDto. An error coded SSL_ERROR calls
 * getContentForDto again with the same query, ring back tone, callback and flag, and any other
 * error goes to the caller's onError. Ring back tone results and blocked notices are forwarded
 * unchanged, so the caller sees the same three callbacks it would without this wrapper.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.QueryParams;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineContentPlanCallback;

class HttpModuleMethodManager$15 implements BaselineContentPlanCallback<RingBackToneDTO> {

public final BaselineContentPlanCallback callback;
public final boolean flag;
public final QueryParams queryParams;
/**
 * The tone handed back to getContentForDto, stored so the repeated call asks about the same one.
 */
public final RingBackToneDTO ringBackTone;

public HttpModuleMethodManager$15(QueryParams queryParams, RingBackToneDTO ringBackTone, BaselineContentPlanCallback callback, boolean flag)
{
  this.callback = callback;
  this.ringBackTone = ringBackTone;
  this.queryParams = queryParams;
  this.flag = flag;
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
    HttpModuleMethodManager.getContentForDto(queryParams, ringBackTone, callback, flag);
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
