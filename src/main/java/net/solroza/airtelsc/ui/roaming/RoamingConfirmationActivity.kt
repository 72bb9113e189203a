/*
 * Shows a selected roaming pack for confirmation and, depending on intent flags, either returns to
 * the caller or starts a purchase. initData reads the flags, pack and status from the intent, and
 * setupUI renders them. onConfirmClick then takes one of four paths: a plain OK result, returning
 * the pack, a prepaid purchase or balance top-up, or a postpaid plan change. Purchases go through
 * RoamingDashboardViewModel, whose LiveData observers dismiss the loader and show a success
 * dialog. A top-up opens RoamingPaymentActivity through resultLauncher, and its result arrives in
 * onPurchaseResult.
 */
package net.solroza.airtelsc.ui.roaming

import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.boldPart
import net.solroza.airtelsc.extension.formatPhoneNumber
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.roaming.roaming_dashboard.RoamingDashboardViewModel
import net.solroza.airtelsc.ui.roaming.roaming_payment.RoamingPaymentActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.utils.ConnectionType
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.databinding.RoamingConfirmationBinding
import net.solroza.airtelsc.utils.StartActivityForResultContract
import net.solroza.airtelsc.analytics.AnalyticsTracker

class RoamingConfirmationActivity :
    CoreBaseWithBackActivity<RoamingDashboardViewModel, RoamingConfirmationBinding>() {

    /**
     * Both stay null when the intent lacks the extra, so every use goes through safe calls.
     */
    private var selectedPack: RoamingPacksResponse.RoamingPack? = null
    private var roamingStatus: RoamingStatus? = null

    /**
     * isNoOp is checked before isChoosePlan in both setupUI and onConfirmClick, so no-op mode wins
     * when both are set.
     */
    private var isNoOp = false
    private var isChoosePlan = false

    /**
     * Created as a property initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResultContract(), ::onPurchaseResult)

    companion object {}

    override fun inflateBinding(): RoamingConfirmationBinding {
        return RoamingConfirmationBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text =
            getString(if (isNoOp) R.string.title_roaming_pack_activation else R.string.title_roaming_pack_confirmation)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun initData() {
        super.initData()
        isNoOp = intent.getBooleanExtra("KEY_IS_NO_OP", false)
        isChoosePlan = intent.getBooleanExtra("KEY_CHOOSE_PLAN", false)

        // API 33 adds a typed getParcelableExtra overload; older versions use the untyped one.
        selectedPack = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("pack", RoamingPacksResponse.RoamingPack::class.java)
        } else {
            intent.getParcelableExtra("pack")
        }

        roamingStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("status", RoamingStatus::class.java)
        } else {
            intent.getParcelableExtra("status")
        }
    }

    override fun setupUI() {
        with(binding) {
            // orEmpty leaves the number blank when formatting yields null.
            tvNumberRoamingTopup.text = GlobalVariable.pin.formatPhoneNumber()?.localizeDigits().orEmpty()
            selectedPack?.packName?.let { tvPackName.text = it }
            selectedPack?.validityText?.let {
                tvValidity.text = getString(R.string.validity_s, it).boldPart(it)
            }
            selectedPack?.price?.let {
                // Only a PREPAID status shows "$"; postpaid and a null status both get the Bengali
                // taka sign.
                val currency = if (roamingStatus?.connectionType == ConnectionType.PREPAID) {
                    "$"
                } else {
                    "\u09f3"
                }
                tvPrice.text = "$currency${it.toString().formatPrice()}"
            }

            // A null value hides the whole row; an empty string still shows it.
            selectedPack?.data?.localizeDigits()?.let {
                tvInternet.text = getString(R.string.internet_x, it).boldPart(it)
            } ?: run {
                layoutInternet.visibility = View.GONE
            }

            selectedPack?.voice?.localizeDigits()?.let {
                tvVoice.text = getString(R.string.voice_x, it).boldPart(it)
            } ?: run {
                layoutVoice.visibility = View.GONE
            }

            selectedPack?.sms?.localizeDigits()?.let {
                tvSms.text = getString(R.string.sms_x, it).boldPart(it)
            } ?: run {
                layoutSms.visibility = View.GONE
            }

            // Turns "*" bullet markers into "•". For example, "*A\n*B" becomes "*A\n•B" after
            // replace, then "•A\n•B" after replaceFirst. Both are literal, not regex,
            // replacements.
            val formattedDetails =
                selectedPack?.details?.replace("\n*", "\n\u2022")?.replaceFirst("*", "\u2022")
            tvDetails.text = formattedDetails

            // No-op mode hides the purchase section and the button, while choose-plan mode only
            // relabels the button.
            if (isNoOp) {
                btnConfirmPurchase.visibility = View.GONE
                yourPurchaseTitle.visibility = View.GONE
                viewDivider1RoamingTopup.visibility = View.GONE
                tvNumberRoamingTopup.visibility = View.GONE
                tvPurchaseRoamingTopup.visibility = View.GONE
            } else if (isChoosePlan) {
                btnConfirmPurchase.text = getString(R.string.roaming_choose_plan)
            }

            btnConfirmPurchase.setOnClickListener(::onConfirmClick)
        }
    }

    override fun setupObserver() {
        super.setupObserver()
        // The prepaid and postpaid observers behave identically; each returns early unless
        // shouldProceedToSuccess accepts the result.
        viewModel.prepaidRoamingPlanLiveData.observe(this) {
            dismissLoader()
            if (!shouldProceedToSuccess(it)) return@observe

            if (it.response is SuccessResponse) {
                showCongratulationDialog(getString(R.string.text_you_roaming_plan_activation_msg))
            }
        }

        viewModel.postpaidRoamingPlanLiveData.observe(this) {
            dismissLoader()
            if (!shouldProceedToSuccess(it)) return@observe

            if (it.response is SuccessResponse) {
                showCongratulationDialog(getString(R.string.text_you_roaming_plan_activation_msg))
            }
        }

        viewModel.rechargeLiveData.observe(this) {
            dismissLoader()
            if (!shouldProceedToSuccess(it)) return@observe

            // A response of any other type is dropped silently, after the loader has already been
            // dismissed.
            val data = it.response as? RoamingCreateResponse ?: return@observe
            val intent = Intent(this, RoamingPaymentActivity::class.java)
            intent.putExtra("url_to_load", data.paymentUrl)
            intent.putExtra("redirect_url", data.redirectUrl)
            // The payment screen's outcome comes back through onPurchaseResult.
            resultLauncher.launch(intent)
        }
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.ROAMING_PACK_CONFIRMATION)
    }

    private fun onConfirmClick(view: View) {
        if (isNoOp) {
            setResult(RESULT_OK)
            this.finish()
        } else if (isChoosePlan) {
            setResult(RESULT_OK, Intent().putExtra("pack", selectedPack))
            this.finish()
        } else if (roamingStatus?.connectionType == ConnectionType.PREPAID) {
            // A missing or unparsable balance counts as 0.0. For example, price 10.0 and balance
            // "7.5" give a shortfall of 2.5, which goes to handlePrepaidLowBalance; a shortfall of
            // zero or less buys the pack directly.
            val balance = roamingStatus?.balance?.amount?.toDoubleOrNull() ?: 0.0
            val selectedPackPrice = selectedPack?.price?.toDouble() ?: 0.0

            if (selectedPackPrice - balance > 0.0) {
                handlePrepaidLowBalance(selectedPackPrice - balance)
            } else {
                // Nothing happens if the pack has no packId, and the same holds for the postpaid
                // branch.
                selectedPack?.packId?.let { buyPrepaidPack(it) }
            }
        } else {
            selectedPack?.packId?.let { changeRoamingPlan(it) }
        }
    }

    private fun handlePrepaidLowBalance(requiredAmount: Double) {
        // Round the missing amount up to a whole number
        val rechargeAmount = requiredAmount.toInt().run {
            // For example, 2.5 truncates to 2, and since 2.0 differs from 2.5 the result is 3; a
            // shortfall of exactly 3.0 stays 3.
            if (toDouble() == requiredAmount) this else plus(1)
        }

        showDoubleButtonPopUpDialog(
            title = null,
            description = getString(
                R.string.roaming_low_balance_msg,
                rechargeAmount.toString().formatPrice()
            ),
            negativeButtonText = getString(R.string.no),
            positiveButtonText = getString(R.string.yes),
            positiveAction = {
                val gateway = roamingStatus?.paymentGateway?.code
                if (gateway != null) {
                    // With no gateway code, "yes" only closes the dialog: no loader appears and no
                    // payment is created.
                    showLoader()
                    viewModel.createRoamingPayment(rechargeAmount.toString(), gateway)
                }
            },
            cancelable = true
        )
    }

    private fun changeRoamingPlan(planId: String) {
        showLoader()
        viewModel.changeRoamingPlanTo(planId)
    }

    private fun buyPrepaidPack(planId: String) {
        showLoader()
        viewModel.buyPrepaidRoamingPack(planId)
    }

    /**
     * The home button opens the dashboard and finishes this activity.
     */
    private fun showCongratulationDialog(message: String) {
        showPopupDialog(
            message = message,
            title = getString(R.string.title_awesome),
            btnPosText = getString(R.string.btn_return_to_home),
            icon = R.drawable.success_animation,
            btnPosAction = { this.launchActivity(DashboardActivity::class.java, finishCurrent = true) }
        )
    }

    /**
     * Non-OK results and OK results without data are ignored. OK with extra_success false or
     * absent shows the generic error toast.
     */
    private fun onPurchaseResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            if (data.getBooleanExtra("extra_success", false)) {
                showCongratulationDialog(getString(R.string.text_roaming_recharge_request_msg))
            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
    }
}
