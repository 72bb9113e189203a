/*
 * Shows an artist's see-all screen. handleIntent stores the ListItem passed in the intent, and
 * initData later loads the artist image and title from that item's RingBackToneDTO parent.
 * initData then fetches a dynamic chart for the artist and fills languageIdMap with one chart id
 * per language. setupChipPager builds one pager page per map entry and one chip per language.
 * Swiping is off, so the pager changes page only from code.
 */
package com.vallevel.rbtsdkui.activities

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.fragment.FragmentStoreSeeAll
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.model.ListItem

class ArtistSeeAllActivity : BaseActivity() {

    private lateinit var artistImage: ImageView
    private lateinit var languageChipGroup: ChipGroup
    private lateinit var receivedListItem: ListItem

    /**
     * Only views that were found are cached; a null lookup is not stored and is retried on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    internal lateinit var chipsViewPager: ViewPager2
    internal lateinit var chipsViewPagerAdapter: ChipViewPagerAdapter
    /**
     * mutableMapOf keeps insertion order, which makes the position of each chart id in chartIds
     * line up with the order the chips are added.
     */
    internal val languageIdMap = mutableMapOf<String, Int>()


    override fun handleIntent(intent: Intent?) {

        // The intent must not be null. initData reads receivedListItem, so it needs this extra to
        // have been present.
        if (intent!!.hasExtra("key:data-item")) {
            receivedListItem = intent.getSerializableExtra("key:data-item") as ListItem
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_artist_see_all_screen
    }

    override fun getScreenTitle(): String {
        return "ArtistSeeAllActivity"
    }

    override fun initViews() {
        artistImage = findViewCached(R.id.artist_image) as ImageView
        languageChipGroup = findViewCached(R.id.chip_group) as ChipGroup
        // Single selection keeps at most one language chip checked at a time.
        languageChipGroup.isSingleSelection = true

        languageChipGroup.setOnCheckedChangeListener { group, checkedId ->
        }

        chipsViewPager = findViewCached(R.id.chip_pager) as ViewPager2
    }

    override fun initData() {

        // The item's parent must be a RingBackToneDTO, or this cast throws.
        val artistItem = receivedListItem.parent as RingBackToneDTO

        Glide.with(this)
            .load(artistItem.primaryImage)
            .apply(RequestOptions.centerCropTransform().transform(CenterCrop()))
            .into(artistImage)

        val collapsingToolBar = findViewCached(R.id.ctlArtistScreen) as CollapsingToolbarLayout
        collapsingToolBar.title = artistItem.getName()

        val dataItem = receivedListItem.parent as RingBackToneDTO
        AppManager.getInstance()
            .connector
            .fetchDynamicChartTracks(0, object : AppBaselineCallback<DynamicChartItemDTO> {

                override fun success(responseBody: DynamicChartItemDTO?) {
                    var defaultLanguage: String? = null

                    // Items with an empty language are skipped. A repeated language keeps the id
                    // of its last item, for example ids 5 then 9 for the same language leave 9.
                    for (chartItemDTO in responseBody!!.items) {
                        if (!TextUtils.isEmpty(chartItemDTO!!.language)) {
                            languageIdMap[chartItemDTO.language!!] = chartItemDTO.id!!.toInt()
                        }
                    }

                    // If no item had a language, the empty key maps to the chart's own id, giving
                    // one page and no chips.
                    if(languageIdMap.isEmpty()) {
                        languageIdMap[""] = responseBody.id!!.toInt()
                    }

                    // The first item's language is checked by default. It is null when the list is
                    // empty, and then no chip is checked.
                    defaultLanguage = responseBody.items?.getOrNull(DEFAULT_POSITION)?.language
                    setupChipPager(defaultLanguage)
                }

                override fun failure(errorMsg: String?) {
                    // On failure the artist's own id becomes the single chart, shown on one page
                    // with no chips.
                    languageIdMap[""] = dataItem.id!!.toInt()
                    setupChipPager("")
                }
            }, dataItem.id)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    override fun initBeforeContent() {
    }

    override fun setupActionBar() {
    }

    fun findViewCached(id: Int): View? {

        var view = viewCache.get(id)
        if (view == null) {
            view = findViewById(id)

            if (view != null) {
                viewCache.put(id, view)
            }
        }

        return view
    }

    private fun setupChipPager(defaultLanguage: String?) {

        val chipsCount = languageIdMap.keys.size
        chipsViewPagerAdapter = ChipViewPagerAdapter(supportFragmentManager, lifecycle)
        chipsViewPagerAdapter.pageCount = chipsCount
        chipsViewPagerAdapter.chartIds = ArrayList<Int>()
        chipsViewPagerAdapter.chartItem = ChartItemDTO()

        if (languageIdMap.keys.size > 0) {
            // Keeps at most two pages alive on each side, for example 5 languages give 2 and 1
            // language gives 1.
            chipsViewPager.offscreenPageLimit =
                if (languageIdMap.keys.size > 2) 2 else languageIdMap.keys.size
        }

        chipsViewPager.isUserInputEnabled = false
        chipsViewPager.adapter = chipsViewPagerAdapter


        if (languageIdMap.keys.size > 0) {
            // The chart id is added before the empty-key check, so the single fallback page still
            // has an id at position 0.
            for (language in languageIdMap.keys) {
                languageIdMap.get(language)?.let {
                    chipsViewPagerAdapter.chartIds.add(it)
                }

                // An empty language stands for a single chart without language chips
                if (language.equals("")) {
                    // Leaving here ends the loop, so no chip is added for the empty key.
                    return
                }

                val chip = layoutInflater.inflate(R.layout.item_chip_language, languageChipGroup, false) as Chip
                chip.text =
                    AppManager.getInstance().connector.catalogLanguage.get(language)
                chip.isClickable = true
                chip.isFocusable = true
                chip.setOnClickListener(ChipClickListener(this@ArtistSeeAllActivity, language))

                languageChipGroup.addView(chip)

                // Checking the chip that matches defaultLanguage marks the starting language.
                if (language.equals(defaultLanguage)) {
                    chip.isChecked = true
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindViews() {
        toolbar = findViewCached(R.id.tbArtistScreen) as androidx.appcompat.widget.Toolbar
        setSupportActionBar(toolbar)
    }

    companion object {
        private val DEFAULT_POSITION = 0
    }

    inner class ChipViewPagerAdapter(@NonNull fragmentManager: FragmentManager, @NonNull lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * These are filled by setupChipPager after the adapter is created, and each index matches
         * a page position.
         */
        public lateinit var chartIds: ArrayList<Int>
        public var pageCount: Int = 0
        public lateinit var chartItem: ChartItemDTO

        @NonNull
        override fun createFragment(position: Int): Fragment {

            // The one shared chartItem gets this page's chart id before being wrapped in a
            // ListItem for a FragmentStoreSeeAll.
            var chartId = chartIds.get(position)
            chartItem.setId(chartId.toString())

            return FragmentStoreSeeAll.newInstance(
                ListItem(chartItem),
                "",
                true
            )
        }

        override fun getItemCount(): Int {
            return pageCount
        }


    }


}
