/*
 * Lets the user view and change the e-bill email subscription. On start, it fetches the current
 * status to fill in the email field and to set the button and info texts. Submitting a valid email
 * calls subscribeToEBill. On success, it shows the server's reason and opens the OTP screen with
 * the email that was submitted. Every request shows a loader, and each result handler dismisses it
 * first, whatever the outcome.
 */
package net.solroza.airtelsc.ui.pay_bill.e_bill

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.EBillBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.e_bill.EBillModel

class EBillActivity : CoreBaseWithBackActivity<EBillViewModel, EBillBinding>() {
    /**
     * Holds the email captured at submit time; it is forwarded to the OTP screen after a
     * successful subscription.
     */
    private var email: String = ""
    /**
     * Tracks the subscription state last reported by the status call.
     */
    private var subscribed: Boolean = false

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.e_bill_service)
    }

    override fun inflateBinding(): EBillBinding {
        return EBillBinding.inflate(layoutInflater)
    }

    /**
     * Observers are attached before fetchEBillStatus, so its result is not missed. The loader
     * stays up until handleEBillStatus dismisses it.
     */
    override fun initObservers() {
        observeViewModel()
        showLoader()
        viewModel.fetchEBillStatus()
        setupListeners()
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun observeViewModel() {
        viewModel.eBillStatusLiveData.observe(this, eBillStatusObserver)
        viewModel.eBillSubscriptionLiveData.observe(this, subscriptionObserver)
    }

    private fun onSubmitClick(view: View) {
        hideKeyboard()

        val email = binding.emailInput.text

        // An empty field and a badly formed address show the same error, and both stop before any
        // request is sent.
        if (email.length==0) {
            binding.emailInput.setErrorText(getString(R.string.please_enter_a_valid_email_address))
            return

        } else if (!email.isValidEmail()) {
            binding.emailInput.setErrorText(getString(R.string.please_enter_a_valid_email_address))
            return
        }

        // Clears any earlier error once the input passes validation.
        binding.emailInput.setErrorText(null)
        this.email = email

        showLoader()
        viewModel.subscribeToEBill(email)
    }

    private val eBillStatusObserver = Observer<LiveDataModel> { onStatusResult(it) }

    private val subscriptionObserver = Observer<LiveDataModel> { onSubscriptionResult(it) }

    private fun onStatusResult(model: LiveDataModel?) {
        handleEBillStatus(model)
    }

    private fun onSubscriptionResult(model: LiveDataModel?) {
        handleSubscription(model)
    }

    private fun handleEBillStatus(model: LiveDataModel?) {
        dismissLoader()

        // A null or failed result only hides the loader; the screen keeps its default texts.
        if (model == null || !model.success) {
            return
        }

        // Only an EBillModel response updates the UI; any other response type is ignored.
        when (val response = model.response) {
            is EBillModel -> {

                response.let { eBillModel ->

                    eBillModel.email?.let {
                        binding.emailInput.setText(it)
                    }

                    // A null subscribed value counts as not subscribed.
                    if (eBillModel.subscribed == true) {
                        binding.submitButton.setText(getString(R.string.update_email))
                        binding.activationHint.visibility = View.GONE
                        binding.infoText.setText(getString(R.string.e_bill_info_activated))

                        subscribed = true

                    } else {
                        binding.submitButton.setText(getString(R.string.activate_e_bill_service))
                        binding.infoText.setText(getString(R.string.e_bill_info_not_activated))

                        subscribed = false
                    }
                }
            }
        }
    }

    private fun handleSubscription(model: LiveDataModel?) {
        dismissLoader()

        if (model == null || !model.success) {
            return
        }

        when (val response = model.response) {
            is SuccessResponse -> {
                response.let {
                    // Navigation happens only when success is explicitly true. A false or null
                    // value closes the loader and leaves the user on this screen.
                    if (it.success != null && it.success!!) {
                        Toast.makeText(this, it.reason, Toast.LENGTH_SHORT).show()

                        launchActivity(EBillUpdateOtpActivity::class.java, Bundle().apply {
                            putString(EBillUpdateOtpActivity.EXTRA_EMAIL_ADDRESS, email)
                        })
                    }
                }
            }
        }
    }

    /**
     * Sends a first back-key press to onBackPressed and consumes it. Repeated (held-key) events,
     * and every other key, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Double check whether device build version is above 5
        if (Integer.parseInt(Build.VERSION.SDK) > 5 && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onBackPressed()

            // Event consumed
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
