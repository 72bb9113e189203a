/*
 * Shows a swipeable row of ringback tone preview cards, one FragmentPreBuyAudioCard for each
 * RINGBACK item of the passed ListItem, above a transparent strip pager whose pages match the
 * cards one to one. readArguments stores the start position and flags. bindContentView finds the
 * views and sets the host PreBuyActivity's bottom-sheet peek height after the first layout.
 * initViews then fills both pagers, so cardPager, syncPager and listItem must already be set when
 * it runs. Selecting a card keeps the two pagers in step, updates the labels and navigation
 * buttons, can start a preview through the shared music player, and reports the tone id to the
 * host through TrackChangeCallback. Deferred steps are posted on handlers (PreBuyAudioRunnable
 * tasks after 200 ms, caller-tune sheets after 700 ms), and onPause removes the queued preview
 * task and stops playback.
 */
package com.vallevel.rbtsdkui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.adapter.TransparentPagerAdapter;
import com.vallevel.rbtsdkui.adapter.base.SimpleFragmentPagerAdapter;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.AddRbt2UdpBSMainFragment;
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;
import com.vallevel.rbtsdkui.exception.IllegalFragmentBindingException;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.AudioPlayerVisualizer;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.PermissionUtil;
import com.vallevel.rbtsdkui.util.TrackPagerTransformer;
import com.vallevel.rbtsdkui.util.Util;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.EnhancedWrapContentViewPager;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.List;

public class FragmentPreBuyAudio extends BaseFragment {

    public static final int DEFAULT_PAGE = 0;

    public ListItem listItem;
    public int initialPosition;
    /**
     * syncedPage follows the strip pager and currentPage follows the card pager. Before moving the
     * other pager, each pager's listener compares against the other's value, so a page the other
     * pager already shows is not pushed back and forth. Both start at initialPosition in
     * readArguments.
     */
    public int syncedPage, currentPage;
    public int defaultChipId;
    public AppCompatImageView albumArtView;
    public TransitionDrawable albumCrossFade;
    public ViewGroup topPanel, middlePanel, hiddenPanel, controlsOverlay;
    public AppCompatTextView artistNameTop, trackNameTop, artistNameBottom, trackNameBottom, primaryActionText, secondaryActionText;
    public Chip primaryChip, secondaryChip;
    public ContentLoadingProgressBar loadingProgress, previewProgress;
    public ViewGroup contentContainer;
    public EnhancedWrapContentViewPager cardPager;
    public ViewPager syncPager;
    public SimpleFragmentPagerAdapter cardAdapter;
    /**
     * These are the runnables last queued on autoAdvanceHandler and secondaryHandler. They are
     * kept so that a newer post, or onPause, can remove the older one before it runs.
     */
    public PreBuyAudioRunnable pendingAdvance, pendingSync;
    public Handler autoAdvanceHandler, secondaryHandler;
    public String callerSource;
    /**
     * Cleared on pause, on a page without a tone, and when a caller-tune sheet shows; a play tap
     * that starts a preview sets it back to true.
     */
    public boolean autoPlayAllowed = true;
    public TrackChangeCallback trackChangeCallback;
    public ProgressDialog progressDialog;
    /**
     * True only when recommendations are enabled in configuration and the screen was not opened
     * through a pre-buy preview recommendation. It decides which TrackChangeCallback method a page
     * selection calls.
     */
    public boolean storeRecommendationEnabled;
    public final int defaultPageLimit = 1;
    public AudioPlayerVisualizer visualizer;
    public AppCompatImageButton previousButton, playPauseButton, nextButton, closeButton;
    public BaseFragment.InternalCallback internalCallback;
    /**
     * Boxed and set only by readArguments. initViews unboxes it, so it must be non-null by then.
     */
    public Boolean fromDeepLink;

