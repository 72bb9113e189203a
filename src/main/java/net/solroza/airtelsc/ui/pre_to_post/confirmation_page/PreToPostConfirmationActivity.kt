/*
 * Runs the confirmation step of a prepaid-to-postpaid migration and puts the migration behind an
 * OTP check. It shows the current balance, the remaining data, voice and SMS, and the plan passed
 * in the intent. The screen's view model loads the balance and plans, and a separate OTP view
 * model sends and verifies codes; both report back through LiveData observed here. Confirm sends
 * an OTP, and a successful send opens DialogOtpVerify. The entered code goes to verifyOtp, and a
 * successful verification opens the success screen with the plan. otpInProgress and otpDialog are
 * shared state that decide where errors appear.
 */
package net.solroza.airtelsc.ui.pre_to_post.confirmation_page

import net.solroza.airtelsc.core.isValidResponse
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.databinding.PreToPostConfirmationBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatDataBalance
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.formatSmsBalance
import net.solroza.airtelsc.extension.formatVoiceBalance
import net.solroza.airtelsc.extension.getMsisdn
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.bundle_model.PreToPostBundleModel
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.pre_to_post.PreToPostSendOtpResponse
import net.solroza.airtelsc.model.pre_to_post.PreToPostVerifyOtpResponse
import net.solroza.airtelsc.model.totalDataBalance
import net.solroza.airtelsc.model.totalRemainingSms
import net.solroza.airtelsc.model.totalRemainingVoice
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.otp.DialogOtpVerify
import net.solroza.airtelsc.ui.pre_to_post.PreToPostMigrationSuccessActivity
import net.solroza.airtelsc.ui.pre_to_post.otp_verify_page.PreToPostOtpVerifyViewModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class PreToPostConfirmationActivity :
    CoreBaseWithBackActivity<PreToPostConfirmationViewModel, PreToPostConfirmationBinding>() {

    private var bundleModel: PreToPostBundleModel? = null

    /**
     * ViewModelProvider is given the activity as owner, so this instance belongs to this
     * activity's ViewModel store and is created on first use.
     */
    private val otpViewModel: PreToPostOtpVerifyViewModel by lazy {
        ViewModelProvider(this).get(PreToPostOtpVerifyViewModel::class.java)
    }

    private var otpDialog: DialogOtpVerify? = null

    /**
     * Set when a send succeeds and cleared only after verification succeeds.
     * showUnprocessableError reads it to route messages into the OTP dialog instead of a popup.
     */
    private var otpInProgress = false

    /**
     * The observers are kept as fields and registered in initViews with this activity as lifecycle
     * owner, so they stop receiving updates once it is destroyed.
     */
    private val sendOtpObserver = Observer<LiveDataModel> { onSendOtpResponse(it) }

    private val verifyOtpObserver = Observer<LiveDataModel> { onVerifyOtpResponse(it) }

    private val prepaidBalanceObserver = Observer<LiveDataModel> { onPrepaidBalanceLoaded(it) }

    private val subscribedPlansObserver = Observer<LiveDataModel> { onSubscribedPlansLoaded(it) }

    override fun initViews() {
        otpViewModel.sendOtpLiveData.observe(this,sendOtpObserver)

        otpViewModel.verifyOtpLiveData.observe(this,verifyOtpObserver)

        viewModel.prePaidBlanceLiveData.observe(this,prepaidBalanceObserver)

        viewModel.subscribedPlans.observe(this,subscribedPlansObserver)
    }

    override fun initObservers() {
        loadData()
        binding.tvMsisdn.text = (getMsisdn(GlobalVariable.pin)?.formatMsisdn()) ?: ""
    }

    override fun showUnprocessableError(errorMsg: String) {
        // Errors go to the dialog only while an OTP flow is active and the dialog is attached.
        // Otherwise, for example before Confirm is tapped, a popup with the oh_no title is shown.
        if (otpInProgress && otpDialog?.isAdded == true)
            otpDialog?.showError(errorMsg)
        else
            showPopUpDialog(
                getString(R.string.oh_no),
                errorMsg
            )
    }

    override fun initData() {
        // The plan arrives under this key. On success it is passed on under
        // PreToPostMigrationSuccessActivity.getPlanKey() instead.
        bundleModel = intent?.getParcelableExtra("migratable_postpaid_plan")
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        // Both loads only start here. Their results arrive later through prepaidBalanceObserver
        // and subscribedPlansObserver.
        viewModel.loadPrepaidBalance()
        viewModel.loadSubscribedPlans()
        // If the intent carried no plan, apply is skipped and the three plan fields keep their
        // layout text.
        bundleModel?.apply {
            binding.tvPackName.text = packName
            binding.tvCallRate.text = callRate
            binding.tvSmsRate.text = smsRate
        }
        binding.infoButton.setOnClickListener {
            if (Utils.isRapidClick()) return@setOnClickListener
            showMigrationInfo()
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        if (Utils.isRapidClick())
            return

        // Only the send starts here. The dialog opens later, in onSendOtpResponse, and only if the
        // send succeeds.
        otpViewModel.sendOtp()
    }

    @SuppressLint("SetTextI18n")
    private fun onPrepaidBalanceLoaded(liveDataModel: LiveDataModel) {
        if (!isValidResponse(liveDataModel))
            return

        liveDataModel.also { response ->
            if (response.success) {
                val prepaidBalance = response.response as? CurrentPrepaidBalance
                val balance = prepaidBalance?.let { it.currentBalance().toString() } ?: ""
                binding.tvBalance.text = "\u09f3${balance.formatAmount()}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onSubscribedPlansLoaded(liveDataModel: LiveDataModel) {
        // The loader is dismissed before the validity check, so it is cleared even when the
        // response is rejected.
        dismissLoader()

        if (!isValidResponse(liveDataModel)) return

        liveDataModel.apply {
            (response as SubscribedPlanResponseModel?)?.also { planResponse ->
                val dataBalance = planResponse.totalDataBalance().formatDataBalance(this@PreToPostConfirmationActivity)
                val voiceBalance = planResponse.totalRemainingVoice().formatVoiceBalance(this@PreToPostConfirmationActivity)
                val smsBalance = planResponse.totalRemainingSms().formatSmsBalance(this@PreToPostConfirmationActivity)
                binding.tvDataBalance.text = dataBalance
                binding.tvVoiceBalance.text = voiceBalance
                binding.tvSmsBalance.text = smsBalance
            }
        }
    }

    private fun onSendOtpResponse(liveDataModel: LiveDataModel) {
        if (!isValidResponse(liveDataModel))
            return

        liveDataModel.also { response ->
            if (response.success) {
                (response.response as? PreToPostSendOtpResponse)?.also {
                    // Both the wrapper's success and the payload's own success must be true. Any
                    // other outcome leaves the screen unchanged here.
                    if (it.success) {
                        //Otp success, proceed
                        val title = getString(R.string.verification)
                        val msisdn = getMsisdn(GlobalVariable.pin) ?: ""

                        // The resend listener below calls sendOtp, and a successful resend comes
                        // back through this path. The previous dialog is therefore dismissed
                        // before a new one replaces it and gets fresh listeners.
                        otpDialog?.dismiss()

                        otpDialog = DialogOtpVerify(title, null, msisdn)

                        otpDialog?.show(supportFragmentManager, "DialogOtpVerify")

                        otpInProgress = true

                        otpDialog?.setOnOtpListener { otpText ->
                            otpViewModel.verifyOtp(otpText)
                        }

                        otpDialog?.setOnResendListener {
                            otpViewModel.sendOtp()
                        }

                    }
                }
            }
        }
    }

    private fun onVerifyOtpResponse(liveDataModel: LiveDataModel) {
        if (!isValidResponse(liveDataModel))
            return

        liveDataModel.also { response ->
            if (response.success) {
                (response.response as? PreToPostVerifyOtpResponse)?.also {
                    if (it.success) {
                        //Otp success, proceed
                        otpInProgress = false
                        otpDialog?.dismiss()

                        // ApiManager's cache is reset before the success screen opens, and that
                        // screen resets it again when it exits.
                        ApiManager.resetApiCache()

                        val bundle = Bundle()
                        // If bundleModel is null, a null extra is stored and the success screen
                        // shows empty plan fields.
                        bundle.putParcelable(PreToPostMigrationSuccessActivity.getPlanKey(), bundleModel)
                        navigateTo(PreToPostMigrationSuccessActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun showMigrationInfo() {
        showDoubleButtonPopUpDialog(
            getString(R.string.terms_and_conditions),
            getString(R.string.pre_to_post_migration_info),
            positiveButtonText = getString(R.string.got_it),
            gravity = Gravity.START
        )
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.migrate_to_postpaid)
    }

    override fun inflateBinding(): PreToPostConfirmationBinding {
        return PreToPostConfirmationBinding.inflate(layoutInflater)
    }
}
