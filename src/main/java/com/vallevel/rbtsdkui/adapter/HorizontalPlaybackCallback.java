/*
 * Preview playback events drive the play state of one row of HorizontalMusicAdapter. Loading shows
 * the row's spinner in place of its icon. A progress report below 10 puts the row into the playing
 * state with a pause icon. Completion, error and stop all reset the row. On every progress report,
 * when the adapter's player has a retry count in retry range, the tone at the adapter's playing
 * position is recorded as a recent recommendation with the adapter's source type.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.util.AppUtils;

class HorizontalPlaybackCallback implements BaselineMusicPlayer.MusicPreviewListener {
    public final HorizontalMusicAdapter.ViewHolder viewHolder;

    public HorizontalPlaybackCallback(HorizontalMusicAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onPreviewLoading() {
        this.viewHolder.playerStatus = AppConstant.PlayerStatus.loading;
        this.viewHolder.loadingBar.setVisibility(View.VISIBLE);
        this.viewHolder.playIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onPreviewCompleted() {
        this.viewHolder.resetPlayerState();
    }

    @Override
    public final void onPreviewProgress(int mediaPlayer) {
        // The parameter holds the reported progress. Only reports below 10 switch the row to
        // playing, so later reports leave the row as it is.
        if (mediaPlayer < 10) {
            this.viewHolder.playerStatus = AppConstant.PlayerStatus.playing;
            this.viewHolder.loadingBar.setVisibility(View.GONE);
            this.viewHolder.playIcon.setVisibility(View.VISIBLE);
            this.viewHolder.playIcon.setImageResource(R.drawable.ic_mp_pause);
        }

        // This check runs on every progress report, whatever the value checked above.
        BaselineMusicPlayer musicPlayer = this.viewHolder.getOuterAdapter().musicPlayer;
        if (musicPlayer != null && AppUtils.isInRetryRange(musicPlayer.getRetryCount())) {
            // The item at the adapter's playing position is taken to be a RingBackToneDTO. A null
            // item records nothing.
            RingBackToneDTO rbt = (RingBackToneDTO) this.viewHolder.getOuterAdapter().items.get(this.viewHolder.getOuterAdapter().playingPosition);
            if (rbt != null) {
                AppManager.getInstance().getConnector().recordRecentRecommendation(rbt, this.viewHolder.getOuterAdapter().sourceType, rbt.getId());
            }
        }
    }

    @Override
    public final void onPreviewError() {
        this.viewHolder.resetPlayerState();
    }

    @Override
    public final void onPreviewStopped() {
        this.viewHolder.resetPlayerState();
    }
}