    /**
     * Card pager listener that carries every per-page effect of this screen: it syncs the strip,
     * updates buttons and labels, starts previews and notifies the host.
     */
    public final ViewPager.OnPageChangeListener cardPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Also updated while dragging, so currentPage follows the first visible page before a
            // selection settles.
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The controls overlay fades back in once scrolling is idle. During dragging or
            // settling it fades to alpha 0 and becomes INVISIBLE only when that 300 ms animation
            // ends. The visibility check skips starting the fade again once the overlay is hidden.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                fadeIn(controlsOverlay);
            } else if (controlsOverlay != null && controlsOverlay.getVisibility() != View.INVISIBLE) {
                final ViewGroup group = controlsOverlay;
                group.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                group.setVisibility(View.INVISIBLE);
                            }
                        });
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            // Mirrors the selection onto the strip without animation. The syncedPage check stops
            // the strip's own listener from sending the same page back.
            if (syncedPage != position) {
                syncPager.setCurrentItem(position, false);
            }

            // Nothing below can run before initViews creates the adapter.
            if (cardAdapter == null) return;

            if (cardPager != null) {
                // Previous is disabled on page 0 and enabled on every later page. updateNextButton
                // applies the matching rule at the other end.
                if (cardPager.getCurrentItem() <= 0) {
                    setNavButtonEnabled(previousButton, false);
                } else {
                    setNavButtonEnabled(previousButton, true);
                }
            }
            updateNextButton();

            // Every page holds a FragmentPreBuyAudioCard added by initViews, so this cast holds
            // for each position.
            FragmentPreBuyAudioCard card = (FragmentPreBuyAudioCard) cardAdapter.getItem(position);
            RingBackToneDTO dto = card.ringBackToneDto;

            if (dto != null) {
                RbtConnector connector = AppManager.getInstance().getConnector();
                // Whether the tone id is in the connector's cached list decides whether this card
                // shows its play button.
                boolean isCached = connector.isInCachedRbtList(dto.getId());

                // With auto-play configured on, this card's preview replaces whatever preview is
                // running.
                if (AppConfigurationValues.isAutoPlayEnabled()) {
                    startPreview(card);
                }

                dto = card.ringBackToneDto;
                if (dto != null) {
                    artistNameTop.setText(dto.getPrimaryArtistName());
                    trackNameTop.setText(dto.getTrackName());
                    artistNameBottom.setText(dto.getPrimaryArtistName());
                    trackNameBottom.setText(dto.getTrackName());
                }

                // Only the selected card keeps a play button, and its neighbours on both sides are
                // hidden. The bounds checks keep the lookups within 0 to count-1. For example,
                // with 5 cards and position 4, only card 3 is changed besides the selected one.
                card.setPlayButtonVisible(isCached);

                if (position - 1 >= 0) {
                    ((FragmentPreBuyAudioCard) cardAdapter.getItem(position - 1)).setPlayButtonVisible(false);
                }
                if (position + 1 < cardAdapter.getCount()) {
                    ((FragmentPreBuyAudioCard) cardAdapter.getItem(position + 1)).setPlayButtonVisible(false);
                }

                // The secondary chip is hidden every time a page with a tone is selected.
                secondaryChip.setVisibility(View.GONE);
            } else {
                // A page without a tone blocks auto-play and steps back one page with animation.
                // That step selects the earlier page and runs this listener again. On page 0 the
                // pager stays where it is.
                autoPlayAllowed = false;
                if (cardPager != null) {
                    int idx = cardPager.getCurrentItem();
                    if (idx > 0) {
                        cardPager.setCurrentItem(idx - 1, true);
                    }
                }
            }

            // onTrackChanged reads the card at currentPage, which a nested selection from the
            // step-back above can already have moved. onTrackPlayRequested reads the card at
            // position. A card without a tone makes getId() throw a NullPointerException, which is
            // caught so the rest of the page change still completes.
            if (trackChangeCallback != null && cardAdapter != null) {
                try {
                    if (!storeRecommendationEnabled) {
                        trackChangeCallback.onTrackChanged(
                                ((FragmentPreBuyAudioCard) cardAdapter.getItem(currentPage)).ringBackToneDto.getId()
                        );
                    } else {
                        trackChangeCallback.onTrackPlayRequested(
                                ((FragmentPreBuyAudioCard) cardAdapter.getItem(position)).ringBackToneDto.getId()
                        );
                    }
                } catch (NullPointerException e) {
                    Logger.init();
                }
            }
        }
    };


    /**
     * Strip pager listener, the mirror of cardPageListener: a selection on the strip moves the
     * card pager, this time with animation.
     */
    public final ViewPager.OnPageChangeListener syncPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            syncedPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            syncedPage = position;
            // When the card pager already shows this page nothing is moved, which ends the
            // back-and-forth between the two listeners.
            if (currentPage != position) {
                cardPager.setCurrentItem(position, true);
            }
        }
    };

    /**
     * Callback to be implemented by the hosting activity to learn about track changes.
     */
    public interface TrackChangeCallback {
        /**
         * Called with the id of the newly selected track.
         */
        void onTrackChanged(String rbtId);

        /**
         * Called with the id of the newly selected track when recommendations are enabled
         * and the screen was not opened from a preview recommendation.
         */
        void onTrackPlayRequested(String rbtId);
    }

    /**
     * Class which implements {@link View.OnTouchListener} to allow the swipe gestures performed on the shadow
     * view below the main wrap {@link androidx.viewpager.widget.ViewPager} pager.
     */
    public class SyncScrollOnTouchListener implements View.OnTouchListener {

        public final EnhancedWrapContentViewPager pager;

        public SyncScrollOnTouchListener(EnhancedWrapContentViewPager pager) {
            this.pager = pager;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(@androidx.annotation.NonNull final View view, MotionEvent event) {
            // MotionEvent.obtain makes a copy, so relocating it leaves the event that the strip
            // itself handles untouched.
            final MotionEvent newEvent = MotionEvent.obtain(event);

            // The co-ordinates of the current touch gesture are scaled to the drawing area of the pager
            final float x = (event.getX() * this.pager.getWidth() / view.getWidth()) + this.pager.getX();
            // Only x is mapped. y passes through unchanged because both pagers share the same
            // vertical gesture.
            final float y = event.getY();

            // Example: a 1080 px wide strip, a 900 px card pager at x 90 and a touch at 540 give
            // 540 * 900 / 1080 + 90 = 540.
            newEvent.setLocation(x, y);

            // The generated event is dispatched to the wrap view pager.
            this.pager.onTouchEvent(newEvent);

            // Returning false lets the strip handle the original touch as well, so both pagers
            // follow the same swipe.
            return false;
        }
    }

    /**
     * Updates the enabled/disabled visual state of the next navigation button.
     */
    public final void updateNextButton() {
        // Next is disabled when current >= count - 1. With an empty adapter, count - 1 is -1, so
        // it is disabled on page 0 too. cardAdapter must already exist, because only cardPager is
        // null-checked.
        if (cardPager == null) return;

        int count = cardAdapter.getCount();
        int current = cardPager.getCurrentItem();

        if (current >= count - 1) {
            setNavButtonEnabled(nextButton, false);
        } else {
            setNavButtonEnabled(nextButton, true);
        }
    }

    /**
     * Shows the loading spinner in place of the play/pause button while the preview loads.
     */
    public final void showLoadingState() {
        // Besides swapping the play button for the spinner, this also refreshes both navigation
        // buttons for the current page.
        previewProgress.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.INVISIBLE);
        if (cardPager != null) {
            if (cardPager.getCurrentItem() <= 0) {
                setNavButtonEnabled(previousButton, false);
            } else {
                setNavButtonEnabled(previousButton, true);
            }
        }
        updateNextButton();
    }

    /**
     * Restores the play icon from the loading spinner after preview ends or is interrupted.
     */
    public final void showPlayState() {
        // Skips the update while the fragment is detached or being removed, because preview
        // callbacks can still arrive then.
        if (isDetached() || isRemoving()) return;
        previewProgress.setVisibility(View.INVISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
        playPauseButton.setImageResource(R.drawable.aht_skin_media_play_new);
    }

    /**
     * Displays an input dialog for the name of a new user-defined playlist. On confirmation the
     * playlist is created and the sheet to add the ringtone to it is opened.
     *
     * @param dto      the ringtone to be added to the playlist
     * @param userText the previously entered text to pre-fill the input field (may be {@code null})
     * @param message  the error message to display in the dialog
     */
    public final void showErrorDialog(RingBackToneDTO dto, String userText, String message) {
        // The progress dialog is created once and reused by later calls. Because it cannot be
        // cancelled, it stays up until the playlist request answers.
        if (progressDialog == null) {
            progressDialog = AppDialog.createProgressDialog(getActivity(), getString(R.string.aht_common_please_wait));
            progressDialog.setCancelable(false);
        }
        AppDialog.createInputDialog(this.hostActivity,
                        getString(R.string.aht_udp_missed_title),
                        getString(R.string.aht_udp_add_empty),
                        getString(R.string.aht_udp_confirmation_dialog_positive_button_name),
                        userText,
                        message,
                        new SelectionDialogListener<String>() {
                            @Override
                            public void onItemSelected(final DialogInterface dialog, final String item) {
                                dialog.dismiss();
                                progressDialog.show();

                                AppManager.getInstance().getConnector()
                                        .createUserPlaylist(new AppBaselineCallback<UserDefinedPlaylistDTO>() {
                                            @Override
                                            public void success(UserDefinedPlaylistDTO data) {
                                                // Results that arrive after the fragment has left
                                                // its activity are dropped, including the dismissal
                                                // of the progress dialog.
                                                if (isAdded()) {
                                                    progressDialog.dismiss();
                                                    openUserDefinedPlaylistAddBS(dto, data.getId());
                                                }
                                            }

                                            @Override
                                            public void failure(String message) {
                                                if (isAdded()) {
                                                    progressDialog.dismiss();
                                                    showErrorDialog(dto, item, message);
                                                }
                                            }
                                        }, item);
                            }

                            @Override
                            public void onSelectionCancelled(final DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Opens the UDP add ringtone bottom sheet
     *
     * @param data the ringtone to be added to the user-defined playlist
     * @param fileId the user-defined playlist ID
     */
    private void openUserDefinedPlaylistAddBS(final RingBackToneDTO data, final String fileId) {
        // A null tone opens nothing. The sheet receives the tone and the new playlist id as
        // arguments. The listener from createUdpSheetListener reopens the name prompt when the
        // sheet is dismissed.
        if (data != null) {
            AddRbt2UdpBSMainFragment fragment = new AddRbt2UdpBSMainFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("key:data-item", data);
            mBundle.putString("key:data-1", fileId);
            fragment.setArguments(mBundle);
            fragment.listener = createUdpSheetListener(data);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Enables or disables a navigation button with a corresponding alpha fade.
     *
     * @param button  the button to update
     * @param enabled true to enable, false to disable
     */
    public final void setNavButtonEnabled(AppCompatImageButton button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is drawn at 30% opacity. The drawable is tinted with color_primary in
        // both states, so the button must have a drawable.
        button.setAlpha(enabled ? 1f : 0.3f);
        button.getDrawable().setColorFilter(this.hostActivity.getColor(R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Prepares the preview of the given card and schedules its playback.
     *
     * @param card the fragment card whose preview stream URL should be played
     */
    public final void startPreview(FragmentPreBuyAudioCard card) {
        // A missing card or tone returns before stopPreview, so the current preview keeps playing.
        if (card == null) return;

        RingBackToneDTO dto = card.ringBackToneDto;
        if (dto == null) return;

        String streamUrl = dto.getPreviewStreamUrl();
        // The running preview is stopped before the player is given the new URL and listener.
        stopPreview();

        // The visualizer is shown only when it is enabled and the audio permission is granted. It
        // needs the player's audio session id, so a MediaPlayer is created here if the player has
        // none yet.
        if (AppConfigurationValues.isVisualizerEnabled() && PermissionUtil.hasPermissions(getBaseActivity(), PermissionUtil.Permission.AUDIO)) {
            visualizer.setVisibility(View.VISIBLE);
            BaselineMusicPlayer player = getMusicPlayer();
            if (player.mediaPlayer == null) {
                player.mediaPlayer = new MediaPlayer();
            }
            visualizer.setPlayer(player.mediaPlayer.getAudioSessionId());
        } else {
            visualizer.setVisibility(View.GONE);
        }

        // Nothing in this method starts playback itself. It only sets the URL and listener, then
        // posts a code-2 PreBuyAudioRunnable that runs 200 ms later.
        getMusicPlayer().url = streamUrl;
        // This replaces any earlier listener, so player events from now on refer to this card's
        // dto. Every callback returns early when the fragment is not added.
        getMusicPlayer().previewListener = new BaselineMusicPlayer.MusicPreviewListener() {
            @Override
            public void onPreviewLoading() {
                if (!isAdded()) return;
                Logger.init();
                showLoadingState();
            }

            @Override
            public void onPreviewCompleted() {
                if (!isAdded()) return;
                Logger.init();
                showPlayState();
                // After a completed preview, and only while the network is available, a code-1
                // PreBuyAudioRunnable is posted on a new handler after 200 ms. Any earlier one
                // still queued is removed first, so at most one is pending.
                if (AppUtils.isNetworkAvailable()) {
                    if (pendingSync != null) {
                        if (secondaryHandler != null) {
                            secondaryHandler.removeCallbacks(pendingSync);
                            secondaryHandler = null;
                        }
                        pendingSync = null;
                    }
                    pendingSync = new PreBuyAudioRunnable(FragmentPreBuyAudio.this, 1);
                    secondaryHandler = new Handler();
                    secondaryHandler.postDelayed(pendingSync, 200);
                }
            }

            @Override
            public void onPreviewError() {
                if (!isAdded()) return;
                Logger.init();
                // A playback error shows the generic server error and puts the play icon back.
                getBaseActivity().showInfoMessage(getString(R.string.aht_common_generic_server_error));
                showPlayState();
            }

            @Override
            public void onPreviewStopped() {
                if (!isAdded()) return;
                Logger.init();
                showPlayState();
            }

            @Override
            public void onPreviewProgress(int currentDuration) {
                if (!isAdded()) return;
                Logger.init();

                boolean storeRecommendationRequired = false;
                // A currentDuration below 10 swaps the spinner back for the play icon and
                // refreshes both navigation buttons.
                if (currentDuration < 10) {
                    previewProgress.setVisibility(View.INVISIBLE);
                    playPauseButton.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.ic_play);
                    if (cardPager != null) {
                        if (cardPager.getCurrentItem() <= 0) {
                            setNavButtonEnabled(previousButton, false);
                        } else {
                            setNavButtonEnabled(previousButton, true);
                        }
                    }
                    updateNextButton();
                }

                // This check runs on each progress update. While the player position is in the
                // range AppUtils.isInRetryRange accepts, the tone is recorded as a recent
                // recommendation, but only if the baseline config requires it and recommendations
                // are enabled. A config read that throws counts as not required.
                if (AppUtils.isInRetryRange(getMusicPlayer().getCurrentPosition())) {
                    try {
                        storeRecommendationRequired = AppConfigDataManipulator.getBaseline2DtoAppConfig().isStoreRecommendationRequired();
                    } catch (Exception ignored) {
                    }
                    if (storeRecommendationRequired && AppConfigurationValues.isRecommendationEnabled()) {
                        AppManager.getInstance().getConnector().recordRecentRecommendation(
                                dto, callerSource, dto.getId()
                        );
                    }
                }
            }
        };

        // The queued code-2 task of the previous call is removed. A fresh handler and runnable are
        // then created, so only the latest card's task stays queued.
        if (autoAdvanceHandler != null && pendingAdvance != null) {
            autoAdvanceHandler.removeCallbacks(pendingAdvance);
            autoAdvanceHandler = null;
        }

        pendingAdvance = new PreBuyAudioRunnable(this, 2);
        autoAdvanceHandler = new Handler();
        autoAdvanceHandler.postDelayed(pendingAdvance, 200);
    }

    /**
     * Stops the preview if it is playing; otherwise resets the UI play button state.
     *
     * @return true if a playing preview was stopped
     */
    public final boolean stopPreview() {
        // Only a playing preview releases the visualizer and stops the player, returning true.
        // Otherwise the play icon is restored and false is returned.
        if (getMusicPlayer().isPlaying()) {
            // Releases the visualizer and sets it to null, the same teardown that onDestroy
            // performs.
            if (AppConfigurationValues.isVisualizerEnabled()) {
                if (visualizer != null && visualizer.visualizer != null) {
                    visualizer.visualizer.setEnabled(false);
                    visualizer.visualizer.release();
                    visualizer.visualizer = null;
                }
            }
            getMusicPlayer().stop();
            return true;
        }

        // Exceptions from showPlayState are swallowed, such as a NullPointerException when the
        // views are not bound yet.
        try {
            showPlayState();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Fades the given view in and makes it visible.
     */
    public static void fadeIn(final ViewGroup view) {
        // Returns early for null or an already visible view. The view becomes VISIBLE only when
        // the 300 ms fade to alpha 1 ends.
        if (view == null || view.getVisibility() == View.VISIBLE) return;
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fades the given view out and makes it gone.
     */
    public static void fadeOut(final ViewGroup view) {
        // Returns early for null or a view that is already GONE. The view keeps its layout space
        // during the 300 ms fade and becomes GONE only at the end.
        if (view == null || view.getVisibility() == View.GONE) return;
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reads arguments passed to the fragment including the initial position, list item data,
     * and optional chart source information.
     *
     * @param arguments bundle containing fragment arguments
     */
    @Override
    public void readArguments(Bundle arguments) {
        // With a null bundle every field keeps its default, including fromDeepLink, which stays
        // null. Missing keys fall back to null, 0 or false.
        if (arguments != null) {
            callerSource = arguments.getString("key:intent-caller-source", null);
            listItem = (ListItem) arguments.getSerializable("key:data-list-item");
            initialPosition = arguments.getInt("key:data-item-position");
            // Both page trackers start at the requested position before either pager has reported
            // a page.
            syncedPage = initialPosition;
            currentPage = initialPosition;
            arguments.getString("key:data-chart-id", null);
            fromDeepLink = arguments.getBoolean("key:is-from-deep-link", false);
            storeRecommendationEnabled = AppConfigurationValues.isRecommendationEnabled() && !arguments
                    .getBoolean("key:via_prebuy_preview_recommendation", false);
        }
    }

    /**
     * Initializes the view pager with ringtone cards, sets up the page adapter and listeners,
     * configures the sync scroll pager, and adjusts visibility for loading/content states.
     *
     * @param rootView the inflated fragment root view
     */
    @Override
    public void initViews(View rootView) {

        // cardPager and syncPager from bindContentView are used straight away, and listItem from
        // readArguments is read below, so both of those methods must run first.
        cardAdapter = new SimpleFragmentPagerAdapter<>(getChildFragmentManager());


        Context context = this.hostActivity;
        TrackPagerTransformer transformer = new TrackPagerTransformer();
        // The transformer offset comes from the preview start margin. A negative page margin then
        // makes neighbouring cards overlap: for example, an item margin of 16 px becomes a margin
        // of -16.
        transformer.offset = (int) context.getResources().getDimension(R.dimen.aht_preview_page_margin_start);
        cardPager.setPageTransformer(false, transformer);
        float midOverlap = getResources().getDimension(R.dimen.aht_track_item_margin) * -1;
        cardPager.setPageMargin((int) midOverlap);


        cardPager.addOnPageChangeListener(cardPageListener);
        cardPager.setAdapter(this.cardAdapter);
        cardPager.requestLayout();


        // The adapter is still empty at this point, so updateNextButton disables next because
        // count - 1 is -1.
        showLoadingState();
        loadingProgress.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.INVISIBLE);


        // Cards are created in list order, one for each RINGBACK-filtered tone. Each card receives
        // its tone under key:data-item.
        List<RingBackToneDTO> items = listItem.getFilteredItems(APIRequestParameters.EMode.RINGBACK);
        for (RingBackToneDTO item : items) {
            Fragment fragment = new FragmentPreBuyAudioCard();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key:data-item", item);
            fragment.setArguments(bundle);
            // A null title is added for every fragment, so titles and fragments stay the same
            // length.
            cardAdapter.titles.add(null);
            cardAdapter.fragments.add(fragment);
        }

        cardAdapter.notifyDataSetChanged();
        // The offscreen limit equals the card count, so every card stays created instead of being
        // rebuilt when scrolled away.
        cardPager.setOffscreenPageLimit(cardAdapter.getCount());


        int syncSize = cardAdapter.getCount();

        // The strip's transparent adapter gets the same page count so its pages line up with the
        // cards. Its touches are forwarded to the card pager through SyncScrollOnTouchListener.
        syncPager.addOnPageChangeListener(syncPageListener);
        syncPager.setOnTouchListener(new SyncScrollOnTouchListener(cardPager));
        syncPager.setOffscreenPageLimit(syncSize);
        TransparentPagerAdapter syncAdapter = new TransparentPagerAdapter();
        syncAdapter.activity = this.hostActivity;
        syncAdapter.pageCount = syncSize;
        syncPager.setAdapter(syncAdapter);

        // A code-0 PreBuyAudioRunnable is posted on the card pager to run 200 ms later.
        cardPager.postDelayed(new PreBuyAudioRunnable(this, 0), 200);

        loadingProgress.setVisibility(View.INVISIBLE);
        contentContainer.setVisibility(View.VISIBLE);

        // For a deep link, 700 ms later the preview is stopped and the caller-tune sheet opens for
        // whichever card is current at that moment. Its listener leaves the screen once the tune
        // is set.
        if (fromDeepLink) {
            new Handler().postDelayed(() -> {
                int pageNumber = cardPager.getCurrentItem();
                RingBackToneDTO data = ((FragmentPreBuyAudioCard) cardAdapter.getItem(pageNumber)).ringBackToneDto;
                stopPreview();

                SetCallerTuneMainBSFragment fragment = WidgetUtils.createCallerTuneFragment(callerSource, data);
                fragment.changeListener = createSetSheetListener();
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }, 700);
        }

        // A stored vi_movies_flow flag opens the same sheet in the same way. When both conditions
        // hold, both posts run.
        if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
            new Handler().postDelayed(() -> {
                int pageNumber = cardPager.getCurrentItem();
                RingBackToneDTO data = ((FragmentPreBuyAudioCard) cardAdapter.getItem(pageNumber)).ringBackToneDto;
                stopPreview();

                SetCallerTuneMainBSFragment fragment = WidgetUtils.createCallerTuneFragment(callerSource, data);
                fragment.changeListener = createSetSheetListener();
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }, 700);
        }
    }

    /**
     * Attaches the internal callback and track change callback interfaces.
     * The host activity must implement both {@link BaseFragment.InternalCallback}
     * and {@link TrackChangeCallback}.
     *
     * @param context the hosting activity context
     * @throws IllegalFragmentBindingException if the activity does not implement the required interfaces
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The casts make a host that lacks either interface fail at attach time with
            // IllegalFragmentBindingException, rather than at the first callback.
            internalCallback = (InternalCallback) context;
            trackChangeCallback = (TrackChangeCallback) context;
        } catch (ClassCastException exception) {
            throw new IllegalFragmentBindingException("Must implement AdapterInternalCallback");
        }
    }

    /**
     * Releases the audio visualizer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is the same visualizer teardown as in stopPreview. Any exception is printed and
        // ignored, so destruction carries on.
        try {
            if (AppConfigurationValues.isVisualizerEnabled()) {
                if (visualizer != null && visualizer.visualizer != null) {
                    visualizer.visualizer.setEnabled(false);
                    visualizer.visualizer.release();
                    visualizer.visualizer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending preview start and stops the preview.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag and removing the queued code-2 task keeps a new preview from starting
        // while paused. The code-1 task on secondaryHandler is left queued.
        autoPlayAllowed = false;

        if (pendingAdvance != null) {
            if (autoAdvanceHandler != null) {
                autoAdvanceHandler.removeCallbacks(pendingAdvance);
                autoAdvanceHandler = null;
            }
            pendingAdvance = null;
        }

        // A playing preview is stopped; otherwise the play icon is restored.
        stopPreview();

    }

    @Override
    public void initData() {
    }

    /**
     * Returns the layout resource of this fragment.
     *
     * @return the layout resource ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.aht_fragment_prebuy_audio;
    }

    /**
     * Binds all child views from the inflated content view, assigning click listeners and
     * configuring the chip styles, then triggers the bottom sheet peek height calculation.
     *
     * @param contentView the inflated content view containing the prebuy UI
     */
    @Override
    public void bindContentView(View contentView) {

        AppCompatImageView imageView = contentView.findViewById(R.id.ivAlbumArt);
        topPanel = contentView.findViewById(R.id.layoutTopPanel);
        middlePanel = contentView.findViewById(R.id.layoutMiddlePanel);
        hiddenPanel = contentView.findViewById(R.id.layoutHiddenPanel);
        ViewGroup bottomPanel = contentView.findViewById(R.id.layoutBottomPanel);
        controlsOverlay = contentView.findViewById(R.id.controlsOverlay);

        cardPager = contentView.findViewById(R.id.vpPreviewCards);
        syncPager = contentView.findViewById(R.id.vpStripCards);

        artistNameTop = contentView.findViewById(R.id.tvArtistTop);
        trackNameTop = contentView.findViewById(R.id.tvTrackTop);
        artistNameBottom = contentView.findViewById(R.id.tvArtist);
        trackNameBottom = contentView.findViewById(R.id.tvTrack);
        primaryActionText = contentView.findViewById(R.id.tvActionMessage);

        loadingProgress = contentView.findViewById(R.id.loadingProgress);
        previewProgress = contentView.findViewById(R.id.loader_progress);
        contentContainer = contentView.findViewById(R.id.prebuyContentContainer);
        // previousButton is bound to the view with id nextTrackButton, and nextButton to
        // previousTrackButton. All enable rules in this class follow the field names, so
        // previousButton is the one disabled on page 0.
        previousButton = contentView.findViewById(R.id.nextTrackButton);
        playPauseButton = contentView.findViewById(R.id.play_pause_button);
        nextButton = contentView.findViewById(R.id.previousTrackButton);
        closeButton = contentView.findViewById(R.id.ivClose);

        primaryChip = contentView.findViewById(R.id.calmCalming);
        secondaryChip = contentView.findViewById(R.id.energeticExciting);

        // Hidden at once, so the later fadeOut on this panel returns early because it is already
        // GONE.
        hiddenPanel.setVisibility(View.GONE);
        secondaryActionText = contentView.findViewById(R.id.tvActionMessage2);

        // The five buttons and both action texts share one FragmentViewClickListener, and the two
        // chips share one FragmentLoadMoreChipListener. Both are field initializers, so they exist
        // before this method runs.
        closeButton.setOnClickListener(this.clickListener);
        primaryActionText.setOnClickListener(this.clickListener);
        previousButton.setOnClickListener(this.clickListener);
        playPauseButton.setOnClickListener(this.clickListener);
        nextButton.setOnClickListener(this.clickListener);

        primaryChip.setOnChipClickListener(this.chipClickListener);
        secondaryChip.setOnChipClickListener(this.chipClickListener);

        secondaryActionText.setOnClickListener(this.clickListener);

        visualizer = contentView.findViewById(R.id.audioVisualizer);

        this.albumArtView = contentView.findViewById(R.id.ivAlbumBackdrop);

        // The backdrop is a TransitionDrawable running from a flat backdrop colour to a dark
        // gradient, with cross-fade on so the first layer fades out while the second fades in.
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(this.hostActivity.getColor(R.color.prebuy_color_backdrop));
        Drawable[] layers = {colorDrawable,
                WidgetUtils.getDrawable2(R.drawable.ic_vector_dark_gradient_new, this.getActivity())
        };
        this.albumCrossFade = new TransitionDrawable(layers);
        this.albumCrossFade.setCrossFadeEnabled(true);
        albumArtView.setImageDrawable(this.albumCrossFade);

        primaryChip.setBackgroundColor(this.hostActivity.getColor(R.color.prebuy_color_chip_bg_320));
        primaryChip.setTextColor(this.hostActivity.getColor(R.color.prebuy_color_chip_secondary));
        primaryChip.setStrokeColor(this.hostActivity.getColor(R.color.prebuy_color_chip_bg_320));

        secondaryChip.setBackgroundColor(this.hostActivity.getColor(R.color.prebuy_color_chip_bg_280));
        secondaryChip.setTextColor(this.hostActivity.getColor(R.color.prebuy_color_chip_bg_330));
        secondaryChip.setStrokeColor(this.hostActivity.getColor(R.color.prebuy_color_chip_bg_330));

        defaultChipId = primaryChip.getId();

        // Initial panel state: the hidden panel stays gone, the top panel, middle panel and strip
        // fade in, and the backdrop cross-fades over 300 ms.
        fadeOut(hiddenPanel);
        fadeIn(topPanel);
        fadeIn(middlePanel);
        fadeIn(syncPager);
        if (albumCrossFade != null) {
            albumCrossFade.startTransition(300);
        }
        albumCrossFade.startTransition(300);

        // The peek height is worked out once, on the first global layout of the top panel, when
        // its height is known. The listener removes itself at the end. The top panel must be a
        // LinearLayout, and an exception during registration is printed and ignored.
        try {
            LinearLayout contentLayout = (LinearLayout) this.topPanel;
            ViewTreeObserver v = contentLayout.getViewTreeObserver();
            v.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int totalLayoutHeight = contentLayout.getHeight();
                    totalLayoutHeight = contentLayout.getHeight();
                    FragmentPreBuyAudio.this.getScreenName();
                    contentLayout.getHeight();
                    Logger.init();
                    PreBuyActivity prebuyActivity = (PreBuyActivity) FragmentPreBuyAudio.this.getActivity();

                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        prebuyActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // Peek height is the screen height minus the top panel height and 418 dp.
                        // Example: a 2000 px screen, a 300 px panel and 418 dp = 1254 px at 3x
                        // density give 2000 - (300 + 1254) = 446.
                        int peekHeight = displayMetrics.heightPixels - (totalLayoutHeight + (int) Util.dpToPx(prebuyActivity, 418f));
                        // The uncapped value is stored in PreBuyActivity.peekHeightLimit.
                        PreBuyActivity.peekHeightLimit = peekHeight;
                        int height = PreBuyActivity.screenHeight;
                        // With a positive screenHeight, a peek above screenHeight - 20 is replaced
                        // by screenHeight minus 10 dp. Otherwise, or when screenHeight is 0 or
                        // less, the computed value is used as it is. Example at 3x density:
                        // screenHeight 1800 and peek 1790 > 1780 give a peek of 1800 - 30 = 1770.
                        if (height > 0) {
                            height -= 20;

                            if (peekHeight > height) {
                                prebuyActivity.bottomSheetBehavior = BottomSheetBehavior.from(prebuyActivity.bottomSheetView);
                                int maxPeekHeight = PreBuyActivity.screenHeight - (int) Util.dpToPx(prebuyActivity, 10f);
                                prebuyActivity.bottomSheetBehavior.setPeekHeight(maxPeekHeight);
                            } else {
                                prebuyActivity.bottomSheetBehavior = BottomSheetBehavior.from(prebuyActivity.bottomSheetView);
                                prebuyActivity.bottomSheetBehavior.setPeekHeight(peekHeight);
                            }
                        } else {
                            prebuyActivity.bottomSheetBehavior = BottomSheetBehavior.from(prebuyActivity.bottomSheetView);
                            prebuyActivity.bottomSheetBehavior.setPeekHeight(peekHeight);
                        }

                        Logger.init();
                        int densityDpi = prebuyActivity.getResources().getDisplayMetrics().densityDpi;
                        Logger.init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the screen name of this fragment.
     *
     * @return the default screen name string
     */
    @Override
    public String getDefaultScreenName() {
        return "FragmentPreBuyAudio";
    }



    /**
     * Each listener is built once per fragment and shared by every view that bindContentView
     * attaches it to.
     */
    public final FragmentViewClickListener clickListener = new FragmentViewClickListener(this, 1);
    public final FragmentLoadMoreChipListener chipClickListener = new FragmentLoadMoreChipListener(this, 3);

    /**
     * Listener of the add-to-playlist sheet for a tone: dismissing the sheet reopens the playlist
     * name prompt with the add-error message.
     */
    public final OnBottomSheetChangeListener createUdpSheetListener(final RingBackToneDTO data) {
        return new OnBottomSheetChangeListener() {
            @Override
            public void onBottomSheetStateChanged(final DialogInterface dialog, final boolean isBottom) {
            }

            @Override
            public void onBottomSheetVisibilityChanged(DialogInterface dialog, final boolean isVisible) {
            }

            @Override
            public void onBottomSheetDismissed(final Dialog dialog) {
                // Each dismissal reopens the name prompt with no pre-filled name and the add-error
                // message. The other three callbacks do nothing.
                showErrorDialog(data, null, getString(R.string.aht_udp_rbt_add_error));
            }

            @Override
            public void onShow(final DialogInterface dialog) {
            }
        };
    }

    /**
     * Listener of the caller-tune sheet opened from this screen: showing it stops auto-play; once
     * the sheet reports the tune set (hidden), the screen is left.
     */
    public final OnBottomSheetChangeListener createSetSheetListener() {
        return new OnBottomSheetChangeListener() {
            @Override
            public void onBottomSheetStateChanged(DialogInterface dialog, boolean isHidden) {
                // With a true flag, either the state callback or the visibility callback leaves
                // the screen through the base activity's onBackPressed.
                if (isHidden) {
                    getBaseActivity().onBackPressed();
                }
            }

            @Override
            public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isHidden) {
                if (isHidden) {
                    getBaseActivity().onBackPressed();
                }
            }

            @Override
            public void onBottomSheetDismissed(Dialog dialog) {
            }

            @Override
            public void onShow(DialogInterface dialog) {
                autoPlayAllowed = false;
            }
        };
    }
}
