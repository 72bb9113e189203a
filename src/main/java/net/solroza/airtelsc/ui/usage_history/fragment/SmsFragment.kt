/*
 * Shows the SMS entries of the usage-history response in a divided list. setupViews adds the
 * divider, and setupObservers follows the activity-scoped usage LiveData. It toggles the shared
 * progress flag around loading and replaces the adapter on each delivered result.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import adapters.SmsAdapter
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import net.solroza.airtelsc.databinding.UsageHistoryBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel

class SmsFragment : CoreBaseFragment<EmptyViewModel, UsageHistoryBinding>() {

    companion object {
        fun create() = SmsFragment()
    }

    /**
     * Shared with the host activity, so this tab observes the same LiveData instance as
     * OthersFragment.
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
        // When the drawable cannot be resolved, the list is left without dividers.
        if (divider != null) {
            val smsDecorator = RecyclerDividerDecoration(divider)
            binding.recyclerView.addItemDecoration(smsDecorator)
        }
    }

    override fun setupObservers() {
        // Same LiveData as OthersFragment but reads the sms list; a null anywhere in the chain
        // gives an empty adapter, replacing whatever was shown.
        observeResponseLiveData(
            historyViewModel.usageHistoryLiveData,
            processResponse = { data ->
                binding.recyclerView.adapter =
                    SmsAdapter(data?.response?.embedded?.sms ?: emptyList())
            },
            onLoadingStart = { historyViewModel.setProgress(true) },
            onLoadingEnd = { historyViewModel.setProgress(false) }
        )
    }
}
