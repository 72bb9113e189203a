/*
 * Declares a SingleButtonInfoDialog.ActionCallBack implementation that adds no members of its own.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.SingleButtonInfoDialog;

class SetCallerTunePlansBSFragmentForViMovies$16 implements SingleButtonInfoDialog.ActionCallBack {
}
