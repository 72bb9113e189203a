/*
 * Shows a pre-purchase screen for one ringback tone list, and a sliding recommendations panel
 * beneath it. handleIntent reads the list item, caller source and chart id, or only a tone id.
 * bindViews either shows the content fragment at once or fetches the tone first. A failed fetch
 * shows a message with a retry button, except on deep-link launches. Track-change and play
 * callbacks from the audio fragment fill and reveal the bottom sheet, and back presses collapse an
 * expanded sheet before leaving. updatePeekHeight, with the static screenHeight and
 * peekHeightLimit, can reset the sheet's peek height.
 */
package com.vallevel.rbtsdkui.activities;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentHorizontalMusic;
import com.vallevel.rbtsdkui.fragment.FragmentPreBuyAudio;
import com.vallevel.rbtsdkui.fragment.FragmentPreBuyRecommendation;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PreBuyActivity extends BaseActivity implements
        BaseFragment.InternalCallback<BaseFragment, RingBackToneDTO>,
        FragmentPreBuyAudio.TrackChangeCallback
{
    public FrameLayout fragmentContainer;
    public ViewGroup contentLayout;
    public ContentLoadingProgressBar loadingProgressBar;
    public AppCompatTextView messageText;
    public AppCompatButton actionButton;
    /**
     * The item to show; when only a tone id arrives, a successful fetch builds it.
     */
    public ListItem listItem;
    public String ringBackToneId;
    public ViewGroup bottomSheetView;
    public FrameLayout musicContainer;
    public View closeView;
    public AppCompatTextView expandText;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Static, so the value is shared by every instance of this activity and its subclass.
     */
    public static int screenHeight;
    public static int peekHeightLimit;
    public int itemPosition = 0;
    /**
     * Set by onTrackChanged or by PreBuyRecommendationCallback, and never cleared here; its being
     * non-null is what keeps the bottom sheet visible.
     */
    public ListItem recommendationItem;
    public String callerSource;
    public boolean viaRecommendation;
    public boolean loadMoreSupported;
    public Boolean isFromDeepLink = false;
    public String chartId;
    /**
     * The delayed task from the latest onTrackPlayRequested, kept so a newer request can cancel
     * it.
     */
    public ScheduledFuture pendingFuture;
    /**
     * Source list for onTrackChanged; stays null unless the intent carried the preview
     * recommendation extra.
     */
    public ListItem previewRecommendationItem;

    @Override
    public int getLayoutId() {
        return R.layout.rbt_activity_pre_buy;
    }

    @Override
    public String getScreenTitle() {
        return PreBuyActivity.class.getSimpleName();
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            // Read before the early returns below, so it is kept even when the data-list-item
            // branch returns.
            if(intent.hasExtra("key:via_prebuy_preview_recommendation_list_item")){
                ListItem listItem = (ListItem) intent.getSerializableExtra("key:via_prebuy_preview_recommendation_list_item");
                previewRecommendationItem = listItem;
            }
            if (intent.hasExtra("key:intent-caller-source")) {
                callerSource = intent.getStringExtra("key:intent-caller-source");
                // The notification-widget source is kept exactly as given; any other value is
                // tagged once, e.g. "Home" becomes "Home prebuy", "Home prebuy" stays as is, and
                // null or empty becomes "prebuy".
                if(!"End of call Notification widget".equals(callerSource)) {
                    if (!TextUtils.isEmpty(callerSource)) {
                        if (!callerSource.contains("prebuy")) {
                            callerSource = callerSource+" prebuy";
                        }
                    } else {
                        callerSource = "prebuy";
                    }
                }
            }
            if (intent.hasExtra("key:load-more-supported")) {
                loadMoreSupported = intent.getBooleanExtra("key:load-more-supported", false);
            }
            if (intent.hasExtra("key:via_prebuy_preview_recommendation")) {
                viaRecommendation = intent.getBooleanExtra("key:via_prebuy_preview_recommendation", false);
            }
            if (intent.hasExtra("key:data-list-item")) {
                listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
                itemPosition = intent.getIntExtra("key:data-item-position", 0);

                // chartId is taken from the parent's id by parent type; a parent of any other
                // type, or a null list item, leaves chartId null.
                if(listItem != null){
                    if(listItem.getParent() instanceof DynamicChartItemDTO){
                        DynamicChartItemDTO item = (DynamicChartItemDTO) listItem.getParent();
                        chartId = item.getId();
                    }
                    else if(listItem.getParent() instanceof ChartItemDTO){
                        ChartItemDTO item = (ChartItemDTO) listItem.getParent();
                        // ChartItemDTO's id is passed through String.valueOf, unlike the other two
                        // parent types.
                        chartId = String.valueOf(item.getId());
                    }
                    else if(listItem.getParent() instanceof RingBackToneDTO){
                        RingBackToneDTO item = (RingBackToneDTO) listItem.getParent();
                        chartId = item.getId();
                    }
                }

                // A list item takes precedence: if both extras are present, the tone id is
                // ignored.
                return;
            } else if (intent.hasExtra("key:ring-back-tone-id")) {
                ringBackToneId = intent.getStringExtra("key:ring-back-tone-id");
                return;
            }
        }
        // Reached when the intent is null or has neither a list item nor a tone id, so the screen
        // closes without content.
        onBackPressed();
    }

    @Override
    public void setupActionBar() {

    }

    @Override
    public void initViews() {
        fragmentContainer = findViewById(R.id.fragment_container);
        contentLayout = findViewById(R.id.content_layout);
        loadingProgressBar = findViewById(R.id.loading_bar);
        messageText = findViewById(R.id.message_text);
        actionButton = findViewById(R.id.action_button);

        bottomSheetView = findViewById(R.id.bottom_sheet);
        musicContainer = findViewById(R.id.music_container);
        closeView = findViewById(R.id.close_btn);
        expandText = findViewById(R.id.expand_text);

        if(AppConfigurationValues.isThemeColorEnabled()){
            expandText.setTextColor(getResources().getColor(R.color.color_themed_text));
        }

        actionButton.setOnClickListener(clickListener);
        // The sheet stays hidden until recommendations arrive through onTrackChanged or
        // PreBuyRecommendationCallback.
        bottomSheetView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(clickListener);
        expandText.setOnClickListener(clickListener);
        // The expand label is tinted between these two colours as the sheet slides.
        final int startColor = getActivity2().getColor(R.color.colorWhite);
        final int endColor = getActivity2().getColor(R.color.color_themed_text);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Replace any registered bottom sheet callbacks with this one
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The close button shows in every state except collapsed, including dragging and
                // settling.
                closeView.setVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so at 0.5 the close
                // button is half transparent and the label colour lies halfway between white and
                // the themed colour.
                closeView.setAlpha(slideOffset);
                expandText.setTextColor((int) new ArgbEvaluator().evaluate(slideOffset, startColor, endColor));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void bindViews() {
        // With neither a list item nor a tone id nothing is bound here; handleIntent has already
        // called onBackPressed in that case.
        if (listItem != null) {
            showContentFragment();
        } else if (!TextUtils.isEmpty(ringBackToneId)) {
            // Shows only the loading bar while the tone is fetched, hiding the fragment area,
            // message and retry button.
            fragmentContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);

            final PreBuyActivity activity = this;
            AppManager.getInstance().getConnector().getContent(ringBackToneId, null, false,
                    new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                        @Override
                        public void success(RingBackToneDTO ringBackToneDTO) {
                            if (ringBackToneDTO != null) {
                                ArrayList<RingBackToneDTO> list = new ArrayList<>();
                                list.add(ringBackToneDTO);
                                // Wraps the single fetched tone in a list, with an empty
                                // RingBackToneDTO as parent, so showContentFragment can handle it
                                // like an intent-supplied item.
                                listItem = new ListItem(new RingBackToneDTO(), list);
                                showContentFragment();
                            } else {
                                showFailure(activity, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void failure(String message) {
                            showFailure(activity, message);
                        }

                        @Override
                        public void blocked(String message){
                            showFailure(activity, message);
                        }
                    }
            );
        }
    }

    /**
     * Needs listItem to be non-null. The fragment receives a new ListItem built from the parent
     * and the big item list rather than listItem itself.
     */
    public final void showContentFragment() {
        fragmentContainer.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        ListItem listItemTemp = new ListItem(listItem.getParent(), listItem.getBigItemList());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Recommendation launches get FragmentPreBuyRecommendation with no deep-link flag; every
        // other launch gets FragmentPreBuyAudio.
        if(viaRecommendation) {
            FragmentPreBuyRecommendation fragmentPreBuyAudio = new FragmentPreBuyRecommendation();
            Bundle bundle = new Bundle();
            bundle.putString("key:intent-caller-source", callerSource);
            bundle.putSerializable("key:data-list-item", listItemTemp);
            bundle.putInt("key:data-item-position", itemPosition);
            bundle.putBoolean("key:load-more-supported", loadMoreSupported);
            bundle.putBoolean("key:via_prebuy_preview_recommendation", viaRecommendation);
            bundle.putString("key:data-chart-id", chartId);
            fragmentPreBuyAudio.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragmentPreBuyAudio, fragmentPreBuyAudio.getScreenName());
            // commitAllowingStateLoss lets this run from the network callback even after the
            // activity has saved its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        } else {
            // isFromDeepLink is re-read from the intent on each call, since onStop resets it to
            // false.
            if(getIntent() != null && getIntent().hasExtra("key:is-from-deep-link")){
                isFromDeepLink = getIntent().getBooleanExtra("key:is-from-deep-link", false);
            }
            FragmentPreBuyAudio fragmentPreBuyAudio = new FragmentPreBuyAudio();
            Bundle bundle = new Bundle();
            bundle.putString("key:intent-caller-source", callerSource);
            bundle.putSerializable("key:data-list-item", listItemTemp);
            bundle.putInt("key:data-item-position", itemPosition);
            bundle.putBoolean("key:via_prebuy_preview_recommendation", viaRecommendation);
            bundle.putBoolean("key:load-more-supported", loadMoreSupported);
            bundle.putString("key:data-chart-id", chartId);
            bundle.putBoolean("key:is-from-deep-link", isFromDeepLink);
            fragmentPreBuyAudio.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragmentPreBuyAudio, fragmentPreBuyAudio.getScreenName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onResult(BaseFragment baseFragment, Class baseFragmentClass, String s) {
    }

    /**
     * Static and given the activity explicitly, so the network callbacks can call it.
     */
    public static void showFailure(PreBuyActivity activity, String message) {
        // If the deep-link extra is present at all, the passed message is ignored and a generic
        // toast is shown. A true flag then opens HomeActivity; a false one goes back. Either way
        // the retry layout below is skipped.
        if (activity.getIntent() != null && activity.getIntent().hasExtra("key:is-from-deep-link")) {
            activity.showLongToast(activity.getString(R.string.something_went_wrong));
            if(activity.getIntent().getBooleanExtra("key:is-from-deep-link", false)){
                activity.openActivity(HomeActivity.class, null, true, false);
            } else {
                activity.onBackPressed();
            }
            return;
        }

        // Otherwise the error text and the retry button replace the loading bar in the content
        // layout.
        activity.fragmentContainer.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.loadingProgressBar.setVisibility(View.GONE);
        activity.messageText.setText(message);
        activity.messageText.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry button repeats the loading decision from bindViews: show the fragment if
            // an item exists, or else fetch by tone id again.
            if (v.getId() == actionButton.getId()) {
                if (listItem != null) {
                    showContentFragment();
                } else if (!TextUtils.isEmpty(ringBackToneId)) {
                    fragmentContainer.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingProgressBar.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);

                    final PreBuyActivity activity = PreBuyActivity.this;
                    AppManager.getInstance().getConnector().getContent(ringBackToneId, null, false,
                            new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                                @Override
                                public void success(RingBackToneDTO ringBackToneDTO) {
                                    if (ringBackToneDTO != null) {
                                        ArrayList<RingBackToneDTO> list = new ArrayList<>();
                                        list.add(ringBackToneDTO);
                                        listItem = new ListItem(new RingBackToneDTO(), list);
                                        showContentFragment();
                                    } else {
                                        showFailure(activity, getString(R.string.something_went_wrong));
                                    }
                                }

                                @Override
                                public void failure(String message) {
                                    showFailure(activity, message);
                                }

                                @Override
                                public void blocked(String message){
                                    showFailure(activity, message);
                                }
                            }
                    );
                }
            } else if(v.getId() == closeView.getId()){
                // The close button only acts when the sheet is fully expanded; during a drag or
                // settle it does nothing.
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else if(v.getId() == expandText.getId()){
                if (bottomSheetBehavior != null) {
                    // The label toggles: collapsed goes to expanded, and any other state,
                    // including mid-drag, goes to collapsed.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else{
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            }

        }
    };

    @Override
    public final void onBackPressed() {
        // An expanded sheet takes the first back press, so leaving needs a second one.
        // handleIntent and the home button both go through this check as well.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so super.onOptionsItemSelected still runs after
        // onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the flag so it is never reused; the next showContentFragment reads it again from
        // the intent.
        isFromDeepLink = false;
    }

    @Override
    public final void onTrackChanged(String id) {
        // Runs only when the launch carried a preview recommendation item with at least one bulk
        // item; otherwise the music fragment is left as it is.
        List<RingBackToneDTO> temp = previewRecommendationItem != null ? previewRecommendationItem.getBulkItems() : null;
        if (temp != null && temp.size() > 0) {
            recommendationItem = new ListItem(previewRecommendationItem, temp);
            // The changed track id is passed to the horizontal list, which rebuilds on every track
            // change.
            FragmentHorizontalMusic fragment = FragmentHorizontalMusic.newInstance(recommendationItem, callerSource, id);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(musicContainer.getId(), fragment, null);
            transaction.commit();
        }

        if(recommendationItem != null){
            // Slide-up animation plays only when the sheet goes from hidden to shown, not on later
            // track changes.
            if(bottomSheetView.getVisibility() == View.GONE) {
                bottomSheetView.startAnimation(AnimationUtils.loadAnimation(getActivity2(), R.anim.bottom_slide_up));
            }
        }

        bottomSheetView.setVisibility(recommendationItem != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onTrackPlayRequested(final String ringBackToneId) {

        // Debounces play requests: each new non-empty id cancels the pending task, so only a
        // request left alone for 3 seconds runs. For example, requests at 0s and 2s run only the
        // second, at 5s.
        if (AppConfigurationValues.isRecommendationEnabled()) {
            if(!TextUtils.isEmpty(ringBackToneId)) {
                // Cancel the previous pending task and schedule a new one after 3 seconds
                if (pendingFuture != null) {
                    // cancel(false) stops a task that has not started, but does not interrupt one
                    // already running.
                    pendingFuture.cancel(false);
                }

                // Each request gets its own single-thread scheduler. Shutting it down right away
                // still lets the already scheduled delayed task run, since that is the executor's
                // default policy, and the thread then ends.
                ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                pendingFuture = scheduler.schedule(new PreBuyRetryRunnable(this, ringBackToneId), 3, TimeUnit.SECONDS);
                scheduler.shutdown();
            }
        }
    }

    /**
     * Updates the shared static screenHeight. When peekHeightLimit is positive and within 20
     * pixels of it or above, the peek height is set to screenHeight minus 10dp in pixels. For
     * example, screenHeight 1000 and limit 990 pass, since 990 >= 980, and a 20px conversion gives
     * a peek of 980.
     */
    public final void updatePeekHeight(int screenHeight) {
        try {
            this.screenHeight = screenHeight;

            Logger.init();
            int densityDpi = getResources().getDisplayMetrics().densityDpi;

            Logger.init();
            float incrementPixel10 = Util.dpToPx(this, 10.0F);

            if (peekHeightLimit > 0 && peekHeightLimit >= this.screenHeight - 20) {
                Logger.init();
                // The behavior is fetched again from bottomSheetView, replacing the field set in
                // initViews.
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                bottomSheetBehavior.setPeekHeight(this.screenHeight - (int) incrementPixel10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
