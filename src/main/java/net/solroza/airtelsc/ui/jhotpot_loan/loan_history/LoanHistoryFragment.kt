/*
 * Shows the user's loan history as a list. The fragment shares the activity-scoped
 * EmergencyLoanViewModel and attaches a HistoryAdapter to the recycler view. On each emission of
 * loanHistoryLiveData it hides the loader. For a successful history response it tags each non-null
 * entry with its localized loan band and submits the entries to the adapter. The adapter must be
 * attached before data arrives, because the observer reaches it only through a cast.
 */
package net.solroza.airtelsc.ui.jhotpot_loan.loan_history

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsTracker
import androidx.fragment.app.activityViewModels
import net.solroza.airtelsc.databinding.FragmentLoanHistoryBinding
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.adapter.HistoryAdapter
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.ui.jhotpot_loan.EmergencyLoanViewModel
import net.solroza.airtelsc.ui.usage_history.fragment.localizeLoanBand
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class LoanHistoryFragment : CoreBaseFragment<DummyViewModel, FragmentLoanHistoryBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment observes the same LiveData instance as
     * other screens of that activity.
     */
    val loanViewModel by activityViewModels<EmergencyLoanViewModel>()

    override fun createBinding() = FragmentLoanHistoryBinding.inflate(layoutInflater)

    override fun setupViews() {
        AnalyticsTracker.logViewEvent(ViewEvent.LOAN_HISTORY)
    }

    override fun setupObserver() {
        super.setupObserver()
        loanViewModel.loanHistoryLiveData.observe(viewLifecycleOwner) {
            // Runs on every emission, so the loader is hidden for failed responses as well as
            // successful ones.
            dismissLoader()
            if (shouldProceedToSuccess(it)) {
                // The list is only updated when a history response arrived
                (it.response as? LoanHistoryResponse)?.let { response ->
                    // each row is titled by its loan band's type (Balance, Internet, Minute), as the usage history's loans are
                    val historyItems = response.embedded?.histories?.filterNotNull()?.onEach { h -> h.loanType = localizeLoanBand(h.embedded?.loanBand?.label) }
                    (binding.recyclerView.adapter as? HistoryAdapter)?.submitList(historyItems)
                }
            }
        }
    }

    override fun setupObservers() {
        // If no HistoryAdapter is set here, the cast in the observer yields null and each
        // submitted list is dropped without error.
        binding.recyclerView.adapter = HistoryAdapter()
    }
}
