/*
 * Runs a trending carousel of FragmentTrendingStack pages that slides on a Timer and plays preview
 * audio through the shared BaselineMusicPlayer. A SliderTimer tick hops to the UI thread through
 * BannerAutoScrollRunnable kind 4, which posts PagerScrollRunnable kind 3 to move the pager. The
 * resulting onPageSelected may queue a preview with postPreviewTask, whose delayed
 * BannerAutoScrollRunnable kind 3 starts playback. Player callbacks on previewListener update the
 * playing page's state and restart or stop sliding. The flags isVisible, isDialogShowing,
 * autoPlayEnabled and playRequested are set by local broadcasts, bottom sheet callbacks and play
 * taps, and in each path they decide whether sliding or playback may go on.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentTrendingStack;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.musicplayback.models.MusicPlaybackStateModel;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.EnhancedWrapContentViewPager;
import com.vallevel.rbtsdkui.widget.pageindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onInitialized creates playbackStates and the player and registers the receivers. initViews binds
 * the pager and the locale helper that the scroll runnables read.
 */
public class TrendingStackViewHolder extends StackViewHolder<List<RingBackToneDTO>> {

    /**
     * Passed as the seek position, not a page index, whenever playback is reset, so stored
     * progress goes back to 0.
     */
    public static final int DEFAULT_INDEX = 0;

    /* UI components */
    public FragmentManager fragmentManager;

    public EnhancedWrapContentViewPager viewPager;
    public PageIndicator pageIndicator;

    /* Utils */
    public final SimpleFragmentPagerAdapter pagerAdapter;
    public final ViewPagerListener pageChangeListener;
    public Timer sliderTimer;
    public SliderTimer sliderTask;
    public AppLocaleHelper localeHelper;

    public ArrayList<MusicPlaybackStateModel> playbackStates;
    public BroadcastReceiver visibilityReceiver;
    public BroadcastReceiver destroyReceiver;

    /**
     * playingPosition is -1 until a preview is requested, and updatePlaybackState ignores it while
     * it is out of range. lastPageState keeps the previous scroll state so
     * onPageScrollStateChanged can detect transitions.
     */
    public int lastPageState, playingPosition = -1;
    /**
     * playRequested tells the preview callbacks whether sliding may resume once a preview ends;
     * isVisible starts true and follows the visibility broadcast.
     */
    public boolean isDialogShowing, isVisible = true, autoPlayEnabled = false, playRequested;

    /* Music player related */
    public BaselineMusicPlayer musicPlayer;
    /**
     * The pending delayed preview start and the handler it was posted to, kept so a newer request
     * or hiding the card can remove it.
     */
    public BannerAutoScrollRunnable previewRunnable;
    public Handler previewHandler;

    /**
     * The adapter and page listener are final and created here, so they exist before any views are
     * bound.
     */
    public TrendingStackViewHolder(Context context, View contentView, View loadingView, View emptyView, FragmentManager manager) {
        super(context, contentView, loadingView, emptyView);
        this.fragmentManager = manager;
        pagerAdapter = new SimpleFragmentPagerAdapter(manager);
        pageChangeListener = new ViewPagerListener();
        this.fragmentManager = manager;
    }

    public final void startSliding() {
        // While a sheet is open sliding stays stopped.
        if (isDialogShowing) {
            stopSliding();
            return;
        }
        if (pagerAdapter != null) {
            stopSliding();
            // A new timer is made only for two or more pages. The first move comes after 5 s, then
            // one every count × 1 s, so 3 pages move at 5 s, 8 s, 11 s and so on.
            long duration_mls = (pagerAdapter.getCount() * 1000);
            if (duration_mls > 1000) {
                // A cancelled Timer cannot be scheduled again, so a new Timer and task are built
                // each time.
                sliderTimer = new Timer();
                sliderTask = new SliderTimer();
                sliderTimer.scheduleAtFixedRate(sliderTask, 5000, duration_mls);
            }
        }
    }


/***********************************************************************
 *                                                                     *
 * LIFECYCLE METHODS INITIALIZING UI                                   *
 *                                                                     *
 ***********************************************************************/

    @Override
    public final void onInitialized() {
        // Starts empty; updatePlaybackState needs an entry at playingPosition or get throws.
        playbackStates = new ArrayList<>();
        musicPlayer = BaselineMusicPlayer.getInstance();
        if (context != null) {
            // Registered through the caching getters so destroyClear unregisters the same
            // instances. Without a context neither receiver is registered.
            LocalBroadcastManager.getInstance(context).registerReceiver(destroyReceiver()
                    , new IntentFilter("key:on-destroy"));
            LocalBroadcastManager.getInstance(context).registerReceiver(visibilityChangeReceiver()
                    , new IntentFilter("key:visibility-change-trending-stack"));
        }
    }

