/*
 * Shows the recommended apps list on the more screen. setupObservers creates the adapter, attaches
 * it to the recycler view and starts the fetch. setupData subscribes to the result with the view's
 * lifecycle, and each successful result replaces the adapter's items.
 */
package net.solroza.airtelsc.ui.dashboard.more

import net.solroza.airtelsc.analytics.AnalyticsTracker
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.FragmentMoreBinding
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.favourite_apps.FavouriteAppModel
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class MoreFragment : CoreBaseFragment<MoreViewModel, FragmentMoreBinding>() {
    override fun createBinding(): FragmentMoreBinding =
        FragmentMoreBinding.inflate(layoutInflater, null, false)

    /**
     * Assigned in setupObservers; it must be set before the observer handles any result.
     */
    private lateinit var moreAdapter: MoreAdapter

    override fun setupViews() {
        AnalyticsTracker.logEvent(ViewEvent.MORE_PAGE)
    }

    override fun setupData() {
        viewModel.recommendedAppsLiveData.observe(
            viewLifecycleOwner, recommendedAppsObserver
        )
    }

    override fun setupObservers() {
        moreAdapter = MoreAdapter()
        binding.recyclerView.adapter = moreAdapter
        viewModel.fetchRecommendedApps()
    }

    private val recommendedAppsObserver = Observer<LiveDataModel> { liveDataModel: LiveDataModel ->
        handleRecommendedAppsResult(
            liveDataModel,
        )
    }

    /**
     * Failed results are ignored, so the current list stays as it is. On success, a missing
     * response, embedded part or suggestion list clears the list with an empty ArrayList.
     */
    private fun handleRecommendedAppsResult(model: LiveDataModel) {
        if (model.success) {
            // Because the cast is nullable, a null response becomes null instead of throwing; a
            // non-null response of another type still throws.
            val favouriteAppModel = model.response as FavouriteAppModel?
            val suggestedApps = favouriteAppModel?.embedded?.suggestApps

            if (suggestedApps != null) {
                moreAdapter.setItems(suggestedApps)
            } else {
                moreAdapter.setItems(ArrayList())
            }
        }
    }

    companion object
}
