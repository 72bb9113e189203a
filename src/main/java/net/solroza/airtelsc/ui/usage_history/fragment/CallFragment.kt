/*
 * Shows the voice call history tab of the usage history screen: a filter strip with All, Incoming
 * and Outgoing above a list. Data comes from the activity's shared UsageHistoryViewModel. The raw
 * usage history response toggles the list group and the progress state, while the view model's
 * filtered voice list fills the adapter. Selecting a filter tab sends its position to setVoiceTab.
 * Incoming and Outgoing are refused, with a bottom sheet and a reverted selection, when the user
 * info lists them as unavailable services.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import android.view.LayoutInflater
import android.widget.TextView
import adapters.VoiceHistoryAdapter
import net.solroza.airtelsc.analytics.AnalyticsTracker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import net.solroza.airtelsc.databinding.FragmentCallBinding
import net.solroza.airtelsc.core.FilterBottomSheet
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.extension.applySelectedTabStyle
import net.solroza.airtelsc.utils.events_logger.ViewEvent

@AndroidEntryPoint
class CallFragment : CoreBaseFragment<EmptyViewModel, FragmentCallBinding>() {

    private val listAdapter by lazy { VoiceHistoryAdapter() }
    /**
     * Scoped to the activity, so this is the same instance UsageHistoryActivity creates and loads
     * the history into.
     */
    private val historyViewModel: UsageHistoryViewModel by activityViewModels()

    companion object {
        fun newInstance(): CallFragment {
            return CallFragment()
        }
    }

    override fun createBinding(): FragmentCallBinding {
        return FragmentCallBinding.inflate(layoutInflater)
    }

    override fun setupObservers() {

        // The list group is shown only when the response carries a non-empty voice list; a null at
        // any level of the response hides it.
        observeResponseLiveData(historyViewModel.usageHistoryLiveData, processResponse = {
            binding.groupVoiceList.isVisible =
                it?.response?.embedded?.voice.isNullOrEmpty()
                    .not()
        }, onLoadingStart = {
            historyViewModel.setProgress(true)
        }, onLoadingEnd = {
            historyViewModel.setProgress(false)
            binding.progressBar.isVisible = false

        }
        )

        // Each new filtered list replaces the adapter's contents. The scroll back to the top runs
        // in the submit callback, after the list is committed, and waits until the fragment is
        // started.
        historyViewModel.voiceHistoryFilteredData.observe(viewLifecycleOwner, Observer { list ->

            list?.let {
                listAdapter.submitList(it) {
                    lifecycleScope.launchWhenStarted {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        })
    }

    override fun setupViews() {
        // Visible until the first load ends; onLoadingEnd in setupObservers hides it.
        binding.progressBar.isVisible = true
        binding.recyclerView.adapter = listAdapter

        // Manually add all tabs to the TabLayout
        setupFilterTabs()

        // Set the selected tab based on historyViewModel.voiceTab
        val initialTabIndex = getVoiceTabIndex()
        // The stored filter is selected before the listener below is attached, so restoring it
        // does not call setVoiceTab again.
        binding.switchFilter.getTabAt(initialTabIndex)?.select()

        val userInfo = ApiManager.getUserInfo()
        // Captured once here, so the listener never sees later changes to the user info. With no
        // user info, nothing is treated as unavailable.
        val unAvailableServices = userInfo?.unAvailableServices ?: emptyList()
        binding.switchFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        // Positions follow the order in setupFilterTabs: 0 All, 1 Incoming, 2
                        // Outgoing.
                        1 -> {
                            // For Incoming tab - check if feature is available, show bottom sheet if not
                            val incomingFeatureUnavailable = unAvailableServices.contains(
                                AppFeature.USAGE_HISTORY_VOICE_INCOMING.featureKey
                            )
                            // Example: voiceTab is 0 and incoming is unavailable. Tapping Incoming
                            // shows the sheet and reselects tab 0, which re-enters this listener
                            // through the else branch and calls setVoiceTab(0), so voiceTab never
                            // becomes 1.
                            if (incomingFeatureUnavailable) {
                                val filterBottomSheet = FilterBottomSheet()
                                filterBottomSheet.show(childFragmentManager, "")
                                // Revert tab to previous selection
                                binding.switchFilter.getTabAt(historyViewModel.voiceTab.value ?: 0)?.select()
                            } else {
                                // Feature available - allow selection
                                historyViewModel.setVoiceTab(tab.position)
                            }
                        }
                        2 -> {
                            // For Outgoing tab - check if feature is available, show bottom sheet if not
                            val outgoingFeatureUnavailable = unAvailableServices.contains(
                                AppFeature.USAGE_HISTORY_VOICE_OUTGOING.featureKey
                            )
                            // Same refusal as for Incoming, but keyed on the outgoing feature.
                            if (outgoingFeatureUnavailable) {
                                val filterBottomSheet = FilterBottomSheet()
                                filterBottomSheet.show(childFragmentManager, "")
                                // Revert tab to previous selection
                                binding.switchFilter.getTabAt(historyViewModel.voiceTab.value ?: 0)?.select()
                            } else {
                                // Feature available - allow selection
                                historyViewModel.setVoiceTab(tab.position)
                            }
                        }
                        else -> {
                            // For All tab or other tabs - no restrictions
                            historyViewModel.setVoiceTab(tab.position)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Add divider
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_usage_history,
            requireContext().theme
        )?.let { divider ->
            binding.recyclerView.addItemDecoration(
                RecyclerDividerDecoration(divider)
            )
        }

        // Style the selected tab once the filter tabs are laid out
        binding.switchFilter.doOnLayout {
            // Only the selected tab is coloured here, and only after the filter strip has been laid
            // out.
            binding.switchFilter.getTabAt(binding.switchFilter.selectedTabPosition)?.let { allTab ->
                applySelectedTabStyle(allTab)
            }
        }
    }

    /**
     * Tabs are added in title order, which fixes the positions that the selection listener and
     * voiceTab depend on.
     */
    private fun setupFilterTabs() {
        val tabTitles = listOf(
            getString(R.string.all),
            getString(R.string.incoming),
            getString(R.string.outgoing)
        )

        for (title in tabTitles) {
            val tab = binding.switchFilter.newTab()
            val inflater = LayoutInflater.from(context)
            // The inflated root is cast directly to TextView, so the cast throws if that layout's
            // root is any other view type.
            val view = inflater.inflate(R.layout.tab_title_offer, null) as TextView
            tab.customView = view
            tab.customView?.findViewById<TextView>(R.id.textView)?.text = title
            binding.switchFilter.addTab(tab)
        }
    }

    private fun getVoiceTabIndex(): Int {
        // Falls back to the All tab when the view model holds no voice tab yet.
        return historyViewModel.voiceTab.value ?: 0
    }

    override fun logScreenView() {
        // Records the call history screen view with the analytics tracker.
        AnalyticsTracker.viewEvent(ViewEvent.CALL_HISTORY)
    }
}
