/*
 * Shows the result screen after a payment account has been linked, using the account passed in the
 * "account" extra. initData reads that account, and initObservers then picks one of two layouts.
 * If the account type is bkash, the screen shows a pending notice with only a dashboard button.
 * Otherwise it shows a success view with the account's icon, masked number and type label, plus
 * recharge and instant-payments buttons. Each exit path, back navigation included, starts the next
 * screen and then finishes this one, so this screen does not stay on the back stack.
 */
package net.solroza.airtelsc.ui.instant_payments

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import net.solroza.airtelsc.databinding.InstantPaymentsSuccessBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios

class InstantPaymentsSuccessActivity : CoreBaseWithBackActivity<EmptyViewModel, InstantPaymentsSuccessBinding>() {

    /**
     * Filled in by initData. It is null until then, and stays null if the "account" extra was
     * absent.
     */
    var account: PaymentAccount? = null

    override fun initData() {
        super.initData()

        // The class-typed getParcelableExtra overload is used from API 33 (TIRAMISU) on, because
        // older releases only have the untyped form.
        account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("account", PaymentAccount::class.java)
        } else {
            intent.getParcelableExtra("account")
        }

        // Without an account there is nothing to show, so the screen is closed.
        if (account == null) finish()
    }

    override fun initObservers() {
        // Compared ignoring case, so "bKash" and "BKASH" both take the pending path. A null
        // account or null type counts as not bkash and gets the success view.
        val isBkash = account?.type?.equals("bkash", true) == true
        if (isBkash)
            showPendingView()
        else
            showSuccessView()
    }

    private fun showSuccessView() {
        binding.btnRecharge.visibility = View.VISIBLE
        binding.btnGoToInstantPayments.visibility = View.VISIBLE
        binding.ivPaymentType.visibility = View.VISIBLE
        binding.tvAccountNumber.visibility = View.VISIBLE
        binding.tvAccountType.visibility = View.VISIBLE
        binding.successDetails.visibility = View.VISIBLE

        binding.btnGoToDashboard.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.instant_payments_add_success_title)
        // Postpaid users (GlobalVariable.token equal to "postpaid") see the pay-bill label and
        // everyone else sees the recharge label, matching the same check in goToRecharge.
        binding.btnRecharge.text =
            if (GlobalVariable.token == "postpaid") getString(R.string.instant_payments_btn_pay_bill) else getString(
                R.string.instant_payments_go_to_recharge
            )
        binding.ivPaymentType.setImageResource(getPaymentIcon())
        binding.tvAccountNumber.text = account?.maskedAccountNo
        // Only nagad and bkash get localized labels. Any other type string is shown as it came, so
        // "bank" stays "bank".
        binding.tvAccountType.text = when (account?.type?.lowercase()) {
            "nagad" -> getString(R.string.nagad_account)
            "bkash" -> getString(R.string.bkash_account)
            else -> account?.type
        }

        binding.btnGoToInstantPayments.setOnClickListener { onInstantPaymentsClick(it) }
        binding.btnRecharge.setOnClickListener { onRechargeClick(it) }
    }

    /**
     * Hides every success element, so only the title and the dashboard button remain.
     */
    private fun showPendingView() {

        binding.btnGoToDashboard.visibility = View.VISIBLE
        binding.btnRecharge.visibility = View.GONE
        binding.btnGoToInstantPayments.visibility = View.GONE
        binding.ivPaymentType.visibility = View.GONE
        binding.tvAccountNumber.visibility = View.GONE
        binding.tvAccountType.visibility = View.GONE
        binding.successDetails.visibility = View.GONE

        binding.tvTitle.text = getString(R.string.your_request_is_under_process)

        binding.btnGoToDashboard.setOnClickListener { onDashboardClick(it) }

    }

    private fun onInstantPaymentsClick(view: View) {
        goToInstantPayments()
    }

    private fun onRechargeClick(view: View) {
        goToRecharge()
    }

    private fun onDashboardClick(view: View) {
        goToDashboard()
    }

    /**
     * After the base handling, back also opens the instant-payments screen, which finishes this
     * one.
     */
    override fun onBackNavigated() {
        super.onBackNavigated()
        goToInstantPayments()
    }

    override fun inflateBinding(): InstantPaymentsSuccessBinding {
        return InstantPaymentsSuccessBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.add_payment_method_title)
    }

    fun goToDashboard() {
        // The flags are assigned here, which replaces any set before. CLEAR_TOP with SINGLE_TOP
        // reuses an existing dashboard instance and drops the activities above it, instead of
        // stacking a new one.
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP

        startActivity(intent)
        finish()
    }

    fun goToInstantPayments() {
        val intent = Intent(this, InstantPaymentsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Tells the reopened instant-payments screen that it should refresh its data.
        intent.putExtra("should_update_data", true)

        startActivity(intent)
        finish()
    }

    fun goToRecharge() {
        // Postpaid users open recharge payment as a bill-pay scenario for their own number, and a
        // null from formatMsisdn falls back to an empty msisdn. Other users open the same screen
        // with no model. Both paths set SHOULD_GO_TO_DASHBOARD to true.
        if (GlobalVariable.token == "postpaid") {
            val basicRechargeModel = BasicRechargeModel(
                scenario = RechargeScenarios.BILL_PAY,
                msisdn = GlobalVariable.pin.formatMsisdn() ?: "",
            )
            val bundle = bundleOf("keyBasicRechargeModel" to basicRechargeModel)
            bundle.putBoolean("SHOULD_GO_TO_DASHBOARD", true)
            launchActivity(RechargePaymentActivity::class.java, bundle)
        } else {
            val intent = Intent(this, RechargePaymentActivity::class.java)
            intent.putExtra("SHOULD_GO_TO_DASHBOARD", true)
            startActivity(intent)
        }
        finish()
    }

    fun getPaymentIcon(): Int {
        // Matches on the lowercased type, so "RobiCash" becomes "robicash" and gets the Robi Cash
        // icon. A null account, a null type or an unknown type falls back to the debit/credit card
        // icon.
        return when (account?.type?.lowercase()) {
            "bkash" -> R.drawable.ic_payment_bkash
            "nagad" -> R.drawable.ic_payment_new_nagad
            "robicash" -> R.drawable.ic_payment_robi_cash
            "bank" -> R.drawable.ic_payment_bank
            "mobilebanking" -> R.drawable.ic_payment_mobile_banking
            else -> R.drawable.ic_payment_debit_credit_card
        }
    }
}
