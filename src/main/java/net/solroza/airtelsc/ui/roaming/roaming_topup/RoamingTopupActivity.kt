/*
 * Runs a roaming activation or recharge screen for prepaid and postpaid-style connections, and
 * starts the request once the form is valid. initData reads the intent extras, setupUI lays out
 * the prepaid or postpaid section and wires its inputs, and setupObserver reacts to view-model
 * results. A chosen pack or a typed deposit sets roamingLimitBdt, and its observer turns that into
 * a taka and dollar limit label using the fetched rate. Create and recharge results open a payment
 * screen through onSuccessLauncher, which shows a non-cancelable success dialog leading home.
 */
package net.solroza.airtelsc.ui.roaming.roaming_topup

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import java.util.Locale
import net.solroza.airtelsc.databinding.ActivityRoamingTopupBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showInfoDialog
import net.solroza.airtelsc.extension.displayMsisdn
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.navigateHome
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.toDisplayAmount
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.roaming.CreateRoamingEmployeeResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.model.submit_model.CreateRoamingModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.roaming.roaming_fillup.RoamingFillupInfo
import net.solroza.airtelsc.ui.roaming.roaming_offers.RoamingOffersActivity
import net.solroza.airtelsc.ui.roaming.roaming_payment.RoamingPaymentActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.utils.ConnectionType
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.StartActivityForResultContract

