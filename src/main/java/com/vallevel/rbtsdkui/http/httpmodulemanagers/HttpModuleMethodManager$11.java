/*
 * Adapts the caller's callback for a tag search. An SSL_ERROR code calls searchTags again with the
 * same callback and tag list. Other errors, and the list of SearchTagItemDTO results, are handed
 * to the caller's callback unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.search.SearchTagItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;
import java.util.List;

class HttpModuleMethodManager$11 implements BaselineCallback<List<SearchTagItemDTO>> {

public final BaselineCallback callback;
/**
 * Stored by reference, so the repeated search sees whatever the list holds when the SSL error
 * arrives.
 */
public final ArrayList tags;

public HttpModuleMethodManager$11(BaselineCallback callback, ArrayList tags)
{
  this.callback = callback;
  this.tags = tags;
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
    HttpModuleMethodManager.searchTags(callback, tags);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(List<SearchTagItemDTO> responseData)
{
  callback.success(responseData);
}
}
