/*
 * Implements the purchase-combo callback with no fields and nothing to forward to. onError calls
 * getCode first, so a null error fails at that point. Both methods then end in throw null, which
 * Java raises as a NullPointerException.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$21 implements BaselineCallback<PurchaseComboResponseDTO> {

// this callback has no target, so both paths always throw
@Override
public final void onError(ErrorResponse e)
{
  e.getCode();
  ErrorCode sslError = ErrorCode.SSL_ERROR;
  throw null;
}

@Override
public final void success(PurchaseComboResponseDTO purchaseComboResponseDTO)
{
  throw null;
}
}
