/*
 * Shows a list of dynamic shuffle charts, optionally under a promo banner, and can open a content
 * plan sheet for a content id passed in the intent. handleIntent fills the promo, banner, content
 * id and caller source fields. initViews and bindViews find the views and build dataList and
 * listAdapter, which loadData, loadItems and showError all depend on. Each onStart runs loadData,
 * which clears the list, starts fetchContent, and then either fetches user-defined playlists first
 * or goes straight to loadItems. The callback classes write directly into the public fields here,
 * appending rows and switching between the list and the empty container.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.DynamicShuffleChartAdapter;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.TranslucentProgressDialog;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicShuffleChartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * An empty string, used as the source passed to getDynamicShuffleChart and as the caller
     * source when the intent gives none.
     */
    public final String defaultSource = "";
    public static final int resultCode = 0;
    public RecyclerView recyclerView;

    /**
     * Rows given to listAdapter in bindViews; the response callbacks append to it, the playlist
     * row first when present, then chart rows.
     */
    public ArrayList dataList;
    public DynamicShuffleChartAdapter listAdapter;
    /**
     * Chooses the banner layout with a transparent toolbar over the plain grey toolbar, and
     * decides whether bindViews re-anchors the content view.
     */
    public boolean isPromo = false;
    public String bannerUrl = "";
    /**
     * When non-empty, fetchContent requests a content plan for it; it is set to null once that
     * plan's sheet is shown.
     */
    public String contentId;
    public String callerSource = defaultSource;
    /**
     * Created lazily by fetchContent and dismissed by the content plan callback.
     */
    public TranslucentProgressDialog progressDialog;
    public ImageView bannerImage;
    public View contentLayout;
    public ViewGroup emptyContainer;
    public ContentLoadingProgressBar progressBar;
    public AppCompatTextView messageText;
    public AppCompatButton retryButton;

    @Override
    public final void handleIntent(Intent intent) {
        // Each extra is read only when present, so absent ones keep the field defaults, e.g.
        // isPromo stays false and bannerUrl stays empty.
        if (intent != null) {
            if (intent.hasExtra("key:content-id")) {
                contentId = intent.getStringExtra("key:content-id");
            }

            if (intent.hasExtra("isPromo")) {
                isPromo = intent.getBooleanExtra("isPromo", false);
            }

            if (intent.hasExtra("bannerUrl")) {
                bannerUrl = intent.getStringExtra("bannerUrl");
            }

            if (intent.hasExtra("key:intent-caller-source")) {
                callerSource = intent.getStringExtra("key:intent-caller-source");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dynamic_shuffle_chart;
    }

    @Override
    public final String getScreenTitle() {
        return "DynamicShuffleChartActivity";
    }

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.dynamic_shuffle_lyt_recyclerView);
        TextView emptyText = findViewById(R.id.empty_text);
        emptyContainer = findViewById(R.id.empty_container);
        progressBar = findViewById(R.id.empty_progressBar);
        messageText = findViewById(R.id.empty_message);
        bannerImage = findViewById(R.id.dynamic_shuffle_banner_ImageView);

        retryButton = findViewById(R.id.empty_button);
        // The retry button calls back into onClick, which reruns loadData.
        retryButton.setOnClickListener(this);

        contentLayout = findViewById(R.id.dynamic_shuffle_contentLayout);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initBeforeContent() {
    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(com.vallevel.rbtsdkui.sdkvalues.R.drawable.ic_back_arrow_new, com.vallevel.rbtsdkui.sdkvalues.R.color.custom_white);
        setToolbarScrollFlags();
        // Promo mode shows the banner under a transparent, flat toolbar with a two-line title; the
        // later setHomeIcon call replaces the icon tint set at the top.
        if (isPromo) {
            contentLayout.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            setToolbarColor(com.vallevel.rbtsdkui.sdkvalues.R.color.transparent, false);
            resetWindowFlags();
            setToolbarElevation(0);
            setTitleColor(com.vallevel.rbtsdkui.sdkvalues.R.color.white);
            setHomeIcon(com.vallevel.rbtsdkui.sdkvalues.R.drawable.ic_back_arrow_new, R.color.rbtsdkui_toolbar_icon_light);
            setTitleMaxLines(2);
        } else {
            setToolbarColor(com.vallevel.rbtsdkui.sdkvalues.R.color.content_generic_toolbar_grey, true);
            setTitleColor(com.vallevel.rbtsdkui.sdkvalues.R.color.white_P95);
        }

        // This is checked separately from isPromo, so a "Promo" caller source adds the gradient
        // background in either layout.
        if (callerSource.equals("Promo")) {
            setToolbarBackground(com.vallevel.rbtsdkui.sdkvalues.R.drawable.shuffle_linear_gradient);
        }

        showTitle(getString(com.vallevel.rbtsdkui.sdkvalues.R.string.dynamic_shuffle_toolbar_title));
    }

    public final void fetchContent() {
        // Without a content id, no dialog is shown and no request is made.
        if (TextUtils.isEmpty(contentId)) {
            return;
        }

        // The dialog is created once and cannot be cancelled by back or an outside touch, so it
        // stays until DynamicShuffleChartActivity$3 dismisses it.
        if (progressDialog == null) {
            progressDialog = new TranslucentProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        // Skips show when the dialog is already up, e.g. from an earlier start.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        AppManager.getInstance().getConnector().getChartContentPlan(contentId, new DynamicShuffleChartActivity$3(this));
    }

    public final void loadItems() {
        // When rows are present (the playlist row), progress is shown as a footer by setting the
        // adapter's loading flag and redrawing the last position; when there are none, the
        // full-screen progress is shown instead.
        if (dataList.size() > 0) {
            listAdapter.loading = true;
            listAdapter.notifyItemChanged(listAdapter.getItemCount() - 1);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        }

        AppManager.getInstance().getConnector().getDynamicShuffleChart(new DynamicShuffleChartActivity$2(this), defaultSource);
    }

    public final void loadData() {
        // Rows from an earlier start or retry are removed, so the reload does not append
        // duplicates.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
            recyclerView.post(() -> listAdapter.notifyDataSetChanged());
        }

        // The content plan request is started before, and independently of, the list requests.
        fetchContent();

        // With playlists enabled, the playlist callback calls loadItems after either outcome, so
        // charts are always requested after the playlist response.
        if (AppConfigurationValues.isUserDefinedPlaylistEnabled()) {

            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            AppManager.getInstance().getConnector().getUserDefinedPlaylists(new DynamicShuffleChartActivity$1(this));
        } else {
            loadItems();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == retryButton.getId()) {
            loadData();
        }
    }

    /**
     * Used by the chart callback to swap the list for the message and retry button, hiding the
     * progress bar.
     */
    public static void showError(DynamicShuffleChartActivity activity, String message) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyContainer.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.messageText.setText(message);
        activity.messageText.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the whole list.
        loadData();
    }

    @Override
    public final void bindViews() {
        // The screen starts in the full-screen loading state until a response fills the list.
        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        dataList = new ArrayList<>();

        listAdapter = new DynamicShuffleChartAdapter(getSupportFragmentManager(), dataList, item -> {

        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(6);
        // With no item animator, list updates are drawn without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(mLayoutManager);
        getResources().getDimension(R.dimen.default_page_horizontal_margin);

        recyclerView.setAdapter(listAdapter);

        if (!isPromo) {
            // re-anchor one view of the content layout when no banner is shown
            ConstraintSet constraint = new ConstraintSet();
            // This is the same view as contentLayout; its current constraints are copied, edited
            // and written back.
            ConstraintLayout container = findViewById(R.id.dynamic_shuffle_contentLayout);
            constraint.clone(container);
            // The view is hung below the anchor with no margin, dropping its other vertical links.
            constraint.clear(2131362786, ConstraintSet.BOTTOM);
            constraint.clear(2131362786, ConstraintSet.BASELINE);
            constraint.connect(2131362786, ConstraintSet.TOP, 2131361910, ConstraintSet.BOTTOM, 0);
            constraint.applyTo(container);
            container.setConstraintSet(null);
            container.requestLayout();
        }

        // The banner URL from the intent is loaded with a center crop into the banner image.
        if (isPromo) {
            Glide.with(DynamicShuffleChartActivity.this).load(bannerUrl)
                    .apply(RequestOptions.centerCropTransform()).into(bannerImage);
            bannerImage.setVisibility(View.VISIBLE);
        }
    }
}