class RoamingTopupActivity :
    CoreBaseWithBackActivity<RoamingTopupViewModel, ActivityRoamingTopupBinding>() {

    /**
     * Read from the intent in initData; it picks the recharge endpoint, the button text, the
     * screen title, the success message and the minimum prepaid amount.
     */
    private var isRecharge: Boolean = false

    private var fillUpInfo: RoamingFillupInfo? = null
    /**
     * Public to read but only set in initData; a null status is treated as non-prepaid in most
     * branches.
     */
    var roamingStatus: RoamingStatus? = null
        private set

    /**
     * Receives the payment screen's result; anything other than RESULT_OK is ignored without
     * feedback.
     */
    private val onSuccessLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val isSuccess = data.getBooleanExtra("extra_success", false)
                    // A missing "extra_success" flag counts as failure and shows the generic error
                    // toast.
                    if (isSuccess) {

                        showCongratulationDialog(
                            if (isRecharge)
                                getString(R.string.text_roaming_recharge_request_msg)
                            else
                                getString(R.string.text_roaming_request_msg)
                        )
                    } else showToast(getString(R.string.something_went_wrong))
                }
            }
        }


    /**
     * The offers screen returns the chosen pack under "pack"; it is stored in the view model so
     * the observer below applies it.
     */
    private val packChooseLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedPack =
                    result.data?.getParcelableExtra<RoamingPacksResponse.RoamingPack>("pack")

                viewModel.selectedRoamingPlan.value = selectedPack
            }
        }

    override fun setupObserver() {
        super.setupObserver()
        // Can fire with null when no pack came back; applySelectedPack ignores null.
        viewModel.selectedRoamingPlan.observe(this) {
            applySelectedPack(it)
        }

        viewModel.userInfoLiveData.observe(this) { liveData ->
            (liveData.response as? UserInfo)?.let {
                binding.tvMsisdn.text = it.msisdn?.formatMsisdn()?.displayMsisdn() ?: ""
            }
        }

        // Values below 5000.0 are raised to 5000.0 before conversion, so the label never shows a
        // smaller limit. For example, 3000.0 with a rate of 100.0 shows 5000.0 and 50.00 dollars.
        viewModel.roamingLimitBdt.observe(this) { amount ->

            if (amount != null) {

                val validAmount = if (amount < 5000.0)
                    5000.0
                else
                    amount

                // Without a loaded dollar rate nothing is drawn; the rate observer re-posts the
                // limit once the rate arrives.
                val rate = viewModel.usdToBdtRateLiveData.value?.response
                    ?.let { response -> (response as? DollarRateResponse) }
                    ?.value
                    ?.toDouble() ?: return@observe

                try {
                    val formattedAmountDollar =
                        String.format(Locale.US, "%.02f", validAmount / rate)

                    binding.tvForeignLimitLabel.setText(
                        getString(
                            R.string.roaming_text_limit_x_x,
                            validAmount,
                            validAmount / rate
                        )
                    )

                    // The tag keeps the two-decimal dollar string and the display taka amount; the
                    // proceed button later reads the dollar string as the request amount.
                    binding.tvForeignLimitLabel.tag =
                        Pair(formattedAmountDollar, validAmount.toString().toDisplayAmount())

                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }

        }

        viewModel.usdToBdtRateLiveData.observe(this) { liveData ->

            liveData.response?.let { response ->
                if (response is DollarRateResponse)
                    // Re-posting the current value makes the limit observer run again, now that a
                    // rate exists.
                    viewModel.roamingLimitBdt.value = viewModel.roamingLimitBdt.value
            }
        }

        viewModel.createRoamingLiveData.observe(this) { liveData ->

            dismissLoader()


            // The dialog shows only for a non-empty message, but the code still goes on to check
            // shouldProceedToSuccess.
            liveData.errorMessage?.let {
                if (it.isNotEmpty()) {
                    showInfoDialog(
                        titleText = null,
                        messageText = liveData.errorMessage,
                        isCancelable = true
                    )
                }
            }

            // Stops here when shouldProceedToSuccess returns false for this result.
            if (!shouldProceedToSuccess(liveData))
                return@observe

            (liveData.response as? RoamingCreateResponse)?.let {
                // The payment screen gets the URL to load and the redirect URL; its outcome comes
                // back to onSuccessLauncher.
                val intent = Intent(
                    this@RoamingTopupActivity,
                    RoamingPaymentActivity::class.java
                ).apply {
                    putExtra("url_to_load", it.paymentUrl)
                    putExtra("redirect_url", it.redirectUrl)
                }

                onSuccessLauncher.launch(intent)
            }
        }

        viewModel.createRoamingEmployeeLiveData.observe(this) { liveData ->
            dismissLoader()


            liveData.errorMessage?.let {
                if (it.isNotEmpty()) {
                    showInfoDialog(
                        titleText = null,
                        messageText = liveData.errorMessage,
                        isCancelable = true
                    )
                }
            }

            if (!shouldProceedToSuccess(liveData))
                return@observe

            (liveData.response as? CreateRoamingEmployeeResponse)?.let {
                showCongratulationDialog(getString(R.string.text_roaming_request_msg))
            }
        }

        // Recharge results take the same payment path as create results; which success text
        // appears later depends on isRecharge.
        viewModel.rechargeLiveData.observe(this) { liveData ->
            dismissLoader()

            if (!shouldProceedToSuccess(liveData))
                return@observe

            (liveData.response as? RoamingCreateResponse)?.let {
                val intent = Intent(
                    this@RoamingTopupActivity,
                    RoamingPaymentActivity::class.java
                ).apply {
                    putExtra("url_to_load", it.paymentUrl)
                    putExtra("redirect_url", it.redirectUrl)
                }

                onSuccessLauncher.launch(intent)
            }

        }
    }

    override fun setupUI() {
        viewModel.fetchUserInfo()

        // Packs and the rate are fetched only when the status is not prepaid, including when it is
        // null, because only the postpaid layout uses them.
        if (roamingStatus?.connectionType != ConnectionType.PREPAID) {
            viewModel.getRoamingPacks()
            viewModel.getUsdToBdtRate()
        }


        binding.apply {

            tvCountryWiseDetails.setOnClickListener {
                openActivity(
                    WebViewActivity::class.java,
                    Bundle().apply {
                        putString("WebUrl", "https://www.operator.example/en/personal/roaming/roaming-home")
                        putString(
                            "ARG_WEB_PAGE_TITLE",
                            this@RoamingTopupActivity.getString(R.string.text_roaming_view_countrywise_details)
                        )
                    }
                )
            }

            tvCountryWiseDetails2.setOnClickListener {
                openActivity(
                    WebViewActivity::class.java,
                    Bundle().apply {
                        putString("WebUrl", "https://www.operator.example/en/personal/roaming/roaming-home")
                        putString(
                            "ARG_WEB_PAGE_TITLE",
                            this@RoamingTopupActivity.getString(R.string.text_roaming_view_countrywise_details)
                        )
                    }
                )
            }

            // Exactly one of the two layouts is visible, chosen by the connection type.
            if (this@RoamingTopupActivity.roamingStatus?.connectionType == ConnectionType.PREPAID) {
                clPrepaidLayout.visibility = View.VISIBLE
                clPostPaidLayout.visibility = View.GONE
            } else {
                clPrepaidLayout.visibility = View.GONE
                clPostPaidLayout.visibility = View.VISIBLE
            }

            // The minimum amount depends on isRecharge, so this must run after initData.
            tvPrepaidAmount.text = getString(
                R.string.roaming_text_min_prepaid_amount,
                roamingStatus?.planLimits?.label,
                roamingStatus?.planLimits?.minPrepaidAmount(isRecharge)
            )

            // Starts the field at the minimum so a prepaid form can pass validation without
            // editing.
            etLocalAmount.setText(roamingStatus?.planLimits?.minPrepaidAmount(isRecharge).toString())
            etLocalAmount.setTextChangeCallback {
                isFormValid()
            }


            // Placeholder text until a pack is chosen, after which applySelectedPack replaces it.
            edtPlanPostpaidRoamingTopup.setSelectionText(getString(R.string.text_please_choose_plan))

            clChooseOffer.setOnClickListener {
                packChooseLauncher.launch(
                    Intent(
                        this@RoamingTopupActivity,
                        RoamingOffersActivity::class.java
                    ).putExtra("status", roamingStatus).putExtra(
                        "KEY_CHOOSE_PLAN",
                        true
                    )
                )
            }

            // The deposit also drives the limit label: text that does not parse becomes 0.0, which
            // the limit observer raises to 5000.0. A later pack choice overwrites this value with
            // the pack price, and the reverse also holds.
            etPostpaidInitialDeposit.setTextChangeCallback {

                isFormValid()

                viewModel.roamingLimitBdt.value =
                    it.toString().toDoubleOrNull() ?: 0.0
            }

            // These two types get an empty deposit field with no minimum in the hint; isFormValid
            // checks the deposit minimum only for POSTPAID.
            if (roamingStatus?.connectionType != ConnectionType.CORPORATE && roamingStatus?.connectionType != ConnectionType.ROBI_EMPLOYEE) {
                etPostpaidInitialDeposit.setHint(
                    getString(
                        R.string.text_initial_deposit_s,
                        roamingStatus?.planLimits?.let { it.minPostpaidDeposit().toString().formatAmount() }
                    )
                )

                etPostpaidInitialDeposit.setSelectionText(
                    (roamingStatus?.planLimits?.minPostpaidDeposit()).toString()
                )
            } else {
                etPostpaidInitialDeposit.setSelectionText("", true)
                etPostpaidInitialDeposit.setHint(getString(R.string.text_initial_deposit))
            }

            // Only the checked state matters, and isFormValid reads it from the view itself.
            cbAutoRenew.setOnCheckedChangeListener { _, isChecked ->
                isFormValid()
            }

            btnProceedPayment.text =
                if (isRecharge) getString(R.string.text_proceed_to_recharge) else getString(R.string.text_activate_roaming)
            btnProceedPayment.setOnClickListener {
                // Validation runs again here, so a button that was enabled by a stale check cannot
                // send an invalid form.
                if (Utils.isRapidClick() || !isFormValid()) {
                    return@setOnClickListener
                }

                if (isRecharge) {

                    showLoader()
                    hideKeyboard()

                    // Recharge sends only the typed amount and the email; an email that is absent
                    // becomes an empty string.
                    viewModel.createRoamingPayment(
                        amount = etLocalAmount.text,
                        email = fillUpInfo?.roamerEmail.orEmpty()
                    )
                } else {

                    // Prepaid sends the typed taka amount with no pack, and other types send the
                    // pack id with the dollar string stored in the limit label's tag. That tag is
                    // null if the rate never loaded.
                    val localLimit: String?
                    val packId: String?

                    if (roamingStatus?.connectionType == ConnectionType.PREPAID) {
                        localLimit = etLocalAmount.text
                        packId = null
                    } else {
                        packId = viewModel.selectedRoamingPlan.value?.packId
                        localLimit = (tvForeignLimitLabel.tag as? Pair<*, *>)?.first as String?
                    }

                    val model = CreateRoamingModel(
                        amount = localLimit,
                        passport_expiry_date = fillUpInfo?.expiryDate,
                        nationality = fillUpInfo?.nationality,
                        email = fillUpInfo?.roamerEmail,
                        roaming_pack_id = packId
                    )

                    showLoader()
                    hideKeyboard()

                    // This type calls createRoamingForEmployee, whose result arrives on
                    // createRoamingEmployeeLiveData and skips the payment screen. All other types
                    // go through createRoaming and then payment.
                    if (roamingStatus?.connectionType == ConnectionType.ROBI_EMPLOYEE) {
                        viewModel.createRoamingForEmployee(model)
                    } else {
                        viewModel.createRoaming(roamingModel = model)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed, so the only way out is the button, which navigates home.
     */
    private fun showCongratulationDialog(message: String) {
        showInfoDialog(
            titleText = getString(R.string.title_awesome),
            messageText = message,
            btnOkText = getString(R.string.btn_return_to_home),
            positiveCallback = { navigateHome() },
            animationRawRes = R.drawable.success_animation,
            isCancelable = false,
        )
    }

    /**
     * The pack price becomes the limit shown in the label, and the form is checked again because a
     * non-null pack now exists.
     */
    private fun applySelectedPack(pack: RoamingPacksResponse.RoamingPack?) {
        binding.apply {
            if (pack != null) {
                edtPlanPostpaidRoamingTopup.setSelectionText(pack.packName.toString())
                viewModel.roamingLimitBdt.value = pack.price
                isFormValid()
            }
        }
    }

    /**
     * Returns whether the form can be submitted and keeps the button's enabled state in step, so
     * it is called after every relevant input change. The checks run in order and the first
     * failure returns early.
     */
    private fun isFormValid(): Boolean {

        binding.apply {

            if (!cbAutoRenew.isChecked) {
                btnProceedPayment.isEnabled = false
                return false
            }

            if (roamingStatus?.connectionType == ConnectionType.PREPAID) {
                // The elvis operators bind tighter than the comparison, so text that does not
                // parse counts as 0. For example, "500.5" becomes 0, which fails any positive
                // minimum.
                if (etLocalAmount.text.toIntOrNull()
                        ?: 0 < roamingStatus?.planLimits?.minPrepaidAmount(isRecharge) ?: 0
                ) {
                    btnProceedPayment.isEnabled = false
                    return false
                }
            } else {

                // Every non-prepaid type needs a chosen pack, but only POSTPAID also checks the
                // deposit minimum below.
                if (viewModel.selectedRoamingPlan.value == null) {
                    btnProceedPayment.isEnabled = false
                    return false
                }

                if (roamingStatus?.connectionType == ConnectionType.POSTPAID) {
                    if (etPostpaidInitialDeposit.text.toIntOrNull()
                            ?: 0 < roamingStatus?.planLimits?.minPostpaidDeposit() ?: 0
                    ) {
                        btnProceedPayment.isEnabled = false
                        return false
                    }
                }
            }

            btnProceedPayment.isEnabled = true
            return true
        }
    }


    override fun inflateBinding(): ActivityRoamingTopupBinding =
        ActivityRoamingTopupBinding.inflate(layoutInflater)

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    override fun initData() {
        super.initData()

        // setupUI and initTitleView read these three values, so they rely on this having run
        // first. With no extras, isRecharge is false and both objects are null.
        fillUpInfo = intent.getParcelableExtra("ROAMING_FILLUP_EXTRA")
        roamingStatus = intent.getParcelableExtra("roaming_status_extra")
        isRecharge = intent.getBooleanExtra("roaming_recharge", false)
    }

    /**
     * The title follows isRecharge.
     */
    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text =
            if (isRecharge) getString(R.string.text_roaming_recharge) else getString(R.string.title_confirm_activation)
    }

    companion object
}