    @Override
    public final void initViews() {
        AppManager appManager = AppManager.getInstance();
        Context appContext = AppManager.getInstance().context;
        // The locale helper lives on AppManager, is created once and then shared;
        // PagerScrollRunnable reads it to pick the scroll direction.
        if (appManager.localeHelper == null) {
            appManager.localeHelper = new AppLocaleHelper(appContext);
        }
        localeHelper = appManager.localeHelper;
        if (contentView != null) {
            viewPager = contentView.findViewById(R.id.view_pager);
            pageIndicator = contentView.findViewById(R.id.page_indicator);
        }
    }

/***********************************************************************
 *                                                                     *
 * UI AND PLAYBACK STATE MANIPULATORS                                  *
 *                                                                     *
 ***********************************************************************/

    public final void updatePlaybackState(int seekPosition, boolean isPlaying, boolean isPaused) {
        // Playback state is updated for each item of the feed.
        // make sure items are present in array (last position)
        if (playingPosition > -1 && playingPosition < pagerAdapter.getCount()) {
            // playingPosition was checked against the adapter's page count, so a stale position
            // after pages shrink is skipped; the list must still hold that index.
            MusicPlaybackStateModel playbackStateModel = playbackStates.get(playingPosition);
            playbackStateModel.isPlaying = isPlaying;
            playbackStateModel.isPaused = isPaused;
            // A paused state stores progress 0; otherwise the seek position passed in is kept.
            playbackStateModel.playbackPosition = (isPaused ? 0 : seekPosition);
            ((FragmentTrendingStack)
                    pagerAdapter.getItem(playingPosition))
                    .updatePlaybackUi();
        }
    }

    /**
     * Both branches stop the player, and the second ignores any exception stop() throws while
     * idle. delayScroll true leaves the slider running and sets playRequested so the preview
     * callbacks may restart sliding. False stops the slider and clears playRequested.
     */
    public final void togglePlayback(final boolean delayScroll) {
        if (musicPlayer == null)
            musicPlayer = BaselineMusicPlayer.getInstance();

        if (!delayScroll)
            stopSliding();

        this.playRequested = delayScroll;
        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        } else {
            try {
                musicPlayer.stop();
            } catch (Exception exc) {}
        }
    }

    public final void stopSliding() {
        if(sliderTimer != null) sliderTimer.cancel();
        if(sliderTask != null) sliderTask.cancel();
    }

    /**
     * Only the latest request survives: a pending start is removed before a new one is posted, so
     * page changes less than 200 ms apart play just the last page. The runnable then checks
     * autoPlayEnabled and the network before playing.
     */
    public final void postPreviewTask() {
        if(previewRunnable != null && previewHandler != null) {
            previewHandler.removeCallbacks(previewRunnable);
            previewHandler = null;
        }
        previewRunnable = null;

        previewRunnable = new BannerAutoScrollRunnable(this, 3);
        previewHandler = new Handler();
        previewHandler.postDelayed(previewRunnable, 200L);
    }

