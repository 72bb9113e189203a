package com.vallevel.rbtsdkui.activities

import android.view.View

internal class ChipClickListener(activity: ArtistSeeAllActivity, language: String) :
    View.OnClickListener {
    private val activity: ArtistSeeAllActivity
    private val language: String

    // Moves the chips pager to the page of the chart mapped to this language, if any.
    override fun onClick(view: View) {
        val chartId: Int? = activity.languageIdMap[language]
        if (chartId != null) {
            // The page index comes from the position of chartId in the adapter's chartIds, and
            // indexOf returns -1 when chartId is absent.
            activity.chipsViewPager.setCurrentItem(
                activity.chipsViewPagerAdapter.chartIds.indexOf(chartId),
                true
            )
        }
    }

    init {
        this.activity = activity
        this.language = language
    }
}
