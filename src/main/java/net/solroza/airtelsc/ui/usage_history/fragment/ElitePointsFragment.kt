/*
 * Lists the loyalty-point transfer records held by the activity-wide UsageHistoryViewModel in a
 * recycler view with dividers. The observer on the shared loyaltyPointsLiveData builds a new
 * TransferRecordAdapter for each response. It also switches the shared progress flag on and off
 * while loading. setupViews adds the divider decoration to the same recycler view, and opening the
 * screen records a view event.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.solroza.airtelsc.databinding.UsageHistoryBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import adapter.TransferRecordAdapter
import net.solroza.airtelsc.analytics.AnalyticsTracker

@AndroidEntryPoint
class ElitePointsFragment : CoreBaseFragment<EmptyViewModel, UsageHistoryBinding>() {

    //region ViewModel
    private val historyViewModel by activityViewModels<UsageHistoryViewModel>()

    override fun setupObservers() {
        observeResponseLiveData(
            historyViewModel.loyaltyPointsLiveData,
            processResponse = { response ->
                val transferRecords = response?.response?.transferRecords ?: emptyList()
                binding.recyclerView.adapter = TransferRecordAdapter(transferRecords)
            },
            onLoadingStart = { historyViewModel.setProgress(true) },
            onLoadingEnd = { historyViewModel.setProgress(false) }
        )
    }
    //endregion

    //region Override
    companion object {
        fun newInstance() = ElitePointsFragment()
    }

    override fun setupViews() {
        // When the drawable resolves to null, the let block is skipped and the list is shown
        // without dividers.
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_usage_history,
            requireContext().theme
        )?.let { drawable ->
            binding.recyclerView.addItemDecoration(
                RecyclerDividerDecoration(drawable)
            )
        }
    }

    override fun createBinding(): UsageHistoryBinding {
        return UsageHistoryBinding.inflate(layoutInflater)
    }

    override fun logScreenView() {
        AnalyticsTracker.logEvent(ViewEvent.ROBI_ELITE_POINT_STATEMENT)
    }
    //endregion
}
