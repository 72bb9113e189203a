/*
 * Keeps FragmentPreBuyAudio's argument reading, swapping in its own layout and screen name and
 * leaving initData empty.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;

import com.vallevel.rbtsdkui.R;

public class FragmentPreBuyRecommendation extends FragmentPreBuyAudio
{

	@Override
	public void readArguments(Bundle args)
	{
		super.readArguments( args );
		args.getString( "key:intent-caller-source" );
	}

	@Override
	public void initData()
	{

	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_prebuy_reco;
	}

	@Override
	public String getDefaultScreenName()
	{
		return "FragmentPreBuyAudio";
	}

}
