/*
 * Shows the emergency loan screen. When GlobalVariable.isDualSim is true it asks TakeLoanViewModel
 * for loan packs and fills three lists (airtime, data, bundle); otherwise it hides those lists and
 * shows an error panel built from GlobalVariable.dataUsage. Tapping a pack opens a confirmation
 * dialog, and confirming sends that pack's bandName to requestTakeLoan. Three LiveData observers
 * drive the rest: the host activity's loan history fills the limit summary and can swap the lists
 * for an error, loan data fills the adapters, and a successful loan refreshes loan data and opens
 * the success page. Each request shows the loader, and each observer dismisses it before checking
 * the result.
 */
package net.solroza.airtelsc.ui.jhotpot_loan.take_loan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentTakeLoanBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.shouldProceedToSuccess
import net.solroza.airtelsc.core.showAlertDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.openScreen
import net.solroza.airtelsc.extension.openScreenWithContext
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.jhotpot_loan.EmergencyLoanActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

/**
 * Type parameters tie this fragment to TakeLoanViewModel and FragmentTakeLoanBinding, which
 * CoreBaseFragment exposes as viewModel and binding.
 */
class TakeLoanFragment : CoreBaseFragment<TakeLoanViewModel, FragmentTakeLoanBinding>() {

    override fun createBinding() = FragmentTakeLoanBinding.inflate(layoutInflater)

