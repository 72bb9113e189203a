/*
 * Shows the store content for one list item passed in the intent, using either a home-store style
 * fragment or a see-all list fragment. handleIntent reads the item and puts its parent into the
 * banner, recommendation or ring back tone field. initViews shows the progress area. initData then
 * either shows a fragment straight from that data or fetches chart tracks through the connector
 * and lets the reply decide. setupActionBar titles the screen from the same fields, and a fetched
 * reply can replace that title.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore;
import com.vallevel.rbtsdkui.fragment.FragmentStoreSeeAll;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

public class StoreContentActivity extends BaseActivity implements BaseFragment.InternalCallback<BaseFragment, Object> {

    /**
     * Position of the fetched item used when the reply holds a single chart, so that chart is
     * shown alone instead of the whole reply.
     */
    public static final int DEFAULT_INDEX = 0;

    public FrameLayout fragmentContainer;
    public ViewGroup messageContainer;
    public ContentLoadingProgressBar progressBar;
    public AppCompatTextView errorText;

    /**
     * The item from the intent. Its parent decides which one of the three fields below is set, and
     * the others stay null.
     */
    public ListItem listItem;
    public BannerDTO banner;
    public RecommendationDTO recommendation;
    public RingBackToneDTO ringBackTone;

    /**
     * Null when the intent carries no caller source; otherwise the passed text with "category"
     * appended.
     */
    public String callerSource;

    @Override
    public int getLayoutId() {
        return R.layout.rbt_activity_content;
    }

    @Override
    public String getScreenTitle() {
        return "StoreContentActivity";
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void handleIntent(Intent intent) {
        // Without the data item there is nothing to show, so the screen is closed at once and no
        // field is set.
        if (intent == null || !intent.hasExtra("key:data-item")) {
            onBackPressed();
            return;
        }

        if (intent.hasExtra("key:intent-caller-source")) {
            String callerSource = intent.getStringExtra("key:intent-caller-source");
            // Builds the source label: "home" becomes "home category", while a null or empty value
            // becomes just "category".
            callerSource = TextUtils.isEmpty(callerSource) ? "" : callerSource + " ";
            callerSource = callerSource + "category";
            this.callerSource = callerSource;
        }

        listItem = (ListItem) intent.getSerializableExtra("key:data-item");
        if (listItem != null) {

            // The checks run in order and the first matching type wins. A parent of any other type
            // leaves all three fields null, which sends initData to the fetch branch.
            if (listItem.getParent() instanceof BannerDTO) {
                banner = (BannerDTO) listItem.getParent();
            } else if (listItem.getParent() instanceof RecommendationDTO) {
                recommendation = (RecommendationDTO) listItem.getParent();
            } else if (listItem.getParent() instanceof RingBackToneDTO) {
                ringBackTone = (RingBackToneDTO) listItem.getParent();
            }
        }
    }

    @Override
    public void initViews() {
        fragmentContainer = findViewById(R.id.fragment_container);
        messageContainer = findViewById(R.id.message_container);
        progressBar = findViewById(R.id.progressBar);
        errorText = findViewById(R.id.errorText);

        // Starts in the loading state: fragment container hidden, progress visible and error text
        // hidden, until initData or the fetch callback changes it.
        if (fragmentContainer != null & messageContainer != null) {
            if (messageContainer != null & fragmentContainer != null) {
                fragmentContainer.setVisibility(View.GONE);
                messageContainer.setVisibility(View.VISIBLE);
            }

            progressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The id sent with the fetch follows the same precedence as the fields: banner id, else
        // recommendation session id, else ring back tone id. It stays null when none is set.
        String id = null;
        if (banner != null) {
            id = banner.getID();
        } else if (recommendation != null) {
            id = recommendation.getSessionId();
        } else if (ringBackTone != null) {
            id = ringBackTone.getId();
        }

        // A recommendation is shown as a see-all list with load more enabled, without any fetch.
        if (recommendation != null) {
            showContentView();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,
                    FragmentStoreSeeAll.newInstance(listItem, callerSource,
                            true),
                    null);
            transaction.commit();

        } else if (ringBackTone != null && ringBackTone.getItems() != null && ringBackTone.getItems().size() > 0) {

            // More than one chart row (not of the small display types) uses the home store layout
            boolean withDynamicItemsRows = false;
            int index = 0;
            // Stops at the second qualifying row. Example: rows chart/null, chart/CIRCLE_MEDIUM,
            // chart/null count 1, skip, then 2, so the home store fragment is used; a single
            // qualifying row keeps the see-all list.
            for (RingBackToneDTO itemDTO : ringBackTone.getItems()) {
                if (itemDTO.getType().equals("chart")
                        && (itemDTO.getDisplayType() == null
                        || (!itemDTO.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM.name())
                        && !itemDTO.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM.name())
                        && !itemDTO.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.HORIZONTAL_RECTANGLE_SMALL.name())))) {
                    index++;

                    if (index > 1) {
                        withDynamicItemsRows = true;
                        break;
                    }
                }
            }
            showContentView();
            showFragment(listItem, withDynamicItemsRows);

        } else {
            // Reached for a banner, a ring back tone with no items, or no parent at all; the
            // fetched reply decides the layout.
            AppManager.getInstance().getConnector().fetchDynamicChartTracks(0, new AppBaselineCallback<DynamicChartItemDTO>() {
                @Override
                public void failure(String message) {
                    if (fragmentContainer != null & messageContainer != null) {
                        // With the deep-link extra present, a failure is not shown inline: the
                        // user sees a toast, then goes to HomeActivity if the flag is true, or
                        // back otherwise.
                        if (getIntent() != null && getIntent().hasExtra("key:is-from-deep-link")) {

                            showLongToast(getString(R.string.rbt_no_data));
                            if (getIntent().getBooleanExtra("key:is-from-deep-link", false)) {
                                openActivity(HomeActivity.class, null, true, false);
                            } else {
                                onBackPressed();
                            }

                        } else {
                            // Without that extra, the message area stays up with the progress
                            // hidden and the failure message shown in its place.
                            if (fragmentContainer != null & messageContainer != null) {
                                fragmentContainer.setVisibility(View.GONE);
                                messageContainer.setVisibility(View.VISIBLE);
                            }

                            progressBar.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(message);
                        }
                    }
                }

                @Override
                public void success(DynamicChartItemDTO response) {
                    boolean withDynamicItemsRows = false;
                    int index = 0;
                    // Unlike the local check, display types are not filtered here, so any two
                    // chart rows select the home store fragment.
                    for (RingBackToneDTO itemDTO : response.getItems()) {
                        if (itemDTO.getType().equals("chart")) {
                            index++;

                            if (index > 1) {
                                withDynamicItemsRows = true;
                                break;
                            }
                        }
                    }

                    ListItem listItem = null;
                    // The total count arrives as text and is parsed, so a non-numeric value throws
                    // NumberFormatException. A lone chart is shown from its first item; anything
                    // else wraps the whole reply and its items.
                    if (Integer.parseInt(response.getTotal_item_count()) == 1 && response.getType().equals("chart")) {
                        listItem = new ListItem(response.getItems().get(DEFAULT_INDEX));
                    } else {
                        listItem = new ListItem(response, response.getItems());
                    }

                    showContentView();
                    showFragment(listItem, withDynamicItemsRows);

                    // A non-empty canonical name replaces the title set in setupActionBar.
                    if (!TextUtils.isEmpty(response.getCanonicalName())) {
                        showTitle(response.getCanonicalName());
                    }
                }
            }, id);
        }
    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void setupActionBar() {
        setHomeIcon(R.drawable.rbt_ic_action_back, R.color.rbt_primary_text_color);
        setToolbarScrollFlags();
        setToolbarColor(R.color.rbt_status_bar_color, true);
        setToolbarElevation(getResources().getDimension(R.dimen.rbt_action_bar_elevation));
        setTitleColor(R.color.rbt_secondary_text_color);

        // Title precedence: banner name, then recommendation chart name, then the ring back tone
        // chart name if non-empty, else its plain name. An empty result falls back to the app
        // name.
        String title = null;
        if (banner != null) {
            title = banner.getName();
        } else if (recommendation != null) {
            title = recommendation.getChartName();
        } else if (ringBackTone != null && !TextUtils.isEmpty(ringBackTone.getChartName())) {
            title = ringBackTone.getChartName();
        } else if (ringBackTone != null) {
            title = ringBackTone.getName();
        }

        showTitle(TextUtils.isEmpty(title) ? getString(R.string.rbt_app_name) : title);
    }

    public void showFragment(ListItem listItem, boolean withDynamicItemsRows) {
        // Both branches replace whatever fragment is in the container. The flag picks the home
        // store layout or a see-all list with load more on. Any exception while building or
        // committing is printed and swallowed, leaving the container as it was.
        try {
            if (withDynamicItemsRows) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container,
                        FragmentHomeStore.newInstance(callerSource, listItem),
                        null);
                transaction.commit();

            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container,
                        FragmentStoreSeeAll.newInstance(listItem, callerSource,
                                true),
                        null);
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showContentView() {
        // Does nothing unless both containers were found in the layout.
        if (fragmentContainer != null & messageContainer != null) {
            fragmentContainer.setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(BaseFragment baseFragment, Class aClass, String s) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is returned for every item, handled or not.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            openActivity(RBTSDKSearchActivity.class, null, false, false);
        }
        return super.onOptionsItemSelected(item);
    }
}
