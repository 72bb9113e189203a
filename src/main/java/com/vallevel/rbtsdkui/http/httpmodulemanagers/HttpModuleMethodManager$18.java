/*
 * Adapts the caller's callback for purchaseCombo. An SSL_ERROR code calls purchaseCombo again with
 * the stored billing info, purchase parameters and callback. Other errors, or the
 * PurchaseComboResponseDTO result, reach the caller's callback directly. The constructor takes
 * billing info, then parameters, then callback, the same order the repeated call uses.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiBillingInfoDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$18 implements BaselineCallback<PurchaseComboResponseDTO> {

public final ComboApiBillingInfoDto billingInfo;
public final BaselineCallback callback;
public final PurchaseComboRequestParameters purchaseParams;

public HttpModuleMethodManager$18(ComboApiBillingInfoDto billingInfo, PurchaseComboRequestParameters purchaseParams, BaselineCallback callback)
{
  this.callback = callback;
  this.purchaseParams = purchaseParams;
  this.billingInfo = billingInfo;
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
    // The caller's callback, not this wrapper, goes into the repeated call, so this object takes
    // no part in that call's outcome.
    HttpModuleMethodManager.purchaseCombo(billingInfo, purchaseParams, callback);
  }
  else
  {
    callback.onError(e);
  }
}

@Override
public final void success(PurchaseComboResponseDTO responseData)
{
  callback.success(responseData);
}
}
