/*
 * Lists the SMS-free "others" entries of the usage-history response in a divided list. setupViews
 * adds a divider to the list, and setupObservers watches the activity-scoped history LiveData.
 * While a load runs, the shared progress flag is raised and then lowered, and an adapter is
 * attached once usable data arrives.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import adapters.OthersAdapter
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import net.solroza.airtelsc.databinding.UsageHistoryBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel

class OthersFragment : CoreBaseFragment<EmptyViewModel, UsageHistoryBinding>() {

    companion object {
        fun create() = OthersFragment()
    }

    /**
     * Scoped to the host activity, so this fragment, its sibling tabs and the activity all share
     * one instance and its LiveData.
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
        // The drawable lookup can yield null; the list then just shows no dividers.
        if (divider != null) {
            val otherDecorator = RecyclerDividerDecoration(divider)
            binding.recyclerView.addItemDecoration(otherDecorator)
        }
    }

    override fun setupObservers() {
        // A null anywhere along data.response.embedded.others, or an empty list, leaves the
        // adapter untouched, so whatever was shown before stays; only a list with at least one
        // item replaces it.
        observeResponseLiveData(
            historyViewModel.usageHistoryLiveData,
            processResponse = { data ->
                data?.response?.embedded?.others
                    ?.let { if (it.isNotEmpty()) binding.recyclerView.adapter = OthersAdapter(it) }
            },
            onLoadingStart = { historyViewModel.setProgress(true) },
            onLoadingEnd = { historyViewModel.setProgress(false) }
        )
    }

}
