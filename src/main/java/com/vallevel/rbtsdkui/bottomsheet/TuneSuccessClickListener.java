/*
 * Handles a tap on the tune-success sheet by passing the sheet and its dataItem to the parent
 * sheet's onItemAction. With no parent sheet the tap does nothing, and the parent must implement
 * BottomSheetFragmentListener because it is cast to that type.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;

public final class TuneSuccessClickListener implements View.OnClickListener {
	public final SetTuneSuccessBSFragment fragment;


	public TuneSuccessClickListener(SetTuneSuccessBSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View arg) {
		SetTuneSuccessBSFragment frag = fragment;
		BaseBottomSheetFragment parent = frag.parentSheet;
		if (parent != null) {
			((BottomSheetFragmentListener) parent).onItemAction(frag, frag.dataItem);
		}
	}
}
