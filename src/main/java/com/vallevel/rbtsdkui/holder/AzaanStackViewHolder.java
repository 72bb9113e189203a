/*
 * Shows a horizontally paged stack of Azaan tone cards: a ViewPager fed by a fragment pager
 * adapter, a Timer-driven slider that auto-advances the pages, and short previews played through
 * the shared BaselineMusicPlayer. Page changes, card clicks, player callbacks and two local
 * broadcasts all read and write the same flags (isAutoPlayVisible, isDialogShowing, isPendingPlay,
 * isAutoPlayEnabled), and those flags decide whether the slider restarts or is cancelled. A
 * preview starts 200 ms after schedulePreview is called. The player then reports back through
 * previewListener, which updates the playbackStates entry at currentPosition and refreshes that
 * card's fragment. onInitialized must run before any playback path, because it creates
 * playbackStates, fetches the player and registers the receivers that stop everything on a destroy
 * broadcast.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.base.SimpleFragmentPagerAdapter;
import com.vallevel.rbtsdkui.application.AppLocaleHelper;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.bottomsheet.SetAzaanMainBSFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentTrendingStack;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.musicplayback.models.MusicPlaybackStateModel;
import com.vallevel.rbtsdkui.widget.EnhancedWrapContentViewPager;
import com.vallevel.rbtsdkui.widget.pageindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AzaanStackViewHolder extends StackViewHolder<List<RingBackToneDTO>> {

    public static final int DEFAULT_INDEX = 0;

    public EnhancedWrapContentViewPager viewPager;
    public final SimpleFragmentPagerAdapter pagerAdapter;
    public final ViewPagerListener pageChangeListener;
    public PageIndicator pageIndicator;
    public FragmentManager fragmentManager;

    /**
     * The last scroll state that onPageScrollStateChanged saw, kept so it can detect the
     * dragging-to-settling and settling-to-idle transitions.
     */
    public int scrollState;

    /**
     * startSliderTimer cancels the previous Timer and then builds a new Timer and a new task,
     * because a cancelled Timer cannot be scheduled again.
     */
    public Timer sliderTimer;
    public SliderTimer sliderTask;

    /**
     * Set from the visibility broadcast. While false, page selection cancels the slider and a
     * preview that starts playing is stopped at once.
     */
    public boolean isAutoPlayVisible = true;
    /**
     * Pager index of the card whose preview was last requested; -1 means none, and
     * updatePlaybackState ignores it.
     */
    public int currentPosition = -1;
    /**
     * Player callbacks restart the slider only when this is true; previewMusic, the closed bottom
     * sheet and setPlayback's argument all set it.
     */
    public boolean isPendingPlay;
    /**
     * True while the set-Azaan bottom sheet is visible; while true, previews are ignored and
     * startSliderTimer only cancels.
     */
    public boolean isDialogShowing;
    /**
     * Flipped by each tap on a card's play button; when true, onPageSelected previews the newly
     * selected card. The hidden-stack broadcast clears it.
     */
    public boolean isAutoPlayEnabled = false;

    /**
     * Delay between schedulePreview and the player's play() call.
     */
    private static final long MAX_DELAY_MILLISECONDS = 200L;

    public BroadcastReceiver destroyReceiver;
    public BroadcastReceiver visibilityReceiver;
    public AppLocaleHelper localeHelper;
    public ArrayList playbackStates;
    public BaselineMusicPlayer musicPlayer;
    public Handler previewHandler;
    public DelayedPreviewRunnable previewRunnable;

    /**
     * Only the adapter and listener are built here; the pager and indicator views are looked up
     * later, in initViews.
     */
    public AzaanStackViewHolder(Context context, View container, View headerContainer,
                                View footerContainer, FragmentManager fragmentManager) {
        super(context, container, headerContainer, footerContainer);
        pagerAdapter = new SimpleFragmentPagerAdapter(fragmentManager);
        pageChangeListener = new ViewPagerListener();
        this.fragmentManager = fragmentManager;
    }

    public class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float arg0, int arg1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // Any user drag stops auto-advance, so the timer does not change pages in the middle
            // of a swipe.
            if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                cancelSliderTimer();
            }

            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING
                    && i == ViewPager.SCROLL_STATE_SETTLING) {
                cancelSliderTimer();
            } else if (scrollState == ViewPager.SCROLL_STATE_SETTLING
                    && i == ViewPager.SCROLL_STATE_IDLE) {
                // When a swipe ends, the slider restarts only if the player exists and is not
                // playing, so a running preview is not swiped away automatically.
                if (musicPlayer != null && !musicPlayer.isPlaying()) {
                    startSliderTimer();
                }
            }

            // Stored after the checks so the next call compares against this state.
            scrollState = i;
        }

        @Override
        public void onPageSelected(int position) {
            // Marks the previously previewed card, at the old currentPosition, as not playing
            // before the selection changes.
            updatePlaybackState(0, false, false);

            if (!isAutoPlayVisible) {
                cancelSliderTimer();
                return;
            }

            // Stops any running preview and keeps isPendingPlay true, so the player callback can
            // restart the slider.
            setPlayback(true);
            // Auto preview on page change needs three things: the stored user preference (default
            // true), the app configuration flag, and autoplay switched on by the play button.
            if (SharedPrefProviderKt.INSTANCE.getBoolean("app_music_auto_play",
                    true) && AppConfigurationValues.isMusicAutoPlayEnabled()) {
                if (isAutoPlayEnabled) {
                    int newPos = viewPager.getCurrentItem();
                    // Assumes every adapter item is a FragmentTrendingStack carrying its tone.
                    RingBackToneDTO item =
                            ((FragmentTrendingStack) pagerAdapter.getItem(newPos)).ringBackTone;

                    previewMusic(viewPager.getCurrentItem(), item);
                    // The slider stays off while this preview plays; the completion, stop and
                    // pause callbacks restart it.
                    cancelSliderTimer();
                }
            }
        }
    }

    public final void startSliderTimer() {

        if (isDialogShowing) {
            cancelSliderTimer();
            return;
        }

        SimpleFragmentPagerAdapter adapter = pagerAdapter;
        if (adapter == null)
            return;

        cancelSliderTimer();

        // The period is card count times 1000 ms. With 4 cards the period is 4000 ms, and the
        // first advance comes after 5000 ms. With 0 or 1 card the period is at most 1000 ms, so no
        // timer is created.
        long period = adapter.getCount() * 1000;

        if (period > 1000) {
            sliderTimer = new Timer();
            sliderTask = new SliderTimer();
            sliderTimer.scheduleAtFixedRate(sliderTask, 5 * 1000, period);
        }
    }

    @Override
    public final void onInitialized() {
        // updatePlaybackState reads this list by currentPosition and casts each entry to
        // MusicPlaybackStateModel, so it needs one model per page before any preview plays.
        playbackStates = new ArrayList();
        musicPlayer = BaselineMusicPlayer.getInstance();
        registerBroadcasts();
    }

    @Override
    public final void initViews() {
        AppManager appManager = AppManager.getInstance();
        // The locale helper is created lazily on the AppManager singleton and then shared.
        if (appManager.localeHelper == null) {
            appManager.localeHelper = new AppLocaleHelper(context);
        }
        localeHelper = appManager.localeHelper;
        // Without a content view, viewPager stays null, and the slider and page callbacks depend
        // on it.
        if (contentView != null) {
            viewPager = contentView.findViewById(R.id.trackPager);
            pageIndicator = contentView.findViewById(R.id.indicator);
        }

    }

    /**
     * Runs on the Timer's background thread.
     */
    public class SliderTimer extends TimerTask {
        public final AzaanStackViewHolder holder = AzaanStackViewHolder.this;

        @Override
        public void run() {
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                // While a preview plays, the task cancels itself; auto-advance then resumes only
                // when startSliderTimer schedules a new task.
                cancel();
            } else {
                // The page change is posted to the UI thread because ViewPager must be touched
                // there; this requires context to be an Activity.
                if (context != null) {
                    // Advance to the next card, wrapping around to the first one
                    ((Activity) context).runOnUiThread(() -> {
                        int nextItem = viewPager.getCurrentItem() + 1;
                        viewPager.setCurrentItem(nextItem < pagerAdapter.getCount() ? nextItem : 0);
                    });
                }
            }
        }
    }

    public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
        @Override
        public void onItemClick(View v, RingBackToneDTO ringBackToneDTO, int itemPos,
                                Pair... arrays) {

            // The play button flips isAutoPlayEnabled on each tap and then requests a preview.
            // Tapping the card that is already playing stops it instead.
            if (v.getId() == R.id.play_button) {
                cancelSliderTimer();
                isAutoPlayEnabled ^= true;
                previewMusic(itemPos, ringBackToneDTO);
            } else if (v.getId() == R.id.text_action) {

                // The action text opens the set-Azaan sheet, passing the caller source tag and the
                // tone as arguments.
                SetAzaanMainBSFragment bsFragment = new SetAzaanMainBSFragment();

                Bundle bundle = new Bundle();
                bundle.putString("key:intent-caller-source", "Azaan card");
                bundle.putSerializable("key:data-item", ringBackToneDTO);
                bsFragment.setArguments(bundle);
                bsFragment.changeListener = new OnBottomSheetChangeListener() {

                    @Override
                    public void onBottomSheetVisibilityChanged(DialogInterface dialogInterface,
                                                               boolean isFailed) {
                        // When the sheet closes, both flags are reset. On HomeActivity the slider
                        // restarts in place; from any other activity, the user is sent to
                        // HomeActivity.
                        isDialogShowing = false;
                        isPendingPlay = true;

                        if (context instanceof HomeActivity)
                            startSliderTimer();
                        else {
                            if (isFailed && context != null) {
                                ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                            } else {
                                ((BaseActivity) context)
                                        .openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                    }

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Opening the sheet stops any preview; setPlayback(false) also cancels the
                        // slider and clears isPendingPlay.
                        isDialogShowing = true;
                        setPlayback(false);
                    }

                    @Override
                    public void onBottomSheetDismissed(Dialog dialog) {

                    }

                    @Override
                    public void onBottomSheetStateChanged(DialogInterface bottomSheet,
                                                          boolean isSuccess) {
                        // Same reset and navigation as the visibility callback, driven by the
                        // state change instead.
                        isDialogShowing = false;
                        isPendingPlay = true;

                        if (context instanceof HomeActivity)
                            startSliderTimer();
                        else {
                            if (isSuccess && context != null) {
                                ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                            } else {
                                ((BaseActivity) context)
                                        .openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                    }
                };
                bsFragment.show(fragmentManager, bsFragment.getTag());
            }
        }
    };

    private void previewMusic(int itemPos, RingBackToneDTO ringBackToneDTO) {

        // Null tones are ignored, and so are clicks while the sheet is showing.
        if (ringBackToneDTO != null && !isDialogShowing) {

            if (musicPlayer == null)
                musicPlayer = BaselineMusicPlayer.getInstance();

            // A second request for the card that is already playing acts as stop.
            if (musicPlayer.isPlaying() && (currentPosition == itemPos)) {
                setPlayback(true);
            } else {
                isPendingPlay = true;
                currentPosition = itemPos;

                // The listener is attached before play so its callbacks reach this holder; the
                // destroy receiver detaches it only if it is still this one.
                musicPlayer.previewListener = previewListener;
                musicPlayer.previewUrl = ringBackToneDTO.getPreviewStreamUrl();

                // The player plays previewUrl once the delayed runnable fires.
                schedulePreview();
            }
        }
    }

    public final void updatePlaybackState(int mediaPlayerPosition, boolean isPlaying, boolean isFailed) {
        // Indices outside 0 to count-1, including the initial -1, are ignored.
        if (currentPosition > -1 && currentPosition < pagerAdapter.getCount()) {

            MusicPlaybackStateModel item =
                    (MusicPlaybackStateModel) playbackStates.get(currentPosition);
            item.isPlaying = isPlaying;
            item.isFailed = isFailed;
            // A failure resets the stored position. For example, (1500, false, true) stores 0,
            // while (1500, true, false) stores 1500.
            item.playbackPosition = isFailed ? 0 : mediaPlayerPosition;

            FragmentTrendingStack trackFragment =
                    (FragmentTrendingStack) pagerAdapter.getItem(currentPosition);
            trackFragment.updatePlaybackUi();
        }
    }

    public final BaselineMusicPlayer.MusicPreviewListener previewListener =
            new BaselineMusicPlayer.MusicPreviewListener() {
            @Override
            public void onPreviewCompleted() {
                // Completion clears the card's playing state, and the slider resumes only if a
                // play is pending, the stack is visible and no sheet is open.
                updatePlaybackState(0, false, false);

                if (isPendingPlay && isAutoPlayVisible && !isDialogShowing)
                    startSliderTimer();
                else
                    cancelSliderTimer();

            }

            @Override
            public void onPreviewPlaying(int mediaPlayerPosition) {
                updatePlaybackState(mediaPlayerPosition, true, false);

                // A preview that starts while the stack is hidden or the sheet is open is stopped
                // immediately.
                if (!isAutoPlayVisible || isDialogShowing) {
                    setPlayback(false);
                }

                BaselineMusicPlayer mPlayer = musicPlayer;
                if (mPlayer != null) {
                    long playType = mPlayer.getPlayType();

                    // The analytics preview event is sent only when the player's play type is 5,
                    // and it is sent for the card at currentPosition.
                    if (playType == 5L) {
                        FragmentTrendingStack trackFragment =
                                (FragmentTrendingStack) pagerAdapter.getItem(currentPosition);

                        if (trackFragment.ringBackTone != null) {
                            AppManager.getInstance().getConnector().trackPreviewEvent(trackFragment.ringBackTone,
                                    "Azaan card", trackFragment.ringBackTone.getId());
                        }
                    }
                }
            }

            @Override
            public void onPreviewStopped() {
                updatePlaybackState(0, false, false);

                if (isPendingPlay && isAutoPlayVisible && !isDialogShowing)
                    startSliderTimer();
                else
                    cancelSliderTimer();
            }

            @Override
            public void onPreviewError() {
                // An error marks the card as failed, and the slider is halted without any
                // condition that would restart it.
                updatePlaybackState(0, false, true);
                cancelSliderTimer();
            }

            @Override
            public void onPreviewPaused() {
                updatePlaybackState(0, false, false);

                if (isPendingPlay && isAutoPlayVisible && !isDialogShowing)
                    startSliderTimer();
                else
                    cancelSliderTimer();
            }
        };

    /**
     * Both the Timer and its task are cancelled, but the fields keep the dead objects until
     * startSliderTimer replaces them.
     */
    public final void cancelSliderTimer() {
        if (sliderTimer != null)
            sliderTimer.cancel();
        if (sliderTask != null) {
            sliderTask.cancel();
        }
    }

    public class DelayedPreviewRunnable implements Runnable {
        @Override
        public void run() {
            // Plays whatever previewUrl previewMusic last set on the shared player.
            musicPlayer.play();
        }
    }

    /**
     * The parameter shadows the field and is copied into it below. Passing false also cancels the
     * slider. The player is stopped either way; stopping an idle player is wrapped so any
     * exception is swallowed.
     */
    public final void setPlayback(boolean isPendingPlay) {
        if (musicPlayer == null)
            musicPlayer = BaselineMusicPlayer.getInstance();

        if (!isPendingPlay)
            cancelSliderTimer();

        AzaanStackViewHolder.this.isPendingPlay = isPendingPlay;

        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        } else {
            try {

                musicPlayer.stop();
            } catch (Exception ex) {
            }
        }
    }

    public final void schedulePreview() {
        // Any still-pending runnable is removed first, so rapid taps or page changes start only
        // the last preview, 200 ms after the last request.
        if (previewRunnable != null) {
            if (previewHandler != null) {
                previewHandler.removeCallbacks(previewRunnable);
                previewHandler = null;
            }
            previewRunnable = null;
        }

        previewRunnable = new DelayedPreviewRunnable();
        // A Handler built with no arguments binds to the calling thread's Looper, so this must be
        // called from a thread that has one, such as the UI thread.
        previewHandler = new Handler();
        previewHandler.postDelayed(previewRunnable, MAX_DELAY_MILLISECONDS);
    }

    private void registerBroadcasts() {
        if (context != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);

            // Each receiver is created once and reused on later registrations.
            if (destroyReceiver == null) {
                destroyReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // On destroy, the slider stops, a pending delayed play is dropped, the
                        // player listener is detached only if it still points here, and both
                        // receivers are unregistered.
                        cancelSliderTimer();
                        if (previewHandler != null && previewRunnable != null)
                            previewHandler.removeCallbacks(previewRunnable);
                        if (musicPlayer != null && musicPlayer.previewListener == previewListener)
                            musicPlayer.previewListener = null;
                        unregisterBroadcasts(context);
                    }
                };
            }
            manager.registerReceiver(destroyReceiver,
                    new IntentFilter("key:on-destroy"));

            manager = LocalBroadcastManager.getInstance(context);
            if (visibilityReceiver == null) {

                visibilityReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            // A missing extra reads as false, so a broadcast without it hides the
                            // stack. Visible restarts the slider; hidden turns off autoplay, drops
                            // the pending preview and stops playback.
                            isAutoPlayVisible =
                                    intent.getBooleanExtra("key:data-visibility-change", false);

                            if (isAutoPlayVisible) {
                                startSliderTimer();
                            } else {
                                isAutoPlayEnabled = false;
                                if (previewRunnable != null) {
                                    if (previewHandler != null) {
                                        previewHandler.removeCallbacks(previewRunnable);
                                        previewHandler = null;
                                    }
                                    previewRunnable = null;
                                }
                                setPlayback(false);
                            }
                        }
                    }
                };
            }

            manager.registerReceiver(visibilityReceiver,
                    new IntentFilter("key:visibility-change-azan-stack"));
        }
    }

    private void unregisterBroadcasts(Context context) {
        if (context != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);

            // A receiver that was never created is built here so that unregisterReceiver receives
            // an instance.
            if (destroyReceiver == null) {
                destroyReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        unregisterBroadcasts(context);
                    }
                };
            }
            manager.unregisterReceiver(destroyReceiver);

            manager = LocalBroadcastManager.getInstance(context);
            if (visibilityReceiver == null) {

                visibilityReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            isAutoPlayVisible =
                                    intent.getBooleanExtra("key:data-visibility-change", false);

                            if (isAutoPlayVisible) {
                                startSliderTimer();
                            } else {
                                isAutoPlayEnabled = false;
                                if (previewRunnable != null) {
                                    if (previewHandler != null) {
                                        previewHandler.removeCallbacks(previewRunnable);
                                        previewHandler = null;
                                    }
                                    previewRunnable = null;
                                }
                                setPlayback(false);
                            }
                        }
                    }
                };
            }
            manager.unregisterReceiver(visibilityReceiver);
        }
    }
}
