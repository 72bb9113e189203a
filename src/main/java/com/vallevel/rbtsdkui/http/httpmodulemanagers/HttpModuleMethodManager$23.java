/*
 * Adapts the caller's callback for profilePurchaseCombo. An SSL_ERROR code calls
 * profilePurchaseCombo again with the same billing info, purchase parameters and callback. Other
 * errors, or the PurchaseComboResponseDTO result, are handed to the caller's callback. Apart from
 * the method it repeats, its fields and flow match the purchaseCombo wrapper.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiBillingInfoDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$23 implements BaselineCallback<PurchaseComboResponseDTO> {

public final ComboApiBillingInfoDto billingInfo;
public final BaselineCallback callback;
public final PurchaseComboRequestParameters purchaseParams;

public HttpModuleMethodManager$23(ComboApiBillingInfoDto billingInfo, PurchaseComboRequestParameters purchaseParams, BaselineCallback callback)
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
    // The caller's callback, not this wrapper, goes into the repeated call, so this object does
    // not see that call's outcome.
    HttpModuleMethodManager.profilePurchaseCombo(billingInfo, purchaseParams, callback);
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
