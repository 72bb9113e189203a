/*
 * Implements the purchase confirmation dialog's callback interface, with one handler for each of
 * its negative and positive buttons.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;

class SetCallerTunePlansBSFragment$13
  implements PurchaseConfirmDialog.ActionCallBack
{
  @Override
  public final void onNegativeClick()
  {
    throw null;
  }
  
  @Override
  public final void onPositiveClick()
  {
    throw null;
  }
}
