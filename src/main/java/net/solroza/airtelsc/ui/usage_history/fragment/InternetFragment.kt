/*
 * Shows the internet usage entries from the activity-wide UsageHistoryViewModel in a recycler view
 * with dividers. Each response on usageHistoryLiveData is unwrapped to its embedded data list,
 * which backs a new UsageDetailsAdapter. The start and end of loading switch the shared progress
 * flag, and setupViews attaches the divider decoration to the recycler view.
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
import adapter.UsageDetailsAdapter

@AndroidEntryPoint
class InternetFragment : CoreBaseFragment<EmptyViewModel, UsageHistoryBinding>() {

    //region ViewModel
    private val historyViewModel by activityViewModels<UsageHistoryViewModel>()

    override fun setupObservers() {
        observeResponseLiveData(
            historyViewModel.usageHistoryLiveData,
            processResponse = {
                val usageHistoryDetails = it?.response?.embedded?.data

                if (!usageHistoryDetails.isNullOrEmpty()) {
                    binding.recyclerView.adapter = UsageDetailsAdapter(usageHistoryDetails)
                }
            },
            onLoadingStart = { historyViewModel.setProgress(true) },
            onLoadingEnd = { historyViewModel.setProgress(false) }
        )
    }
    //endregion

    //region Override
    companion object {
        fun newInstance() = InternetFragment()
    }

    override fun createBinding(): UsageHistoryBinding {
        return UsageHistoryBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // When the drawable resolves to null, no divider is added to the list.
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
    //endregion
}
