/*
 * Shows one ringback-tone card inside a caller-supplied container and runs its tap-to-preview
 * playback. The constructor builds the slider tag and inflates a layout chosen by showcase type.
 * It pairs that layout with a holder that finds the views. bindShowcase then pushes a tone into
 * that holder. Tapping a set-tunes card starts or stops the shared music player and names the
 * holder as the player's callback, so player events switch the play, pause and progress views. The
 * static isPreviewing and startedListener fields are shared by every instance, so whichever
 * instance stops playback notifies the listener that heard the start.
 */
package com.vallevel.rbtsdkui.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.AppUtils;

public class ShowCaseBuilderManager {

    public String sliderTag;
    public int showcaseType;

    public FragmentActivity activity;
    public ViewGroup container;

    public ShowcaseHolder holder;
    public View showcaseView;

    /**
     * Static, so it is one flag for all instances: it is set when a start is reported to
     * previewListener and cleared when the matching stop is reported.
     */
    public static boolean isPreviewing = false;
    // The external listener that heard the current start, so its stop goes to the same listener.
    private static IRBTPreviewListener startedListener;
    /**
     * Public field assigned by the caller after construction; it is read at tap time, so a
     * listener set after binding still hears the next start.
     */
    public IRBTPreviewListener previewListener;

    public BaselineMusicPlayer musicPlayer;

    /**
     * Caches the singleton on first use, so every holder, click listener and stopPreview call in
     * one instance drives the same player.
     */
    public final BaselineMusicPlayer getMusicPlayer() {
        if (musicPlayer == null) {
            musicPlayer = BaselineMusicPlayer.getInstance();
        }
        return musicPlayer;
    }

    public ShowCaseBuilderManager(String tagPrefix, int showcaseType, FragmentActivity activity, ViewGroup container) {
        // For example, "home" gives "home slider", while null or "" gives just "slider".
        this.sliderTag = (!TextUtils.isEmpty(tagPrefix) ? tagPrefix + " " : "") + "slider";
        this.showcaseType = showcaseType;
        this.activity = activity;
        this.container = container;
        this.inflateShowcase();
    }

    /**
     * Leaves activity and container null, so inflateShowcase returns early and bindShowcase does
     * nothing until those fields are set and inflateShowcase is called.
     */
    public ShowCaseBuilderManager() {
    }

    public final void inflateShowcase() {
        if (activity == null
                || container == null) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // Types 1, 2, 3 and 5 share the single-tone layout, and type 4 uses the shuffle layout.
        // Any other value inflates nothing, so showcaseView and holder stay null and later binding
        // is skipped.
        switch (showcaseType) {
            case 1:
            case 2: // set tunes
            case 3:
                showcaseView = layoutInflater.inflate(R.layout.vi_view_preview_single_showcase, null);
                holder = new SetTunesShowcaseHolder();
                break;
            case 4: // set shuffle
                showcaseView = layoutInflater.inflate(R.layout.vi_view_preview_set_shuffle_showcase, null);
                holder = new SetShuffleShowcaseHolder();
                break;

            case 5:
                showcaseView = layoutInflater.inflate(R.layout.vi_view_preview_single_showcase, null);
                holder = new SetTunesShowcaseHolder();
                break;

            default:
                break;
        }

        // holder is assigned together with showcaseView in every case above, so it is non-null
        // here. Adding the view before binding lets the container supply its layout params,
        // because the view was inflated without a parent.
        if (showcaseView != null) {
            container.addView(showcaseView);
            holder.bindViews(showcaseView);
        }
    }

    public final void bindShowcase(boolean allowPreview, RingBackToneDTO ringBackToneDTO) {
        if (showcaseView != null
                && holder != null
                && ringBackToneDTO != null) {
            holder.bindData(allowPreview, ringBackToneDTO);
        }
    }

    /**
     * Inner, not static, so subclasses read the outer activity, showcaseType and sliderTag.
     * bindViews must run before bindData, which writes into the views it finds.
     */
    public abstract class ShowcaseHolder {
        public abstract void bindViews(View view);

        public abstract void bindData(boolean allowPreview, RingBackToneDTO ringBackToneDTO);
    }

