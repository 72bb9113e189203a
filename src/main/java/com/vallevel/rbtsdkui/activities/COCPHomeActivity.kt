/*
 * Runs a home screen whose ViewPager2 holds two pages: a store page at index 0 and an
 * awaiting-activation page at index 1. handleIntent works out defaultTab and cardIndex, first from
 * the app config and then from intent extras, and bindViews opens the pager at that defaultTab.
 * bindViews builds one of two adapters depending on AppConfigurationValues.isBaseline2Enabled().
 * Only the non-baseline2 branch wires the bottom navigation, which works with PageChangeCallback
 * to keep the checked tab, the toolbar title and the pager in step. Page changes also stop
 * musicPlayer, and Back returns to page 0 before it leaves the SDK.
 */
package com.vallevel.rbtsdkui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.adapter.base.COCPFragmentStateAdapter
import com.vallevel.rbtsdkui.adapter.base.SimpleFragmentStateAdapter
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.fragment.FragmentActRbt
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore
import com.vallevel.rbtsdkui.fragment.FragmentProfileTune
import com.vallevel.rbtsdkui.fragment.base.BaseFragment
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator
import com.vallevel.rbtsdkui.model.ListItem
import com.vallevel.rbtsdkui.sdkexception.SDKUtils
import com.vallevel.rbtsdkui.util.AppUtils
import com.vallevel.rbtsdkui.util.Logger
import java.util.Locale

