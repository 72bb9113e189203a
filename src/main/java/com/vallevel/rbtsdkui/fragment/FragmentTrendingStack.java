/*
 * Shows one ringback tone as a card with a subtype label, artist, track, album art, download count
 * and a play button. The tone comes from the arguments, while itemClickListener, position and
 * playbackState are public fields this class never assigns, so whoever creates the fragment sets
 * them. Taps on the play button and on the action text both forward to itemClickListener with the
 * tone and position, passing the tapped view so the receiver can tell the two apart.
 * updatePlaybackUi can be called at any time to redraw the play state. It does nothing until
 * playbackState is set and the fragment is added.
 */
package com.vallevel.rbtsdkui.fragment;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.musicplayback.models.MusicPlaybackStateModel;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public class FragmentTrendingStack extends BaseFragment {

	public OnItemClickListener itemClickListener;
	public RingBackToneDTO ringBackTone;
	public int position;
	public MusicPlaybackStateModel playbackState;
	public AppCompatImageView albumArt;
	public AppCompatTextView artistText, trackText, actionText, subtypeText;
	public AppCompatImageButton playButton;
	public ContentLoadingProgressBar loadingBar;
	public ContentLoadingProgressBar downloadProgressBar;
	public ViewGroup downloadCountContainer;
	public AppCompatTextView downloadCountText;

	public FragmentTrendingStack() {
	}

	@Override
	public final void readArguments(Bundle arguments) {
		if (arguments != null) {
			// ringBackTone is read without a fallback, and initViews dereferences it.
			ringBackTone = (RingBackToneDTO) arguments.getSerializable("key:data-item");
		}
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentTrendingStack.class.getSimpleName();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.rbt_fragment_trending_stack;
	}

	@Override
	public final void bindContentView(View baseView) {
		albumArt = baseView.findViewById(R.id.album_art);
		subtypeText = baseView.findViewById(R.id.tv_subtype);
		playButton = baseView.findViewById(R.id.play_button);
		loadingBar = baseView.findViewById(R.id.loading_bar);
		downloadProgressBar = baseView.findViewById(R.id.download_progress_bar);
		artistText = baseView.findViewById(R.id.artist_name);
		trackText = baseView.findViewById(R.id.track_name);
		actionText = baseView.findViewById(R.id.text_action);
		downloadCountContainer = baseView.findViewById(R.id.download_count_container);
		downloadCountText = baseView.findViewById(R.id.download_count);

		playButton.setOnClickListener(clickListener);
		actionText.setOnClickListener(clickListener);
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initViews(View view) {
		// Azan tones get the azan label; any other subtype, including a missing one, gets the
		// caller-tune label.
		if (ringBackTone.getSubType() == APIRequestParameters.EModeSubType.RINGBACK_AZAN) {
			subtypeText.setText(R.string.rbtsdkui_azan);
		} else {
			subtypeText.setText(R.string.rbtsdkui_caller_tune);
		}
		artistText.setText(ringBackTone.getPrimaryArtistName());
		trackText.setText(ringBackTone.getTrackName());

		// Called here so that a playback state set before the views existed is applied once they
		// are bound.
		updatePlaybackUi();
		AppExtensionsKt.loadImage(albumArt, ringBackTone.getPrimaryImage(), 144);

		// SRC_IN tints the progress drawable with the download colour and keeps its shape.
		downloadProgressBar.getProgressDrawable().setColorFilter((requireContext().getColor(R.color.rbtsdkui_download_progress)), PorterDuff.Mode.SRC_IN);
		WidgetUtils.showDownloadCount(downloadCountContainer, downloadCountText, ringBackTone.getDisplayDownloadCount());
	}

	public final void updatePlaybackUi() {
		if (playbackState == null || !isAdded()) {
			return;
		}
		// While loading, the spinner replaces the play button and the progress bar is hidden and
		// reset to 0.
		if (playbackState.loading) {
			playButton.setVisibility(View.INVISIBLE);
			loadingBar.setVisibility(View.VISIBLE);
			downloadProgressBar.setVisibility(View.INVISIBLE);
			downloadProgressBar.setProgress(0);
		} else {
			playButton.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.INVISIBLE);
			// The icon shows pause while playing and play otherwise.
			playButton.setImageResource(playbackState.isPlaying ? R.drawable.ic_pause_fill : R.drawable.ic_play_filled);
			// Progress is shown only when it is above 0. The animated setProgress overload exists
			// only from API 24 (N), so older devices set the value without animation.
			if (playbackState.progress > 0) {
				downloadProgressBar.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					downloadProgressBar.setProgress(playbackState.progress, true);
				} else {
					downloadProgressBar.setProgress(playbackState.progress);
				}
			} else {
				downloadProgressBar.setVisibility(View.INVISIBLE);
				downloadProgressBar.setProgress(0);
			}
		}
	}

	public final View.OnClickListener clickListener = v -> {
		// With no listener set, taps are ignored.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(v, ringBackTone, position);
		}
	};

}