    /**
     * Also serves as the player's preview listener once its card is tapped, so playback events
     * come back here to redraw the button.
     */
    public class SetTunesShowcaseHolder extends ShowcaseHolder
            implements BaselineMusicPlayer.MusicPreviewListener {

        public CardView card;
        public AppCompatImageView image;
        public AppCompatTextView titleText, artistText;
        public FrameLayout previewContainer;
        public AppCompatImageButton playButton;
        public ContentLoadingProgressBar progressBar;
        public ViewGroup downloadContainer;
        public AppCompatTextView downloadCountText;

        public Drawable playIcon, pauseIcon;
        public RingBackToneDTO tone;

        @Override
        public final void bindViews(View view) {
            if (view == null) return;
            this.card = view.findViewById(R.id.vi_card_showcase);
            this.image = view.findViewById(R.id.vi_showcase_image);
            this.artistText = view.findViewById(R.id.vi_showcase_artist);
            this.titleText = view.findViewById(R.id.vi_showcase_title);
            this.previewContainer = view.findViewById(R.id.vi_preview_container);
            this.playButton = view.findViewById(R.id.vi_play_btn);

            // With the movies-flow preference on, the button image and title colour are replaced
            // at view lookup, before any data is bound.
            if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
                this.playButton.setImageResource(R.drawable.vi_play_icon);
                this.titleText.setTextColor(activity.getResources().getColor(R.color.vi_star_cast_pink));
            }

            this.progressBar = view.findViewById(R.id.vi_progress_bar);
            this.downloadContainer = view.findViewById(R.id.vi_download_count_container);
            this.downloadCountText = view.findViewById(R.id.vi_download_count_text);
        }

        @Override
        public final void bindData(boolean allowPreview, RingBackToneDTO ringBackToneDTO) {
            if (ringBackToneDTO == null) return;
            // Kept so onPreviewPlaying can report the same tone later.
            this.tone = ringBackToneDTO;

            AppExtensionsKt.loadImage(image, ringBackToneDTO.getPrimaryImage(), 64);
            // Type 2 hides the artist and shows the name, falling back to the track name when the
            // name is empty. Every other type shows artist and track name.
            if (showcaseType == 2) {
                // SET TUNE so hide the artist
                artistText.setVisibility(View.GONE);
                titleText.setText(!TextUtils.isEmpty(ringBackToneDTO.getName()) ? ringBackToneDTO.getName() : ringBackToneDTO.getTrackName());
            } else {
                artistText.setVisibility(View.VISIBLE);
                artistText.setText(ringBackToneDTO.getPrimaryArtistName());
                titleText.setText(ringBackToneDTO.getTrackName());
            }

            // Preview is offered only when allowed and a stream URL exists. Otherwise the click
            // listener is cleared, so a rebound card keeps no listener from an earlier tone.
            if (allowPreview
                    && !TextUtils.isEmpty(ringBackToneDTO.getPreviewStreamUrl())) {
                previewContainer.setVisibility(View.VISIBLE);

                if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
                    previewContainer.setBackground(activity.getResources().getDrawable(R.drawable.vi_play_btn_bg));
                    playIcon = com.vallevel.rbtsdkui.util.WidgetUtils.getDrawable2(R.drawable.vi_play_icon, activity);
                    pauseIcon = com.vallevel.rbtsdkui.util.WidgetUtils.getDrawable2(R.drawable.vi_pause_icon, activity);
                } else {

                    playIcon = com.vallevel.rbtsdkui.util.WidgetUtils.getDrawable2(R.drawable.vi_rbt_play_icon, activity);
                    pauseIcon = com.vallevel.rbtsdkui.util.WidgetUtils.getDrawable2(R.drawable.vi_rbt_pause_icon, activity);
                }

                card.setOnClickListener(new PreviewClickListener(this, ringBackToneDTO));
            } else {
                previewContainer.setVisibility(View.GONE);
                card.setOnClickListener(null);
            }