/***********************************************************************
 *                                                                     *
 * ON ITEM CLICK LISTENERS                                             *
 *                                                                     *
 ***********************************************************************/

    public final OnItemClickListener itemClickListener =
            new OnItemClickListener<RingBackToneDTO>() {
                @Override
                public void onItemClick(final View view, final RingBackToneDTO item, final int position, Pair[] sharedElements) {

                    // Each play tap flips autoPlayEnabled, and a tap that starts a preview sets it.
                    // That flag also gates the delayed preview start and autoplay on page change.
                    if (view.getId() == R.id.play_button) {
                        stopSliding();
                        autoPlayEnabled = !autoPlayEnabled;
                        if(item != null && !isDialogShowing) {
                            if (musicPlayer == null)
                                musicPlayer = BaselineMusicPlayer.getInstance();

                            // Tapping play on the page already playing stops it. With delayScroll
                            // true, sliding can resume once the player reports that the preview
                            // ended.
                            if (musicPlayer.isPlaying() && playingPosition == position)
                                togglePlayback(true);
                            else {
                                // Forced on because the delayed start plays only while
                                // autoPlayEnabled is set.
                                autoPlayEnabled = true;
                                playRequested = true;
                                playingPosition = position;
                                // The listener and URL are set before the delayed start so the
                                // player reports to this holder and plays this item.
                                musicPlayer.previewListener = previewListener;
                                musicPlayer.previewUrl = item.getPreviewStreamUrl();
                                postPreviewTask();
                            }
                        }
                    } else if (view.getId() == R.id.text_action) {
                        // The action button opens the caller tune sheet for the tapped item.
                        SetCallerTuneMainBSFragment setCallerTuneMainBSFragment = WidgetUtils.createCallerTuneFragment("Trending card", item);
                        setCallerTuneMainBSFragment.changeListener = new OnBottomSheetChangeListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                // An open sheet blocks both sliding and playback: isDialogShowing
                                // makes startSliding stop, and the preview callbacks skip their
                                // restart.
                                isDialogShowing = true;
                                togglePlayback(false);
                            }

                            @Override
                            public void onBottomSheetDismissed(Dialog dialog) {
                            }

                            @Override
                            public void onBottomSheetStateChanged(DialogInterface dialog, boolean readyToSubmit) {
                                // On a state change the sheet no longer blocks. Inside
                                // HomeActivity sliding restarts; elsewhere a ready-to-submit
                                // change reopens HomeActivity.
                                isDialogShowing = false;
                                playRequested = true;
                                if(context instanceof HomeActivity) {
                                    startSliding();
                                } else if(readyToSubmit && context != null) {
                                    ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                                }
                            }

                            @Override
                            public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean hidden) {
                                // Same handling for a visibility change, with hidden taking the
                                // place of readyToSubmit.
                                isDialogShowing = false;
                                playRequested = true;
                                if(context instanceof HomeActivity) {
                                    startSliding();
                                } else if(hidden && context != null) {
                                    ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                                }
                            }
                        };
                        setCallerTuneMainBSFragment.show(fragmentManager, setCallerTuneMainBSFragment.getTag());
                    }
                }
            };

/***********************************************************************
 *                                                                     *
 * EXTERNAL LISTENERS AND RECEIVERS                                    *
 *                                                                     *
 ***********************************************************************/

    private BroadcastReceiver visibilityChangeReceiver() {
        // Built once and cached so registration and unregistration use the same instance.
        if (visibilityReceiver == null)
            visibilityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        // A missing extra reads as hidden.
                        isVisible = intent.getBooleanExtra("key:data-visibility-change", false);
                        if (isVisible)
                            startSliding();
                        else {
                            // Hiding turns autoplay off, removes any pending preview start, then
                            // stops playback and sliding.
                            autoPlayEnabled = false;
                            if (previewRunnable != null && previewHandler != null) {
                                previewHandler.removeCallbacks(previewRunnable);
                                previewHandler = null;
                            }
                            previewRunnable = null;
                            togglePlayback(false);
                        }
                    }
                }
            };
        return visibilityReceiver;
    }

    private BroadcastReceiver destroyReceiver() {
        // Cached the same way as the visibility receiver.
        if (destroyReceiver == null)
            destroyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The destroy broadcast's own context is used for unregistering.
                    destroyClear(context);
                }
            };
        return destroyReceiver;
    }

    /**
     * Unregisters the destroy and visibility receivers
     */
    private void destroyClear(Context destroyContext) {
        stopSliding();
        if (previewRunnable != null && previewHandler != null)
            previewHandler.removeCallbacks(previewRunnable);
        if (destroyContext != null) {
            // Runs while this receiver is handling the broadcast; the getters return the cached
            // instances registered in onInitialized.
            LocalBroadcastManager.getInstance(destroyContext).unregisterReceiver(this.destroyReceiver());
            LocalBroadcastManager.getInstance(destroyContext).unregisterReceiver(this.visibilityChangeReceiver());
        }
    }

    public final BaselineMusicPlayer.MusicPreviewListener previewListener = new BaselineMusicPlayer.MusicPreviewListener() {
        @Override
        public void onPreviewError() {
            // Error, completion and stop all reset the playing page to not playing at 0. Sliding
            // resumes only if a resume was requested, the card is visible and no sheet is open.
            updatePlaybackState(DEFAULT_INDEX, false, false);
            if(playRequested && isVisible && !isDialogShowing)
                startSliding();
            else stopSliding();
        }

        @Override
        public void onPreviewCompleted() {
            updatePlaybackState(DEFAULT_INDEX, false, false);
            if(playRequested && isVisible && !isDialogShowing)
                startSliding();
            else stopSliding();
        }

        @Override
        public void onPreviewProgress(int position) {
            // Progress marks the page playing. If the card was hidden or a sheet opened meanwhile,
            // playback stops.
            updatePlaybackState(position, true, false);
            if (!isVisible || isDialogShowing)
                togglePlayback(false);

            // Once the player position falls in AppUtils' retry range, a preview play is logged
            // for the tone on the playing page with the "Trending card" source.
            if(musicPlayer != null && AppUtils.isInRetryRange(musicPlayer.getCurrentPosition())) {
                FragmentTrendingStack fragment = (FragmentTrendingStack) pagerAdapter.getItem(playingPosition);
                RingBackToneDTO item = fragment.ringBackTone;
                if (item != null) {
                    AppManager appManager = AppManager.getInstance();
                    appManager.getConnector().logPreviewPlayed(item,
                            "Trending card", item.getId());
                }
            }
        }

        @Override
        public void onPreviewStopped() {
            updatePlaybackState(DEFAULT_INDEX, false, false);
            if(playRequested && isVisible && !isDialogShowing)
                startSliding();
            else stopSliding();
        }

        @Override
        public void onPreviewBuffering() {
            // Buffering stores paused, which resets stored progress to 0, and halts sliding so the
            // page does not move under a loading preview.
            updatePlaybackState(DEFAULT_INDEX, false, true);
            stopSliding();
        }
    };

