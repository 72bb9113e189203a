/*
 * Adapts the caller's callback for a category search. When the error code is SSL_ERROR it calls
 * searchCategory again with the stored callback and SearchAPIRequestParameters. Otherwise it
 * passes the error, or the CategorySearchResultDTO on success, to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$12 implements BaselineCallback<CategorySearchResultDTO> {

public final BaselineCallback callback;
public final SearchAPIRequestParameters searchParams;

public HttpModuleMethodManager$12(BaselineCallback callback, SearchAPIRequestParameters searchParams)
{
  this.callback = callback;
  this.searchParams = searchParams;
}

@Override
public final void onError(ErrorResponse e)
{
  // getCode is called before any check, so a null error throws here; the SSL test compares
  // references with ==.
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError)
  {
    // an SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.searchCategory(callback, searchParams);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(CategorySearchResultDTO responseData)
{
  callback.success(responseData);
}
}
