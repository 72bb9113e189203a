package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;

/**
 * The home tab of HomeActivity: the discover card stack of FragmentDiscover, opened on the given
 * card type with the given chart; the ring-back tone id goes where the stack takes its query.
 */
public class FragmentHomeTrending extends FragmentDiscover {

	public static FragmentHomeTrending newInstance(int stackItemType, ChartItemDTO chartItem, String ringBackToneId) {
		FragmentHomeTrending fragment = new FragmentHomeTrending();
		Bundle bundle = new Bundle();
		bundle.putInt("key:discover-stack-item-type", stackItemType);
		bundle.putSerializable("key:data-item", chartItem);
		bundle.putString("key:search-query", ringBackToneId);
		fragment.setArguments(bundle);
		return fragment;
	}
}
