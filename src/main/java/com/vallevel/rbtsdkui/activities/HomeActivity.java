/*
 * Main SDK screen: a ViewPager2 of home fragments driven by either a TabLayout or a
 * BottomNavigationView, chosen by AppConfigurationValues.isTabLayoutEnabled(). Tab mode has three
 * pages (trending 0, store 1, activity 2), and bottom-nav mode adds profile as page 3.
 * handleIntent fills defaultTab, discoverItemType, chartItem and ringBackToneId, which bindViews
 * reads when it builds the pager, so they must be set before it runs. selectedTab and menu are
 * shared between the tab, menu and page handlers. updateMenuVisibility and the search tint in
 * updateToolbarStyle touch no menu items until onCreateOptionsMenu has stored the menu.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.base.SimpleFragmentStateAdapter;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentActRbt;
import com.vallevel.rbtsdkui.fragment.FragmentHomeProfile;
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore;
import com.vallevel.rbtsdkui.fragment.FragmentHomeTrending;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.FontUtils;
import com.vallevel.rbtsdkui.util.Logger;

import java.util.Map;

public class HomeActivity extends BaseActivity implements BaseFragment.InternalCallback<BaseFragment, Object> {
    /**
     * Pager index of the home (trending) page; fixed at 0 and used as the fallback page and as the
     * target of back navigation.
     */
    public static final int homeTabIndex = 0;
    public FragmentHomeTrending trendingFragment;
    public FragmentHomeStore storeFragment;
    public FragmentHomeProfile profileFragment;
    public FragmentActRbt actRbtFragment;
    public BottomNavigationView bottomNav;
    public MenuItem selectedMenuItem;
    public LinearLayout rootLayout;
    /**
     * Page to open first (0 home, 1 store, 2 activity, 3 profile); the config default can be
     * overridden by intent extras in handleIntent.
     */
    public int defaultTab = homeTabIndex;
    public String ringBackToneId = "";
    public boolean isCocpUser = false;
    /**
     * Card type passed to the trending fragment; handleIntent replaces this initial 2 with a
     * lookup result, and an intent extra can override that.
     */
    public int discoverItemType = 2;
    public ChartItemDTO chartItem;
    public AppBarLayout appBarLayout;
    /**
     * Currently selected page, kept up to date by the tab listener, selectTabFromMenu and
     * bindViews so that onCreateOptionsMenu can apply the right visibility when the menu arrives
     * after the page is chosen.
     */
    public int selectedTab = homeTabIndex;
    /**
     * Null until onCreateOptionsMenu runs; every method that reads it checks for null first.
     */
    public Menu menu;
    /**
     * Tab-mode listener that records the selected position and shows the search item on every page
     * except 2, the activity page.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            HomeActivity.this.selectedTab = tab.getPosition();
            if (menu != null) {
                MenuItem searchMenu = menu.findItem(R.id.menu_item_search);
                if (searchMenu != null) {
                    if (selectedTab != 2) {
                        searchMenu.setVisible(true);
                    } else {
                        searchMenu.setVisible(false);
                    }
                }
            }
        }
    };
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    /**
     * Moves the bottom-nav check mark to itemId. It unchecks the remembered item, or item 0 if
     * none has been remembered yet, then checks and remembers the new item and refreshes the title
     * and menu. itemId must be a valid menu index, and bottomNav must be set, which only happens
     * in bottom-nav mode.
     */
    public static void selectTabItem(HomeActivity homeActivity, int itemId) {
        if (homeActivity.selectedMenuItem != null) {
            homeActivity.selectedMenuItem.setChecked(false);
        } else {
            homeActivity.bottomNav.getMenu().getItem(homeTabIndex).setChecked(false);
        }
        homeActivity.bottomNav.getMenu().getItem(itemId).setChecked(true);
        homeActivity.selectedMenuItem = homeActivity.bottomNav.getMenu().getItem(itemId);
        homeActivity.updateTitle(itemId);
        homeActivity.updateMenuVisibility(itemId);
    }


    @Override
    public void handleIntent(Intent intent) {
        {
            if (AppConfigDataManipulator.getBaseline2DtoAppConfig() != null) {
                String defaultTab = AppConfigDataManipulator.getBaseline2DtoAppConfig().getHomeDefaultTab();
                // Config names are trimmed and upper-cased, so " store " selects page 1; an
                // unknown name leaves defaultTab unchanged.
                if (!TextUtils.isEmpty(defaultTab)) {
                    defaultTab = defaultTab.trim().toUpperCase();
                    switch (defaultTab) {
                        case "HOME":
                            this.defaultTab = homeTabIndex;
                            break;
                        case "STORE":
                            this.defaultTab = 1;
                            break;
                        case "ACTIVITY":
                            this.defaultTab = 2;
                            break;
                        case "PROFILE":
                            this.defaultTab = 3;
                            break;
                    }
                }
            }
        }
        // The card-index map is searched for the key whose value is 1001; that key becomes the
        // discover item type.
        discoverItemType = AppUtils.getKeyByValue(AppConfigDataManipulator.getCardIndexMap(), 1001);
        if (intent != null) {
            // The intent's tab extra overrides the config choice; without the extra the current
            // value is kept.
            defaultTab = intent.getIntExtra("key:home-default-tab", defaultTab);
            // A discover type in the intent also forces page 0, where the trending fragment that
            // receives this type sits.
            if (intent.hasExtra("key:discover-stack-item-type")) {
                discoverItemType = intent.getIntExtra("key:discover-stack-item-type", discoverItemType);
                defaultTab = homeTabIndex;
            }
            if (intent.hasExtra("key:data-item")) {
                chartItem = (ChartItemDTO) intent.getSerializableExtra("key:data-item");
            }
            if (intent.hasExtra("key:ring-back-tone-id")) {
                ringBackToneId = intent.getStringExtra("key:ring-back-tone-id");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public String getScreenTitle() {
        return "HomeActivity";
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.home_view_pager);
        // Registers this activity with the shared AppManager connector.
        AppManager.getInstance().getConnector().activity = this;
        appBarLayout = findViewById(R.id.home_app_bar_layout);
        rootLayout = findViewById(R.id.root_layout);
        // Only one navigation widget is looked up and made visible. The other field stays null,
        // which is why later code null-checks tabLayout and bottomNav.
        if (AppConfigurationValues.isTabLayoutEnabled()) {
            tabLayout = findViewById(R.id.bottom_tab_layout);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            bottomNav = findViewById(R.id.bottom_nav_menu);
            bottomNav.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Same context fallback chain as the launch-event callback: application context, then
        // AppManager's context, then getActivity2().
        Context ctx = getApplicationContext();
        if (ctx == null) {
            ctx = AppManager.getInstance().context;
        }
        if (ctx == null) {
            ctx = getActivity2();
        }
        String operatorName = SharedPrefProviderKt.INSTANCE.getString("operator_name");
        // The stored msisdn is decrypted before it is sent with the launch analytics event.
        String msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));
        String languageCode = AppManager.getInstance().getLanguageCode();
        AnalyticsCloud.getInstance().sendRBTSDKLaunchedEvent(operatorName, msisdn, languageCode);
        // Chart data is refreshed on a new background thread. This is skipped for COCP users and
        // when the vi_movies_flow preference is true.
        if (!isCocpUser && !SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
            new Thread(new ChartUpdateRunnable(this, 1)).start();
        }
    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void setupActionBar() {
        setHomeIcon(R.drawable.ic_close, R.color.brand_color);
        setToolbarColor(R.color.bgColor, true);
        setToolbarElevation(getResources().getDimension(R.dimen.app_bar_elevation));
        setTitleColor(R.color.headerTextColor);
        // Runs last so the mode-specific toolbar style can override the generic color and
        // elevation set just above.
        updateToolbarStyle();
    }

    /**
     * Maps a bottom-menu item id to its pager page (home 0, store 1, activity 2, profile 3;
     * unknown ids go to 0). It then records the page, moves the pager and refreshes the title and
     * menu.
     */
    public void selectTabFromMenu(MenuItem item) {
        item.setChecked(true);
        int viewPagerPosition = 0;
        int itemId = item.getItemId();
        if (itemId == R.id.bottom_menu_home) {
            viewPagerPosition = 0;
        } else if (itemId == R.id.bottom_menu_activity) {
            viewPagerPosition = 2;
        } else if (itemId == R.id.bottom_menu_store) {
            viewPagerPosition = 1;
        } else if (itemId == R.id.bottom_menu_profile) {
            viewPagerPosition = 3;
        }
        selectedTab = viewPagerPosition;
        viewPager.setCurrentItem(viewPagerPosition);
        updateTitle(viewPagerPosition);
        updateMenuVisibility(viewPagerPosition);

    }

    /**
     * Sets toolbar item visibility for a page and does nothing while the menu is still null.
     * Positions outside 0–3 change nothing.
     */
    public void updateMenuVisibility(int contextPosition) {
        if (menu == null) {
            return;
        }
        Map configDTOHashMap = AppConfigDataManipulator.getConfigLanguage();
        switch (contextPosition) {
            case 0:
                menu.findItem(R.id.menu_item_search).setVisible(true);
                menu.findItem(R.id.menu_item_change_language).setVisible(false);
                if (AppConfigurationValues.isTabLayoutEnabled()) {
                    menu.findItem(R.id.menu_item_manage).setVisible(true);
                }
                break;
            case 1:
                menu.findItem(R.id.menu_item_search).setVisible(true);
                if (AppConfigurationValues.isTabLayoutEnabled()) {
                    menu.findItem(R.id.menu_item_manage).setVisible(true);
                }
                // The language item is shown on the store page only when more than one language is
                // configured and the store-toolbar option is on; for example, a map of size 1
                // hides it.
                if (configDTOHashMap != null && configDTOHashMap.size() > 1 && AppConfigurationValues.showLanguageChangeIconAtStoreToolbar()) {
                    menu.findItem(R.id.menu_item_change_language).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_item_change_language).setVisible(false);
                }
                break;
            case 2:
                // Case 2 has no break and falls into case 3, so both the activity and profile
                // pages hide search and language change.
                if (AppConfigurationValues.isTabLayoutEnabled()) {
                    menu.findItem(R.id.menu_item_manage).setVisible(true);
                }
            case 3:
                menu.findItem(R.id.menu_item_search).setVisible(false);
                menu.findItem(R.id.menu_item_change_language).setVisible(false);
                break;
        }
    }

    /**
     * Sets the toolbar title for a page. It does nothing if the base activity has no title view or
     * the position is outside 0–3.
     */
    public void updateTitle(int position) {
        TextView titleView = getTitleView();
        if (titleView == null) {
            return;
        }
        switch (position) {
            case 0:
                titleView.setText(R.string.home);
                break;
            case 1:
                titleView.setText(R.string.app_name);
                break;
            case 2:
                titleView.setText(R.string.nav_activity_title);
                break;
            case 3:
                titleView.setText(R.string.action_manage);
                break;
        }
    }

    /**
     * Reapplies the toolbar look for the current mode. Tab mode uses the head_selector background,
     * no elevation and white icons; bottom-nav mode uses a flat color with the standard app-bar
     * elevation. rootLayout and appBarLayout must already be set by initViews, and the search icon
     * is tinted only once the menu exists.
     */
    public void updateToolbarStyle() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        MenuItem searchMenuItem = null;
        if (menu != null) {
            searchMenuItem = menu.findItem(R.id.menu_item_search);
        }
        if (AppConfigurationValues.isTabLayoutEnabled()) {
            setToolbarBackground(R.drawable.head_selector);
            resetWindowFlags();
            setToolbarElevation(0);
            if (searchMenuItem != null) {
                searchMenuItem.getIcon().setColorFilter(getColor(R.color.home_menu_icon_tint), PorterDuff.Mode.SRC_ATOP);
            }
            setHomeIcon(R.drawable.ic_close, R.color.white);
            setTitleColor(R.color.headerTextColor);
            rootLayout.requestLayout();
        } else {
            setToolbarColor(R.color.bgColor, true);
            setToolbarElevation(getResources().getDimension(R.dimen.app_bar_elevation));
            if (searchMenuItem != null) {
                searchMenuItem.getIcon().setColorFilter(getColor(R.color.home_menu_icon_tint_black), PorterDuff.Mode.SRC_ATOP);
            }
            setHomeIcon(R.drawable.ic_close, R.color.toolbar_icon_color);
            setTitleColor(R.color.headerTextColor);
        }
        setTitleMaxLines(1);
        appBarLayout.setElevation(2);
    }


    @Override
    public void onResult(BaseFragment baseFragment, Class clz, String requestCode) {
        if (clz == FragmentHomeStore.class) {
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store fragment receives forwarded activity results; the other pages get none
        // from here.
        if (storeFragment != null) {
            storeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back on any page except home first returns to home. Only a back press on home finishes
        // the activity, and before that it sends the exit analytics event and notifies the SDK
        // listener when one is registered.
        if (viewPager != null && viewPager.getCurrentItem() != homeTabIndex) {
            viewPager.setCurrentItem(homeTabIndex, true);
        } else {
            if (AppManager.getInstance().eventListener != null) {
                String operatorName = SharedPrefProviderKt.INSTANCE.getString("operator_name");
                String msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));
                String languageCode = AppManager.getInstance().getLanguageCode();
                AnalyticsCloud.getInstance().sendRBTSDKExitEvent(operatorName, msisdn, languageCode);
                AppManager.getInstance().eventListener.onExitSDK(null);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user type is checked before super.onCreate. A COCP user is sent to COCPHomeActivity
        // and this activity is finished, yet super.onCreate still runs; isCocpUser also makes
        // initData skip the chart refresh.
        UserDetails userDetails = AppManager.getInstance().userDetails;
        if (userDetails != null && !TextUtils.isEmpty(userDetails.getUserType())) {
            isCocpUser = userDetails.getUserType().equalsIgnoreCase("cocp");
        }
        if (isCocpUser) {
            startActivity(new Intent(getActivity2(), COCPHomeActivity.class));
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before inflating so that the update calls below, and later ones, can
        // reach its items. selectedTab supplies any page chosen before the menu existed.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_home, menu);
        updateMenuVisibility(selectedTab);
        updateToolbarStyle();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Sends a local broadcast with the key:on-destroy action so receivers registered for it
        // learn that the home screen is going away.
        Intent resultDataIntent = new Intent("key:on-destroy");
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultDataIntent);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_search) {
            Bundle bundle = new Bundle();
            // Search marks the caller source as HOME on every page except the store page (1),
            // where no source is added.
            int currentItem = viewPager.getCurrentItem();
            if (currentItem != 1) {
                bundle.putString("key:intent-caller-source", "HOME");
            }
            openActivity(RBTSDKSearchActivity.class, bundle, false, false);
            return true;
        } else if (item.getItemId() == R.id.menu_item_change_language) {
            Bundle musicLanguageBundle = new Bundle();
            musicLanguageBundle.putString("key:intent-caller-source", "store");
            openActivity(MusicLanguageActivity.class, musicLanguageBundle, false, false);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_item_manage) {
            // Manage opens ManageActivity with request code 2342. There is no return here, so the
            // call still falls through to super.
            Intent intent = new Intent(this, ManageActivity.class);
            startActivityForResult(intent, 2342);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // profileFragment is created only in bottom-nav mode, so in tab mode permission results
        // reach no fragment from here.
        if (profileFragment != null) {
            profileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.init();
    }

    @Override
    public void bindViews() {
        if (AppConfigurationValues.isTabLayoutEnabled()) {
            final SimpleFragmentStateAdapter<BaseFragment> pagerAdapter;
            pagerAdapter = new SimpleFragmentStateAdapter(getSupportFragmentManager(), getLifecycle());
            //fragments
            if (trendingFragment == null) {
                trendingFragment = FragmentHomeTrending.newInstance(discoverItemType, chartItem, ringBackToneId);
                String title = getString(R.string.nav_home);
                pagerAdapter.addFragment(trendingFragment, title);
            }
            if (storeFragment == null) {
                storeFragment = FragmentHomeStore.newInstance("Store", null);
                String title = getString(R.string.nav_store);
                pagerAdapter.addFragment(storeFragment, title);
            }
            if (actRbtFragment == null) {
                actRbtFragment = new FragmentActRbt();
                String title = getString(R.string.activity_rbt);
                pagerAdapter.addFragment(actRbtFragment, title);
            }
            viewPager.setOffscreenPageLimit(pagerAdapter.getFragments().size());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(defaultTab, false);
            viewPager.setUserInputEnabled(false);
            // The mediator builds the tabs from the adapter's pages using HomeTabConfigurator.
            new TabLayoutMediator(tabLayout, viewPager, new HomeTabConfigurator(this, pagerAdapter)).attach();
            if (tabLayout != null) {
                // defaultTab maps to itself for 0–2, and any other value opens page 0.
                int firstItem = 0;
                switch (defaultTab) {
                    case 0:
                        firstItem = 0;
                        break;
                    case 1:
                        firstItem = 1;
                        break;
                    case 2:
                        firstItem = 2;
                        break;
                    case 3:
                        firstItem = 0;
                        break;
                }
                // selectedTab, title and menu are set by hand here because the tab listener is
                // added only afterwards and would not see this first selection.
                viewPager.setCurrentItem(firstItem);
                selectedTab = firstItem;
                updateTitle(firstItem);
                updateMenuVisibility(firstItem);
                tabLayout.addOnTabSelectedListener(tabSelectedListener);

                // apply the default font to the text views of each tab
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                int vgChildCount = vg.getChildCount();

                for (int i = 0; i < vgChildCount; i++) {
                    ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);
                    int vgTabChildCount = vgTab.getChildCount();
                    for (int j = 0; j < vgTabChildCount; j++) {
                        View tabViewChild = vgTab.getChildAt(j);
                        if (tabViewChild instanceof TextView) {
                            FontUtils.applyDefaultFont(getBaseContext(), tabViewChild);
                        }
                    }
                }
            }
        } else {
            final SimpleFragmentStateAdapter<BaseFragment> pagerAdapter;
            pagerAdapter = new SimpleFragmentStateAdapter(getSupportFragmentManager(), getLifecycle());
            //fragments
            if (trendingFragment == null) {
                trendingFragment = FragmentHomeTrending.newInstance(discoverItemType, chartItem, ringBackToneId);
                String title = getString(R.string.nav_home);
                pagerAdapter.addFragment(trendingFragment, title);
            }
            if (storeFragment == null) {
                storeFragment = FragmentHomeStore.newInstance("Store", null);
                String title = getString(R.string.nav_store);
                pagerAdapter.addFragment(storeFragment, title);
            }
            if (actRbtFragment == null) {
                actRbtFragment = new FragmentActRbt();
                String title = getString(R.string.activity_rbt);
                pagerAdapter.addFragment(actRbtFragment, title);
            }
            if (profileFragment == null) {
                profileFragment = new FragmentHomeProfile();
                String title = getString(R.string.nav_profile);
                pagerAdapter.addFragment(profileFragment, title);
            }
            viewPager.setOffscreenPageLimit(pagerAdapter.getFragments().size());
            viewPager.setAdapter(pagerAdapter);
            // This callback keeps the bottom nav, toolbar and music player in step with the page
            // shown.
            viewPager.registerOnPageChangeCallback(new HomeActivity$8(this));
            viewPager.setCurrentItem(defaultTab, false);
            viewPager.setUserInputEnabled(false);
            if (bottomNav != null) {
                // defaultTab is used here as a menu index, and selectTabFromMenu maps the item
                // back to a page by its id, so the order of the menu items decides which page
                // opens.
                selectTabFromMenu(bottomNav.getMenu().getItem(defaultTab));
                bottomNav.setOnNavigationItemSelectedListener(navListener);
            }
        }
    }

    /**
     * Returning true lets BottomNavigationView show the tapped item as selected after
     * selectTabFromMenu has moved the pager.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int i = HomeActivity.homeTabIndex;
            selectTabFromMenu(item);
            return true;
        }
    };
}