    override fun setupViews() {
        AnalyticsTracker.trackView(ViewEvent.LOAN_PACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loan-data request starts only in this branch, so in the other branch this fragment
        // never requests loan packs.
        if (GlobalVariable.isDualSim) {
            showLoader()
            viewModel.getLoanData()

            // Only the RecyclerViews are made visible here; their parent sections are shown later
            // by the loanDataLiveData observer, and only when their list is non-empty.
            binding.airtimeLayout.rcvLoanPack.visibility = View.VISIBLE
            binding.dataLayout.rcvLoanPack.visibility = View.VISIBLE
            binding.bundleLayout.rcvLoanPack.visibility = View.VISIBLE
        } else {
            binding.airtimeLayout.root.visibility = View.GONE
            binding.dataLayout.root.visibility = View.GONE
            binding.bundleLayout.root.visibility = View.GONE
            // The summary is hidden as well, so the error panel is the only section left on
            // screen.
            binding.summaryLayout.root.visibility = View.GONE
            binding.errorLayout.messageText.text = getString(
                R.string.msg_emergency_loan_not_available_s,
                formatAmount(GlobalVariable.dataUsage.toString())
            )
            binding.errorLayout.root.visibility = View.VISIBLE
        }
    }

    override fun setupUI() {
        binding.errorLayout.dashboardButton.setOnClickListener {
            openScreen(DashboardActivity::class.java, finishCurrent = true)
        }

        binding.errorLayout.rechargePaymentButton.setOnClickListener {
            openScreen(RechargePaymentActivity::class.java)
        }

        binding.summaryLayout.rechargeButton.setOnClickListener {
            requireContext().openScreenWithContext(RechargePaymentActivity::class.java)
        }

        binding.summaryLayout.nameText.text = GlobalVariable.imei
        binding.summaryLayout.numberText.text = GlobalVariable.pin

        GlobalVariable.simSerial.takeIf { it.isNotEmpty() }?.let {
            Glide.with(requireContext())
                .load(it)
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .into(binding.summaryLayout.avatarImage)
        }

        // All three adapters follow the same confirm-then-request flow and differ only in the
        // dialog title and image passed in.
        binding.airtimeLayout.rcvLoanPack.adapter = LoanItemAdapter { listItem ->
            showConfirmationDialog(
                title = getString(R.string.emergency_loan),
                message = listItem.confirmationMessage.toString(),
                image = R.drawable.ic_loan_history
            ) {
                // A pack with a null bandName closes the dialog without showing the loader or
                // sending a request.
                listItem.bandName?.let { bandName ->
                    showLoader()
                    viewModel.requestTakeLoan(bandName)
                }
            }
        }

        binding.dataLayout.rcvLoanPack.adapter = LoanItemAdapter { listItem ->
            showConfirmationDialog(
                title = getString(R.string.text_emergency_internet_loan),
                message = listItem.confirmationMessage.toString(),
                image = R.drawable.ic_loan_pack_internet
            ) {
                listItem.bandName?.let { bandName ->
                    showLoader()
                    viewModel.requestTakeLoan(bandName)
                }
            }
        }

        binding.bundleLayout.rcvLoanPack.adapter = LoanItemAdapter { listItem ->
            showConfirmationDialog(
                title = getString(R.string.text_emergency_minute_loan),
                message = listItem.confirmationMessage.toString(),
                image = R.drawable.ic_loan_pack_voice
            ) {
                listItem.bandName?.let { bandName ->
                    showLoader()
                    viewModel.requestTakeLoan(bandName)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupObserver() {
        super.setupObserver()

        (activity as? EmergencyLoanActivity)?.viewModel?.loanHistoryLiveData?.observe(
            viewLifecycleOwner
        ) { output ->
            dismissLoader()

            // The loader is already dismissed above, so a failed result leaves the screen without
            // a spinner.
            if (!shouldProceedToSuccess(output)) return@observe

            (output.response as? LoanHistoryResponse)?.let { response ->
                if ((response.embedded?.profile?.availableCreditLimit ?: 0.0) == 0.0) {
                    // No credit left: explain whether the user is not eligible or the loan is just unavailable
                    binding.errorLayout.messageText.text = getString(
                        if ((response.embedded?.profile?.totalCreditLimit ?: 0.0)
                            == 0.0
                        ) {
                            // Worked cases: available 0, total 0 and balance 0 gives
                            // text_loan_not_eligible; available 0, total 0 and balance 50 gives
                            // text_loan_not_available, as does available 0 with total 500. A
                            // missing profile counts as all zeros and lands on not eligible.
                            if ((response.embedded?.profile?.loanBalance ?: 0.0) == 0.0) {
                                R.string.text_loan_not_eligible
                            } else {
                                R.string.text_loan_not_available
                            }
                        } else {
                            R.string.text_loan_not_available
                        }
                    )
                    binding.errorLayout.root.visibility = View.VISIBLE
                    // The summary stays visible next to the error so the user still sees the
                    // limits below.
                    binding.summaryLayout.root.visibility = View.VISIBLE
                    binding.airtimeLayout.root.visibility = View.GONE
                    binding.dataLayout.root.visibility = View.GONE
                    binding.bundleLayout.root.visibility = View.GONE
                }

                // The recharge button appears on every successful history result, not only when
                // credit is exhausted.
                binding.summaryLayout.rechargeButton.visibility = View.VISIBLE

                // The label becomes recharge only when loanBalance is missing, zero or negative;
                // with a positive balance the button keeps the label it already had.
                if (!((response.embedded?.profile?.loanBalance ?: 0.0) > 0.0)) {
                    binding.summaryLayout.rechargeButton.text = getString(R.string.recharge)
                }
                // Each amount is turned into text, passed through formatAmount and prefixed with
                // the taka sign.
                binding.summaryLayout.totalLimitText.text =
                    "৳${formatAmount((response.embedded?.profile?.totalCreditLimit).toString())}"
                binding.summaryLayout.availableLimitText.text =
                    "৳${formatAmount((response.embedded?.profile?.availableCreditLimit).toString())}"
                binding.summaryLayout.loanBalanceText.text =
                    "৳${formatAmount((response.embedded?.profile?.loanBalance).toString())}"
            }
        }

        viewModel.loanDataLiveData.observe(viewLifecycleOwner) { output ->
            dismissLoader()
            try {
                // requireActivity throws when the fragment is detached; the catch keeps the
                // observer going so it still reaches the success check below.
                if (output.apiError == ApiError.NETWORK) {
                    (requireActivity() as? CoreBaseWithBackActivity<*, *>)?.showBottomBar()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!shouldProceedToSuccess(output)) return@observe

            (output.response as? LoanResponse)?.let { response ->
                val airtime = response.embedded?.airtime
                // Airtime has no else branch, so an empty airtime list leaves that section's
                // visibility unchanged, while empty data or bundle lists hide their sections.
                if (!airtime.isNullOrEmpty()) {
                    binding.airtimeLayout.root.visibility = View.VISIBLE
                    (binding.airtimeLayout.rcvLoanPack.adapter as? LoanItemAdapter)?.setItems(airtime)
                }

                val data = response.embedded?.data
                if (!data.isNullOrEmpty()) {
                    binding.dataLayout.root.visibility = View.VISIBLE
                    (binding.dataLayout.rcvLoanPack.adapter as? LoanItemAdapter)?.setItems(data)
                } else {
                    binding.dataLayout.root.visibility = View.GONE
                }

                val bundle = response.embedded?.bundle
                if (!bundle.isNullOrEmpty()) {
                    binding.bundleLayout.root.visibility = View.VISIBLE
                    (binding.bundleLayout.rcvLoanPack.adapter as? LoanItemAdapter)?.setItems(bundle)
                } else {
                    binding.bundleLayout.root.visibility = View.GONE
                }
            }
        }

        viewModel.takeLoanLiveData.observe(viewLifecycleOwner) { output ->
            dismissLoader()
            if (!shouldProceedToSuccess(output)) return@observe

            // Loan data is refreshed before navigation, so later screens do not read the pre-loan
            // figures.
            ApiManager.refreshLoanData()
            openLoanSuccessPage()
        }
    }

    private fun showConfirmationDialog(
        title: String,
        message: String,
        image: Int,
        onClick: () -> Unit
    ) {
        // onClick and the refresh run only when the confirm button is pressed; the request starts
        // before ApiManager.refreshLoanData is called.
        showAlertDialog(
            title = title,
            message = message,
            positiveButton = getString(R.string.confirm),
            onPositiveButtonClick = {
                onClick()
                ApiManager.refreshLoanData()
            }
        )
    }

    private fun openLoanSuccessPage() {
        openScreen(LoanSuccessPageActivity::class.java)
        // Finishing the host activity after the success page opens means pressing back does not
        // return to the pack list; the safe call skips this when the fragment is already detached.
        activity?.finish()
    }
}
