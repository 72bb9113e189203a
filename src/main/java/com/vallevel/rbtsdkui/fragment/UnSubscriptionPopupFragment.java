/*
 * Single-button popup that tells the user they have been unsubscribed. Pressing OK removes the
 * fragment through a transaction on its own fragment manager and, when a callback is set, makes
 * the host's popupContainer background transparent. The callback is cast to
 * ProfileUnsubscribeCallback to reach that container, so any other ActionCallBack implementation
 * fails at the cast.
 */
package com.vallevel.rbtsdkui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;

public class UnSubscriptionPopupFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Typed as the empty ActionCallBack interface, but onClick requires a
	 * ProfileUnsubscribeCallback here.
	 */
	public ActionCallBack callback;
	public TextView messageText;

	@Override
	public final void readArguments(Bundle arguments) {

	}

	@Override
	public final String getDefaultScreenName() {
		// Returns no screen name.
		return null;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.rbt_dialog_single_button_info;
	}

	@Override
	public final void bindContentView(View baseView) {
		Button close = baseView
				.findViewById(R.id.btn_ok_dialog);
		close.setOnClickListener(this);
		messageText = baseView
				.findViewById(R.id.txt_msg);
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initViews(View baseView) {
		messageText.setText(getString(R.string.rbtsdkui_unsubscribed));
	}

	public interface ActionCallBack {
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_ok_dialog) {
			FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
			fragmentTransaction.remove(this);
			// commitAllowingStateLoss lets the removal go through even after state has been saved,
			// where commit would throw.
			fragmentTransaction.commitAllowingStateLoss();
			if (callback != null) {
				((ProfileUnsubscribeCallback) callback).outer.fragment.popupContainer.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}
}