            // Download counts are shown only outside the movies flow; in that flow the count views
            // are left as they were.
            if (!SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
                com.vallevel.rbtsdkui.util.WidgetUtils.showDownloadCount(downloadContainer, downloadCountText, ringBackToneDTO.getDisplayDownloadCount());
            }

        }

        /**
         * Three states: playing shows the pause icon, loading hides the button behind the progress
         * bar, and anything else shows the play icon. INVISIBLE rather than GONE keeps the slot's
         * size, so the card does not reflow.
         */
        public final void updatePlayState(boolean isPlaying, boolean isLoading) {
            if (playButton != null
                    && progressBar != null) {
                if (isPlaying) {
                    // is playing
                    playButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    playButton.setImageDrawable(pauseIcon);
                } else {
                    if (isLoading) {
                        // is playing but loading/buffering
                        playButton.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        // playing is stopped
                        playButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        playButton.setImageDrawable(playIcon);
                    }
                }
            }
        }

        // region listeners
        @Override
        public final void onPreviewPlaying(int position) {
            updatePlayState(true, false);

            // for showcase type 1, report the played tone to the connector
            if (tone != null
                    && showcaseType == 1
                    && AppUtils.isInRetryRange(getMusicPlayer().getCurrentPosition())) {
                AppManager.getInstance().getConnector().recordRecentRecommendation(tone, sliderTag, tone.getId());
            }
        }

        @Override
        public final void onPreviewError() {
            updatePlayState(false, false);
        }

        @Override
        public final void onPreviewBuffering() {
            updatePlayState(false, true);
        }

        @Override
        public final void onPreviewCompleted() {
            updatePlayState(false, false);
            if (startedListener != null
                    && isPreviewing) {
                startedListener.onPreviewStopped();
                isPreviewing = false;
                startedListener = null;
            }
        }

        @Override
        public final void onPreviewStopped() {
            updatePlayState(false, false);
        }
        // endregion
    }

    /**
     * Has no preview controls, so allowPreview is ignored.
     */
    public class SetShuffleShowcaseHolder extends ShowcaseHolder {
        public AppCompatImageView image;
        public AppCompatTextView titleText, artistText;

        @Override
        public final void bindViews(View view) {
            if (view == null) return;
            this.image = view.findViewById(R.id.vi_showcase_image);
            AppCompatImageView tapToPlayImage = view.findViewById(R.id.vi_tap_to_play_image);
            this.titleText = view.findViewById(R.id.vi_showcase_title);
            this.artistText = view.findViewById(R.id.vi_showcase_artist);
        }

        @Override
        public final void bindData(boolean allowPreview, RingBackToneDTO ringBackToneDTO) {
            if (ringBackToneDTO == null) return;

            AppExtensionsKt.loadImage(image, ringBackToneDTO.getPrimaryImage(), 64);
            titleText.setText(ringBackToneDTO.getTrackName());
            artistText.setText(ringBackToneDTO.getPrimaryArtistName());
        }
    }

    /**
     * Captures the holder and tone at bind time, so a tap always previews the tone bound when the
     * listener was created.
     */
    private final class PreviewClickListener implements View.OnClickListener {

        private final SetTunesShowcaseHolder holder;
        private final RingBackToneDTO tone;

        private PreviewClickListener(SetTunesShowcaseHolder holder, RingBackToneDTO tone) {
            this.holder = holder;
            this.tone = tone;
        }

        @Override
        public void onClick(View view) {
            String streamUrl = tone.getPreviewStreamUrl();
            // Any playback on the shared player counts, including another card's. In that case the
            // tap stops it instead of starting this tone.
            if (getMusicPlayer().isPlaying()) {
                stopPreview();
            } else {
                getMusicPlayer().previewUrl = streamUrl;
                getMusicPlayer().previewListener = holder;
                if (getMusicPlayer().isPlaying()) {
                    stopPreview();
                }
                // The URL and callback holder are set before play so the player streams this tone
                // and reports to this card.
                getMusicPlayer().play(activity);
                if (previewListener != null) {
                    previewListener.onPreviewStarted();
                    isPreviewing = true;
                    startedListener = previewListener;
                }
            }
        }
    }

    /**
     * Stops the player, then reports the stop only if a start was recorded. Clearing both fields
     * means a second call reports nothing.
     */
    public final void stopPreview() {
        getMusicPlayer().stop();
        if (startedListener != null
                && isPreviewing) {
            startedListener.onPreviewStopped();
            isPreviewing = false;
            startedListener = null;
        }
    }
}
