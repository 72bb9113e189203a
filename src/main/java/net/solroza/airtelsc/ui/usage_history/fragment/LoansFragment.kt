/*
 * Shows the user's loan history in a list that can be filtered by loan type through a row of tabs.
 * Loan history from the activity-scoped UsageHistoryViewModel is mapped so each entry gets a
 * localized loanType. That stream is combined with the view model's selected tab index, and the
 * filtered list goes to the adapter. Tab clicks write the index back to the view model, so the
 * chosen filter is kept when this fragment is recreated.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.R
import net.solroza.airtelsc.adapter.HistoryAdapter
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.databinding.FragmentLoansBinding
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel
import net.solroza.airtelsc.extension.applySelectedTabStyle
import net.solroza.airtelsc.extension.applyUnselectedTabStyle
import net.solroza.airtelsc.utils.combine
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class LoansFragment : CoreBaseFragment<EmptyViewModel, FragmentLoansBinding>() {

    /**
     * Shared with the host activity, so the loan data and selected tab outlive this fragment's
     * view.
     */
    private val usageHistoryModel: UsageHistoryViewModel by activityViewModels()

    private val historyViewModel get() = usageHistoryModel

    private val listAdapter by lazy { HistoryAdapter() }

    companion object {
        fun newInstance(): LoansFragment {
            return LoansFragment()
        }
    }

    override fun createBinding(): FragmentLoansBinding {
        return FragmentLoansBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Stays visible until the onLoadingEnd callback of the loan history observer hides it.
        binding.progressBar.visibility = View.VISIBLE

        binding.recyclerView.adapter = listAdapter

        addTabs()

        // Restores the tab saved in the view model. The listener is attached afterwards, so this
        // selection does not call setLoansTab or applySelectedTabStyle.
        binding.switchFilter.getTabAt(getSelectedTabIndex())?.select()

        binding.switchFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    applySelectedTabStyle(it)
                }

                tab?.position?.run {
                    // Storing the index in loansTab makes the combined LiveData below filter the
                    // list again.
                    historyViewModel.setLoansTab(this)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    applyUnselectedTabStyle(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_usage_history,
            requireContext().theme
        )?.let { drawable ->
            binding.recyclerView.addItemDecoration(RecyclerDividerDecoration(drawable))
        }
    }

    override fun setupObservers() {
        // The filter tabs are shown only when the response contains at least one history entry; a
        // null or empty list hides them.
        observeResponseLiveData(historyViewModel.loanHistoryLiveData, processResponse =  {
            binding.switchFilter.visibility =
                if (!it?.response?.embedded?.histories.isNullOrEmpty()) View.VISIBLE else View.GONE
        }, onLoadingStart = {
            historyViewModel.setProgress(true)
        }, onLoadingEnd = {
            historyViewModel.setProgress(false)
            binding.progressBar.visibility = View.GONE
        })

        // Drops null entries and gives each history a loanType in the same localized text as the
        // tab titles. For example, the band label "data" becomes the internet string, matching the
        // third tab.
        val mapLiveData = historyViewModel.loanHistoryLiveData.map {

            return@map it.data?.response?.embedded?.histories?.filterNotNull().orEmpty().also { list ->
                list.forEach { history ->
                    history.loanType =
                        localizeLoanBand(
                            history.embedded?.loanBand?.label
                        )
                }
            }
        }

        // Tab 0 shows every loan, the other tabs only loans whose type matches the tab title
        mapLiveData.combine(historyViewModel.loansTab) { histories, tabIndex ->
            val text = binding.switchFilter.getTabAt(tabIndex)?.customView?.findViewById<TextView>(
                R.id.textView
            )?.text.toString()

            if (tabIndex == 0) {
                histories
            } else {
                histories.filter {
                    // Entries whose band label is not mapped by localizeLoanBand keep their raw
                    // label, so they match no tab title and appear only under tab 0.
                    it.loanType == text
                }
            }
        }.observe(viewLifecycleOwner, { list ->
            list?.let {
                // Scrolls to the top only after the new list has been applied, and waits until the
                // fragment is resumed.
                listAdapter.submitList(it) {
                    lifecycleScope.launchWhenResumed {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        })
    }

    private fun addTabs() {
        listOf(
            getString(R.string.all),
            getString(R.string.balance),
            getString(R.string.internet),
            getString(R.string.minute)
        ).forEach {
            binding.switchFilter.run {
                newTab().apply {
                    // The tab_title_offer layout's root is cast to TextView, and the title is set
                    // through the textView id that the filter later reads back.
                    customView =
                        LayoutInflater.from(this@LoansFragment.context).inflate(R.layout.tab_title_offer, null) as TextView
                    customView?.findViewById<TextView>(R.id.textView)?.text = it
                }.also {
                    addTab(it)
                }
            }
        }
    }

    private fun getSelectedTabIndex(): Int {
        // With no stored index, the first tab ("all") is used.
        return historyViewModel.loansTab.value ?: 0
    }

    override fun logScreenView() {
        AnalyticsTracker.logEvent(ViewEvent.LOAN_HISTORY)
    }
}

/**
 * Maps the API's band labels to the tab-title strings. Any other label, or null, is returned
 * unchanged.
 */
fun Fragment.localizeLoanBand(loanBand: String?): String? {
    return when (loanBand) {
        "airtime" -> getString(R.string.balance)
        "data" -> getString(R.string.internet)
        "bundle" -> getString(R.string.minute)
        else -> loanBand
    }
}
