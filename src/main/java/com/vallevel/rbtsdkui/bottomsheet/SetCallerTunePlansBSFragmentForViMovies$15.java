/*
 * Implements the purchase confirmation callback with positive and negative handlers, and both
 * handlers throw rather than return.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;

class SetCallerTunePlansBSFragmentForViMovies$15 implements PurchaseConfirmDialog.ActionCallBack {
   @Override
   public final void onPositiveClick() {
      throw null;
   }

   @Override
   public final void onNegativeClick() {
      throw null;
   }
}
