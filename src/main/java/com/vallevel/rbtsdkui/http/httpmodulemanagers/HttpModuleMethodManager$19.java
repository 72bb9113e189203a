/*
 * Adapts the caller's callback for setPurchaseRbt. When the error code is SSL_ERROR it calls
 * setPurchaseRbt again with the stored purchase parameters and callback. Otherwise it hands the
 * error, or the PurchaseComboResponseDTO on success, to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$19 implements BaselineCallback<PurchaseComboResponseDTO> {

public final BaselineCallback callback;
public final PurchaseComboRequestParameters purchaseParams;

/**
 * Parameters come first and callback second, matching setPurchaseRbt's argument order in the
 * repeated call.
 */
public HttpModuleMethodManager$19(PurchaseComboRequestParameters purchaseParams, BaselineCallback callback)
{
  this.callback = callback;
  this.purchaseParams = purchaseParams;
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
    HttpModuleMethodManager.setPurchaseRbt(purchaseParams, callback);
  }
  else
  {
    // callback must be non-null here.
    callback.onError(e);
  }
}

@Override
public final void success(PurchaseComboResponseDTO responseData)
{
  callback.success(responseData);
}
}
