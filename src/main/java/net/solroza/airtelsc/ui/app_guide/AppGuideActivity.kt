/*
 * Shows a list of app guides. setupUI shows a loader, requests the list and installs an adapter
 * whose item tap opens VideoViewActivity with the guide's URL. The observer hides the loader on
 * every result and hands the mapped items to the adapter only when checkResponse accepts the
 * response.
 */
package net.solroza.airtelsc.ui.app_guide

import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.ColorInt
import net.solroza.airtelsc.model.app_guide.AppGuidesResponse
import net.solroza.airtelsc.core.checkResponse
import net.solroza.airtelsc.databinding.ActivityAppGuideBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class AppGuideActivity : CoreBaseWithBackActivity<AppGuideViewModel, ActivityAppGuideBinding>() {

    companion object {
    }

    override fun setupObserver() {
        super.setupObserver()

        viewModel.appGuideItemsLiveData.observe(this) { response ->
            dismissLoader()

            if (checkResponse(response)) {
                // A payload of any other type ends handling silently, after the loader is already
                // gone.
                val appGuideList = response.response as? AppGuidesResponse ?: return@observe

                // Null items give a null list to setItems.
                val uiItems = appGuideList.items?.map { AppGuideItem(guide = it) }

                // If no AppGuideAdapter is attached, the items are dropped.
                val adapter = binding.rvAppGuides.adapter as? AppGuideAdapter
                adapter?.setItems(uiItems)
            }
        }
    }

    override fun setupUI() {
        showLoader()

        viewModel.getAppGuidesList()

        binding.rvAppGuides.adapter = AppGuideAdapter { item ->
            item.guide.url?.let { url ->
                if (url.isNotEmpty()) {
                    val navExtras = Bundle().apply { putString("EXTRA_GUIDE_URL", url) }
                    openActivity(VideoViewActivity::class.java, navExtras)
                }
            }
        }
    }

    override fun inflateBinding(): ActivityAppGuideBinding {
        return ActivityAppGuideBinding.inflate(layoutInflater)
    }

    @ColorInt
    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.app_guide)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.APP_GUIDE)
    }
}
