/*
 * Shows the result screen after a recharge: a success image and two lists built from the
 * PaymentDetail entries passed in the intent under "details". The entries are split into
 * successful and failed payments, and each list appears with its heading only when it has entries.
 * If the extra is missing, no visibility is changed. Done and back both open the dashboard with
 * all activities cleared; only Done first calls ApiManager.onReturnToDashboard, and only back
 * calls finish().
 */
package net.solroza.airtelsc.ui.recharge_payment

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivityRechargeSuccessBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.PaymentDetail

class RechargeSuccessActivity :
    CoreBaseWithBackActivity<EmptyViewModel, ActivityRechargeSuccessBinding>() {

    /**
     * Nothing is observed here, since the activity uses EmptyViewModel; this only loads the image
     * and wires the Done button.
     */
    override fun initObservers() {
        Glide.with(this)
            .load(R.drawable.img_success)
            .into(binding.ivSuccess)

        binding.btnDone.setOnClickListener(::onDoneClick)
    }

    /**
     * Unlike Done, back skips ApiManager.onReturnToDashboard and finishes this activity explicitly
     * after navigating.
     */
    override fun onBackNavigated() {
        navigateTo(
            DashboardActivity::class.java,
            clearAllActivities = true
        )

        finish()
    }

    override fun initData() {
        // Null when the extra is absent; then none of the views below are touched, and the
        // layout's own visibility stays in effect.
        val paymentDetailsList =
            intent.getParcelableArrayListExtra<PaymentDetail>("details")

        if (paymentDetailsList != null) {
            when {
                // An empty list hides both headings and both lists.
                paymentDetailsList.isEmpty() -> {
                    binding.apply {
                        tvSuccessfulPayment.visibility = View.GONE
                        tvUnsuccessfulPayment.visibility = View.GONE
                        rvPaymentSuccessNumber.visibility = View.GONE
                        rvPaymentFailedNumber.visibility = View.GONE
                    }
                }
                else -> {
                    // Split the results into successful and failed payments
                    val successfulPayments: List<PaymentDetail> =
                        paymentDetailsList.filter { it.success }
                    // The two filters split every entry into exactly one group; for example,
                    // entries with success true, false, true give two successful payments and one
                    // failed payment.
                    val failedPayments: List<PaymentDetail> =
                        paymentDetailsList.filter { !it.success }

                    when {
                        // Each section is set to GONE or VISIBLE explicitly, so an empty group
                        // never shows its heading.
                        successfulPayments.isEmpty() -> {
                            binding.apply {
                                tvSuccessfulPayment.visibility = View.GONE
                                rvPaymentSuccessNumber.visibility = View.GONE
                            }
                        }
                        else -> {
                            binding.apply {
                                tvSuccessfulPayment.visibility = View.VISIBLE
                                rvPaymentSuccessNumber.visibility = View.VISIBLE
                                rvPaymentSuccessNumber.adapter =
                                    PaymentResultAdapter(
                                        isSuccessful = true,
                                        paymentDetails = successfulPayments
                                    )
                            }
                        }
                    }

                    when {
                        failedPayments.isEmpty() -> {
                            binding.apply {
                                tvUnsuccessfulPayment.visibility = View.GONE
                                rvPaymentFailedNumber.visibility = View.GONE
                            }
                        }
                        else -> {
                            binding.apply {
                                tvUnsuccessfulPayment.visibility = View.VISIBLE
                                rvPaymentFailedNumber.visibility = View.VISIBLE
                                rvPaymentFailedNumber.adapter =
                                    PaymentResultAdapter(
                                        isSuccessful = false,
                                        paymentDetails = failedPayments
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The clicked view is ignored; the parameter exists only so this matches setOnClickListener as
     * a function reference.
     */
    private fun onDoneClick(view: View) {
        resetAndOpenDashboard()
    }

    /**
     * Unlike onBackNavigated, this calls ApiManager.onReturnToDashboard before navigating and does
     * not call finish() itself.
     */
    fun resetAndOpenDashboard() {
        ApiManager.onReturnToDashboard()

        navigateTo(
            DashboardActivity::class.java,
            clearAllActivities = true
        )
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.confirm_purchase_success)
    }

    override fun inflateBinding() = ActivityRechargeSuccessBinding.inflate(layoutInflater)
}
