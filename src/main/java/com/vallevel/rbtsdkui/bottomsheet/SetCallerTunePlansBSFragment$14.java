/*
 * Declares an implementation of the single-button info dialog callback that adds no members of its
 * own.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.SingleButtonInfoDialog;

class SetCallerTunePlansBSFragment$14
  implements SingleButtonInfoDialog.ActionCallBack
{}
