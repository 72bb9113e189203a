/*
 * Shows one ring back tone as a card with its image, download count and a play button.
 * readArguments takes the tune from "key:data-item", bindContentView looks up the views, and
 * initViews fills them only when a tune was given, hiding the play button. initViews writes to the
 * views bindContentView finds, so it needs that method to have run first.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public class FragmentPreBuyAudioCard extends BaseFragment
{
	public AppCompatImageView cardImage;
	public AppCompatImageView playButton;
	public ViewGroup downloadCountContainer;
	public AppCompatTextView downloadCountView;
	public RingBackToneDTO ringBackToneDto;

	@Override
	public void readArguments(Bundle args)
	{
		if ( args != null )
		{
			ringBackToneDto = (RingBackToneDTO) args.getSerializable( "key:data-item" );
		}
	}

	@Override
	public void initViews(View contentView)
	{
		if ( ringBackToneDto != null )
		{
			AppExtensionsKt.loadImage( cardImage, ringBackToneDto.getPrimaryImage() ,64);
			WidgetUtils.showDownloadCount( downloadCountContainer, downloadCountView, ringBackToneDto.getDisplayDownloadCount() );
			setPlayButtonVisible(false);
		}
	}

	@Override
	public void bindContentView(View contentView)
	{
		cardImage = contentView.findViewById( R.id.cardImage );
		playButton = contentView.findViewById( R.id.playButton );
		downloadCountContainer = contentView.findViewById( R.id.downloadCountContainer );
		downloadCountView = contentView.findViewById( R.id.downloadCountView );
	}

	@Override
	public void initData()
	{

	}

	@Override
	public int getLayoutId()
	{
		return R.layout.card_item_prebuy_audios;
	}

	@Override
	public String getDefaultScreenName()
	{
		return "FragmentPreBuyAudioCard";
	}

	public void setPlayButtonVisible(boolean isVisible)
	{
		// Does nothing before the views are bound or while the fragment is not added, so callers
		// may invoke it at any time.
		if ( playButton != null )
		{
			if(!isAdded())
				return;
			playButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}
}
