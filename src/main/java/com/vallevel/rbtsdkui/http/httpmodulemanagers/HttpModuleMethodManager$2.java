package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Wraps fetchAccessorState. A first SSL error calls it again once with the original callback, while
 * a further SSL error, other errors and string responses pass through unchanged.
 */
class HttpModuleMethodManager$2 implements BaselineCallback<String> {

public final BaselineCallback callback;

private static final Set<BaselineCallback> RETRIED =
        Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BaselineCallback, Boolean>()));

public HttpModuleMethodManager$2(BaselineCallback callback)
{
  this.callback = callback;
}

@Override
public final void onError(ErrorResponse e)
{
  ErrorCode code = e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  if (code == sslError && RETRIED.add(callback))
  {
    // a first SSL failure sends the request again
    e.getDescription();
    HttpModuleMethodManager.fetchAccessorState(callback);
  }
  else
  {
    RETRIED.remove(callback);
    callback.onError(e);
  }
}

@Override
public final void success(String responseData)
{
  RETRIED.remove(callback);
  callback.success(responseData);
}
}
