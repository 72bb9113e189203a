/*
 * Shows the recharge-history entries in a divided list. setupViews decorates the list with a
 * divider, and setupObservers follows the recharge LiveData of the activity-scoped history view
 * model. It sets the shared progress flag around each load and installs a fresh adapter for every
 * result delivered.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import adapters.RechargeHistoryAdapter
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import net.solroza.airtelsc.databinding.UsageHistoryBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel

class RechargeFragment : CoreBaseFragment<EmptyViewModel, UsageHistoryBinding>() {

    companion object {
        fun create() = RechargeFragment()
    }

    /**
     * Activity scope makes this the same view model instance the usage tabs use, so progress and
     * data are shared.
     */
    private val historyViewModel: UsageHistoryViewModel by activityViewModels()

    override fun createBinding(): UsageHistoryBinding =
        UsageHistoryBinding.inflate(layoutInflater)

    override fun setupViews() {
        val divider: Drawable? = ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_usage_history,
            requireContext().theme
        )
        // A missing drawable only means no dividers are drawn.
        if (divider != null) {
            val rechargeDecorator = RecyclerDividerDecoration(divider)
            binding.recyclerView.addItemDecoration(rechargeDecorator)
        }
    }

    override fun setupObservers() {
        // Reads rechargeHistoryLiveData rather than the usage LiveData; a null at any step of
        // data.response.embedded.histories becomes an empty list, so the list is cleared instead
        // of kept.
        observeResponseLiveData(
            historyViewModel.rechargeHistoryLiveData,
            processResponse = { data ->
                binding.recyclerView.adapter =
                    RechargeHistoryAdapter(data?.response?.embedded?.histories ?: emptyList())
            },
            onLoadingStart = { historyViewModel.setProgress(true) },
            onLoadingEnd = { historyViewModel.setProgress(false) }
        )
    }

}