/***********************************************************************
 *                                                                     *
 * VIEW PAGER LISTENER AND AUTO SCROLL TASKS                           *
 *                                                                     *
 ***********************************************************************/

    public class ViewPagerListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll offsets are not used.
         */
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) { }

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag stops sliding. A finished drag-and-settle restarts it only when nothing is
            // playing.
            if (state == ViewPager.SCROLL_STATE_DRAGGING)
                stopSliding();
            // Example: a user drag goes DRAGGING, SETTLING, IDLE, and the last step restarts
            // sliding only while nothing is playing. A smooth setCurrentItem from the slider also
            // settles to idle, so each automatic move reschedules the timer.
            if (lastPageState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                stopSliding();
            } else if (lastPageState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                if (musicPlayer != null && !musicPlayer.isPlaying())
                    startSliding();
            }
            lastPageState = state;
        }

        @Override
        public void onPageSelected(int selectedPosition) {
            // Resets the page that was playing before the switch.
            updatePlaybackState(DEFAULT_INDEX, false, false);
            if (isVisible) {
                // Stops the current preview but keeps the slider running and playRequested set.
                togglePlayback(true);
                // Autoplay needs the user setting (default on), the app configuration and
                // autoPlayEnabled, which a play tap sets.
                if (SharedPrefProviderKt.INSTANCE.getBoolean("app_music_auto_play", true) &&
                        AppConfigurationValues.isMusicAutoPlayEnabled() && autoPlayEnabled) {
                    int position = viewPager.getCurrentItem();
                    FragmentTrendingStack fragment = (FragmentTrendingStack) pagerAdapter.getItem(position);
                    RingBackToneDTO item = fragment.ringBackTone;
                    int seekPosition = viewPager.getCurrentItem();
                    if(item != null && !isDialogShowing) {
                        if (musicPlayer == null)
                            musicPlayer = BaselineMusicPlayer.getInstance();

                        // The same page already playing is stopped instead of restarted.
                        if (musicPlayer.isPlaying() && playingPosition == seekPosition)
                            togglePlayback(true);
                        else {
                            playRequested = true;
                            playingPosition = seekPosition;
                            musicPlayer.previewListener = previewListener;
                            musicPlayer.previewUrl = item.getPreviewStreamUrl();
                            postPreviewTask();
                        }
                    }
                    // While autoplay runs the slider stays stopped; the preview callbacks restart
                    // it when playback ends.
                    stopSliding();
                }
            } else {
                // A hidden card gets no playback and no sliding.
                stopSliding();
            }
        }
    }

    /** Timer task that moves the slider by one page */
    public class SliderTimer extends TimerTask {

        /* Utils */
        public final TrendingStackViewHolder holder = TrendingStackViewHolder.this;

        @Override
        public void run() {
            // Runs on the Timer thread. While a preview plays the task cancels itself, so no more
            // moves happen until startSliding schedules a new task.
            if(musicPlayer != null && musicPlayer.isPlaying()) {
                cancel(); return;
            }
            if(context != null) {
                // context must be an Activity. The page move has to run on the UI thread, so kind
                // 4 hops there and posts PagerScrollRunnable kind 3, which advances one page.
                Activity source = (Activity) context;
                source.runOnUiThread(new BannerAutoScrollRunnable(this, 4));
            }
        }
    }
}
