package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;

/** The store page callback: hands the page or the error to the presenter. */
class FragmentHomeStoreModel$2 implements AppBaselineCallback<ChartItemDTO> {

	public final FragmentHomeStorePresenter presenter;

	public FragmentHomeStoreModel$2(FragmentHomeStorePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void success(ChartItemDTO page) {
		presenter.onPageLoaded(page);
	}

	@Override
	public void failure(String message) {
		presenter.onPageFailed(message);
	}
}