class COCPHomeActivity : BaseActivity(),
    BaseFragment.InternalCallback<BaseFragment?, Any?> {
    /**
     * Starts at 2. handleIntent replaces it with the key that AppUtils.getKeyByValue returns for
     * 1001 in the config card index map, then with the intent extra when that extra is present.
     */
    private var cardIndex: Int = 2
    override fun handleIntent(intent: Intent?) {
        // Maps the config value case-insensitively after trimming, so " Activity " becomes
        // "ACTIVITY" and gives page 1, and "store" gives page 0. An empty, null or unknown value,
        // or a missing config, keeps the current defaultTab, which starts at PAGE_INDEX_MY_TUNES
        // (0).
        defaultTab = if (AppConfigDataManipulator.getBaseline2DtoAppConfig() != null) {
            val homeDefaultTab: String? = AppConfigDataManipulator.getBaseline2DtoAppConfig().homeDefaultTab
            if (!TextUtils.isEmpty(homeDefaultTab)) {
                // TextUtils.isEmpty returns true for null, so a null value never reaches the !!
                // here.
                when (homeDefaultTab!!.trim().uppercase(Locale.getDefault())) {
                    "ACTIVITY" -> PAGE_INDEX_TEST
                    "STORE" -> PAGE_INDEX_MY_TUNES
                    else -> defaultTab
                }
            } else { defaultTab }
        } else { defaultTab }
        cardIndex = AppUtils.getKeyByValue(
            AppConfigDataManipulator.getCardIndexMap(),
            1001
        )
        if (intent != null) {
            // An explicit tab extra overrides the config choice; when the extra is absent, the
            // config-derived value is passed back as the fallback.
            defaultTab = intent.getIntExtra("key:home-default-tab", defaultTab)
            // A discover stack item type extra sets cardIndex and also forces the store page (0),
            // even over the tab extra read just above.
            if (intent.hasExtra("key:discover-stack-item-type")) {
                cardIndex =
                    intent.getIntExtra("key:discover-stack-item-type", cardIndex)
                defaultTab = 0
            }
            if (intent.hasExtra("key:data-item")) {
                val chartItemDTO = intent.getSerializableExtra("key:data-item") as ChartItemDTO?
            }
            if (intent.hasExtra("key:ring-back-tone-id")) {
                val ringBackToneId =
                    intent.getStringExtra("key:ring-back-tone-id")
            }
        }
    }

    /**
     * Returns the layout id of this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.core_activity_coc_plus_home
    }

    /**
     * @return the screen name of this activity.
     */
    override fun getScreenTitle(): String {
        return "COCPHomeActivity"
    }

    /**
     * Use to inflate views and calling their respective functions
     */
    override fun initViews() {
        viewPager = findViewById(R.id.pager)
        // Registers this activity with the connector as its internal callback, whose onResult
        // method is implemented below.
        AppManager.getInstance().getConnector().setInternalCallback(this)
        appBarLayout = findViewById(R.id.app_bar)
        contentLayout = findViewById(R.id.content_layout)
        bottomNav = findViewById(R.id.bottom_nav)
        bottomNav.setVisibility(View.VISIBLE)
    }

    /**
     * Use to add any click listeners to your views
     * OR doing any background or computational operations with your data
     */
    override fun initData() {
        // Sends the SDK launch analytics event. It uses the stored operator name, the msisdn
        // decrypted from shared preferences and the current language code.
        val operatorName = SharedPrefProviderKt.getString("operator_name")
        val msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.getString("msisdn"))
        val langCode = AppManager.getInstance().getLanguageCode()
        AnalyticsCloud.getInstance().sendRBTSDKLaunchedEvent(operatorName, msisdn, langCode)
    }

    /**
     * Use to perform any UI operations,on views,before they're rendered to the user
     * Do not make any time consuming operations in this method, that would delay the UI instantiation process
     */
    override fun initBeforeContent() {}

    /**
     * Setup the toolbar
     */
    override fun setupActionBar() {
        // Applies the base toolbar styling, then updateToolbarStyle reapplies it with the
        // home_icon_tint colour and single-line titles.
        setHomeIcon(R.drawable.core_ic_arrow_back_green_24dp, R.color.colorPrimary)
        setToolbarColor(R.color.white, true)
        setToolbarElevation(resources.getDimension(R.dimen.smw_home_toolbar_elevation_with_bg))
        setTitleColor(R.color.text_dark)
        updateToolbarStyle()
    }

    /**
     * Maps a bottom navigation item to a page: tab_await gives page 1 and any other item gives
     * page 0. The title then follows that page, so for tab_await the pager moves to 1 and the
     * title becomes smw_title_await_activation.
     */
    private fun onTabSelected(item: MenuItem) {
        item.setChecked(true)
        val position = if (item.itemId == R.id.tab_await) {
            PAGE_INDEX_TEST
        } else {
            PAGE_INDEX_MY_TUNES
        }
        // In the non-baseline2 branch, a change of page here reaches the registered
        // PageChangeCallback, which runs selectTab and stops playback.
        viewPager.setCurrentItem(position)
        val title = getTitleView()
        if (title != null) {
            when (position) {
                PAGE_INDEX_MY_TUNES -> title.setText(R.string.smw_home_store_title)
                PAGE_INDEX_TEST -> title.setText(R.string.smw_title_await_activation)
            }
        }
    }

    /**
     * Runs from setupActionBar and on every page selection. contentLayout's layoutParams must be
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    private fun updateToolbarStyle() {
        val contentLayoutLayoutParams = contentLayout.layoutParams as RelativeLayout.LayoutParams
        setToolbarColor(R.color.white, true)
        setToolbarElevation(resources.getDimension(R.dimen.smw_home_toolbar_elevation_with_bg))
        setHomeIcon(R.drawable.core_ic_arrow_back_green_24dp, R.color.home_icon_tint)
        setTitleColor(R.color.text_dark)
        setTitleMaxLines(1)
        appBarLayout.setElevation(2f)
    }

    /**
     * Reacts only when the destination is FragmentHomeStore, animating back to page 0; any other
     * destination is ignored.
     */
    override fun onResult(fragment: BaseFragment?, destinationClass: Class<*>?, data: String?) {
        if (destinationClass == FragmentHomeStore::class.java) {
            viewPager.setCurrentItem(0, true)
        }
    }

    /**
     * Handles page selection the same way as PageChangeCallback, but for the androidx ViewPager
     * listener interface.
     */
    class PageChangeListener private constructor(activity: COCPHomeActivity) :
        ViewPager.OnPageChangeListener {
        private val activity: COCPHomeActivity
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            if (!AppConfigurationValues.isBaseline2Enabled()) {
                selectTab(activity, position)
            }
            activity.updateToolbarStyle()
            val musicPlayer = activity.musicPlayer
            // Playback is stopped on every page selection. When nothing is playing, stop is still
            // attempted and any exception it throws is ignored.
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop()
            } else {
                try {
                    musicPlayer.stop()
                } catch (e: Exception) {
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        init {
            this.activity = activity
        }
    }

    /**
     * Registered on the pager only in the non-baseline2 branch of bindViews.
     */
    class PageChangeCallback(activity: COCPHomeActivity) : ViewPager2.OnPageChangeCallback() {
        private val activity: COCPHomeActivity

        init {
            this.activity = activity
        }

        override fun onPageSelected(position: Int) {
            // With baseline2 enabled there is no bottom navigation syncing, so only the toolbar
            // style and playback are handled.
            if (!AppConfigurationValues.isBaseline2Enabled()) {
                selectTab(activity, position)
            }
            activity.updateToolbarStyle()
            val musicPlayer = activity.musicPlayer
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop()
            } else {
                try {
                    musicPlayer.stop()
                } catch (e: Exception) {
                }
            }
        }
    }

    public override fun bindViews() {
        if (AppConfigurationValues.isBaseline2Enabled()) {
            // baseline2 enabled: store tab backed by FragmentHomeStore
            val adapter = SimpleFragmentStateAdapter<BaseFragment>(
                getSupportFragmentManager(),
                lifecycle
            )
            // A fragment is created and added only while its field is still null, so the adapter
            // holds just the fragments created in this call.
            if (homeStoreFragment == null) {
                homeStoreFragment = FragmentHomeStore.newInstance("Store", null)
                adapter.addFragment(homeStoreFragment, getString(R.string.smw_store))
            }
            if (actRbtFragment == null) {
                actRbtFragment = FragmentActRbt()
                adapter.addFragment(actRbtFragment, getString(R.string.smw_await_activation))
            }
            // Sets the offscreen limit to the page count (2 when both are added), so both pages
            // stay alive next to each other.
            viewPager.setOffscreenPageLimit(adapter.fragments.size)
            viewPager.setAdapter(adapter)
            viewPager.setCurrentItem(defaultTab, false)
            // Swiping is disabled, so pages change only through code: tab selection, onResult and
            // Back.
            viewPager.setUserInputEnabled(false)
        } else {
            // baseline2 disabled: store tab backed by FragmentProfileTune, driven by the bottom navigation
            val adapter = COCPFragmentStateAdapter<Any?>(
                getSupportFragmentManager(),
                lifecycle
            )
            // Fresh lists are assigned before filling them; titles and fragments are added in
            // pairs, so index i of one matches index i of the other.
            adapter.fragments = java.util.ArrayList<Any?>()
            adapter.titles = java.util.ArrayList<Any?>()
            if (profileTuneFragment == null) {
                profileTuneFragment = FragmentProfileTune.newInstance(ListItem(null), "180", false)
                adapter.titles.add(getString(R.string.smw_store))
                adapter.fragments.add(profileTuneFragment)
            }
            if (actRbtFragment == null) {
                actRbtFragment = FragmentActRbt()
                adapter.titles.add(getString(R.string.smw_await_activation))
                adapter.fragments.add(actRbtFragment)
            }
            viewPager.setOffscreenPageLimit(adapter.fragments.size)
            viewPager.setAdapter(adapter)
            viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
            viewPager.setCurrentItem(defaultTab, false)
            viewPager.setUserInputEnabled(false)
            if (bottomNav != null) {
                // defaultTab must be a valid menu index, because getItem throws for positions
                // outside the menu. The value 0 or 1 chosen from the config fits that rule.
                onTabSelected(bottomNav.getMenu().getItem(defaultTab))
                bottomNav.setOnNavigationItemSelectedListener(navigationListener)
            }
        }
    }

    /**
     * Assigned in initViews, and used by bindViews, the page callbacks, onBackPressed and the
     * options menu.
     */
    lateinit var viewPager: ViewPager2
    lateinit var bottomNav: BottomNavigationView
    /**
     * Holds the item checked last by selectTab. While it is null, selectTab unchecks item 0
     * instead.
     */
    var selectedMenuItem: MenuItem? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var contentLayout: LinearLayout
    var actRbtFragment: FragmentActRbt? = null
    var homeStoreFragment: FragmentHomeStore? = null
    var profileTuneFragment: FragmentProfileTune? = null
    /**
     * The page that bindViews opens first, as adjusted by handleIntent.
     */
    var defaultTab: Int = PAGE_INDEX_MY_TUNES
    private val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            onTabSelected(item)
            // Returning true lets the bottom navigation show the item as selected.
            true
        }

    /**
     * Forwards activity results only to homeStoreFragment, which exists only in the baseline2
     * branch; other fragments receive nothing from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (homeStoreFragment != null) {
            homeStoreFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The isInitialized check keeps Back usable before initViews has assigned the pager. Any
        // page other than 0 first returns to 0.
        if (this::viewPager.isInitialized && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true)
        } else {
            // The exit analytics event and onExitSDK run only when an event listener is set; the
            // default Back handling runs either way.
            if (AppManager.getInstance().eventListener != null) {
                val operatorName = SharedPrefProviderKt.getString("operator_name")
                val msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.getString("msisdn"))
                val langCode = AppManager.getInstance().getLanguageCode()
                AnalyticsCloud.getInstance().sendRBTSDKExitEvent(operatorName, msisdn, langCode)
                AppManager.getInstance().eventListener.onExitSDK(null)
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Announces the destroy through a local broadcast before the superclass tears down the
        // activity.
        val intentGC = Intent("key:on-destroy")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentGC)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_search) {
            val bundle = Bundle()
            // The "HOME" caller source is passed to search only from page 1; from page 0 the
            // bundle stays empty.
            if (viewPager.getCurrentItem() != 0) {
                bundle.putString(
                    "key:intent-caller-source",
                    "HOME"
                )
            }
            openActivity(RBTSDKSearchActivity::class.java, bundle, false, false)
            return true
        } else if (item.getItemId() == R.id.menu_store_language) {
            val languageBundle = Bundle()
            languageBundle.putString("key:intent-caller-source", "store")
            openActivity(
                MusicLanguageActivity::class.java,
                languageBundle,
                false,
                false
            )
            return true
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.getItemId() == R.id.menu_manage) {
            // Starts ManageActivity with request code 2342, then falls through to the superclass
            // instead of returning true.
            startActivityForResult(Intent(this, ManageActivity::class.java), 2342)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logger.init runs again on every resume, not only on first start.
        Logger.init()
    }

    companion object {
        /**
         * Unchecks the previous item, or item 0 when none is recorded, then checks and records the
         * item at position. For position 1 it checks the second item and shows
         * smw_title_await_activation.
         */
        private fun selectTab(activity: COCPHomeActivity, position: Int) {
            if (activity.selectedMenuItem != null) {
                activity.selectedMenuItem!!.setChecked(false)
            } else {
                activity.bottomNav.getMenu().getItem(0).setChecked(false)
            }
            activity.bottomNav.getMenu().getItem(position).setChecked(true)
            activity.selectedMenuItem = activity.bottomNav.getMenu().getItem(position)
            val title: TextView? = activity.getTitleView()
            if (title != null) {
                when (position) {
                    PAGE_INDEX_MY_TUNES -> title.setText(R.string.smw_home_store_title)
                    PAGE_INDEX_TEST -> title.setText(R.string.smw_title_await_activation)
                }
            }
        }

        /**
         * These page indices must match the adapter order in bindViews, where the store page is
         * added first and the activation page second.
         */
        private const val PAGE_INDEX_MY_TUNES: Int = 0
        private const val PAGE_INDEX_TEST: Int = 1
    }
}
