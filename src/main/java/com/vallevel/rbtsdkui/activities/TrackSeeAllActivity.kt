package com.vallevel.rbtsdkui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.google.android.material.appbar.AppBarLayout
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore
import com.vallevel.rbtsdkui.fragment.base.BaseFragment

class TrackSeeAllActivity : BaseActivity(),
    BaseFragment.InternalCallback<FragmentHomeStore?, Any?> {
    private var toolbarTitle: String = ""
    private var promoChartId: String = ""
    /**
     * Each field keeps "" when its extra is absent. An extra that is present but null becomes the
     * text "null" through toString().
     */
    override fun handleIntent(it: Intent?) {
        it?.let {
            val bannerUrl = if (it.hasExtra("bannerUrl")) {
                it.getStringExtra("bannerUrl")
            } else {
                null
            }
            if (it.hasExtra("toolbarTitle")) {
                toolbarTitle = it.getStringExtra("toolbarTitle").toString()
            }
            if (it.hasExtra("promoChartId")) {
                promoChartId = it.getStringExtra("promoChartId").toString()
            }
        }
    }

    /**
     * Returns the layout id of this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.core_activity_trackseeall;
    }

    /**
     * @return the screen name of this activity.
     */
    override fun getScreenTitle(): String {
        return "TrackSeeAllActivity"
    }

    /**
     * Use to inflate views and calling their respective functions
     */
    override fun initViews() {}

    /**
     * Use to add any click listeners to your views
     * OR doing any background or computational operations with your data
     */
    override fun initData() {}

    /**
     * Use to perform any UI operations,on views,before they're rendered to the user
     * Do not make any time consuming operations in this method, that would delay the UI instantiation process
     */
    override fun initBeforeContent() {}

    /**
     * Setup action bar
     */
    override fun setupActionBar() {
        setToolbarScrollFlags()
        // An empty title falls back to the trending string.
        if (TextUtils.isEmpty(toolbarTitle)) showTitle(getString(R.string.smw_trending))
        else {
            showTitle(toolbarTitle)
        }
        setToolbarColor(R.color.toolbar_background,false)
        resetWindowFlags()
        setTitleColor(R.color.text_main)
        setHomeIcon(R.drawable.core_ic_arrow_back_green_24dp,R.color.colorPrimary)
        setTitleMaxLines(2)
        findViewById<AppBarLayout>(R.id.app_bar).setElevation(0f)
        setToolbarBackground(R.drawable.core_bg_white)
    }

    override fun bindViews() {}

    override fun onResult(fromFragment: BaseFragment?,
        destinationClass: Class<*>?, data: String?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // promoChartId is read only after super.onCreate returns, so it holds whatever
        // handleIntent has set by then.
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val showBannerHomeStore = true
        val promoCharId = promoChartId
        val fragment = FragmentHomeStore()
        val args = Bundle()
        // "Promo" = true and a null list item put FragmentHomeStore into promo mode for the given
        // chart.
        args.putString("key:intent-caller-source", "Promo")
        args.putSerializable("key:data-list-item", null)
        args.putSerializable("Promo", showBannerHomeStore)
        args.putSerializable("promoChartId", promoCharId)
        fragment.arguments = args
        // replace clears any fragment already in the container before adding the new one.
        fragmentTransaction.replace(R.id.content_layout_banner_see_all, fragment, null)
        fragmentTransaction.commit()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            // The home button acts as back, and super.onOptionsItemSelected still runs afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
