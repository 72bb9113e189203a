/*
 * Runs the international roaming screen. On creation it shows a loader and asks the view model for
 * the roaming packs and the active pack, and the observers pass the results into the
 * RoamingPlanAdapter on the recycler view. Adapter clicks are routed by the connection type of the
 * RoamingStatus read from the intent. Recharge opens the top-up screen for prepaid and the bill
 * screen otherwise, and choosing a pack launches the confirmation screen for a result. Plan
 * activations and confirmed results end in a congratulation popup that leads back to
 * DashboardActivity, while a created recharge payment opens the payment screen with its URLs.
 */
package net.solroza.airtelsc.ui.roaming.roaming_dashboard

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import net.solroza.airtelsc.databinding.ActivityRoamingDashboardBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.roaming.RoamingActivePackResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.roaming.RoamingConfirmationActivity
import net.solroza.airtelsc.ui.roaming.roaming_bill.RoamingBillActivity
import net.solroza.airtelsc.ui.roaming.roaming_payment.RoamingPaymentActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.ui.roaming.roaming_topup.RoamingTopupActivity
import net.solroza.airtelsc.utils.ConnectionType
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class RoamingDashboardActivity : CoreBaseWithBackActivity<RoamingDashboardViewModel, ActivityRoamingDashboardBinding>() {

    /**
     * Filled from the intent in initData and null when the extra is absent; a null status sends
     * every click into the non-prepaid branches below.
     */
    private var roamingStatus: RoamingStatus? = null

    override fun inflateBinding(): ActivityRoamingDashboardBinding {
        return ActivityRoamingDashboardBinding.inflate(layoutInflater)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.international_roaming)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoamingDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the active-pack and action observers dismiss this loader; the packs observer leaves
        // it alone.
        showLoader()

        // Both requests go out together; their results come back separately through
        // roamingPacksLiveData and activePackLiveData.
        viewModel.getRoamingPacks()
        viewModel.getRoamingActivePack()
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.ROAMING)
    }

    override fun initData() {
        super.initData()
        // The same key is used when this status is forwarded to the top-up and bill screens in
        // setupUI.
        roamingStatus = intent.getParcelableExtra("roaming_status_extra")
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; any result other than RESULT_OK, including a cancel, shows
     * nothing.
     */
    private val confirmationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            showCongratulationDialog(getString(R.string.text_you_roaming_plan_activation_msg))
        }
    }

    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // A null result intent shows neither the popup nor the toast.
            res.data?.let {
                // A missing extra reads as false, so that case shows the error toast.
                if (it.getBooleanExtra("extra_success", false)) {
                    showCongratulationDialog(getString(R.string.text_roaming_recharge_request_msg))
                } else {
                    showToast(getString(R.string.something_went_wrong))
                }
            }
        }
    }

    override fun setupObserver() {
        super.setupObserver()

        // Failed models and responses of another type are dropped silently; the update is also
        // dropped if the adapter set in setupUI is not a RoamingPlanAdapter.
        viewModel.roamingPacksLiveData.observe(this, { model ->
            if (shouldProceedToSuccess(model)) {
                (model.response as? RoamingPacksResponse)?.let {
                    (binding.recyclerView.adapter as? RoamingPlanAdapter)?.updateRoamingPacks(it.roamingPacks)
                }
            }
        })

        // The loader is dismissed before the success check, so it also clears when the request
        // fails.
        viewModel.activePackLiveData.observe(this, { model ->
            dismissLoader()
            if (shouldProceedToSuccess(model)) {
                (model.response as? RoamingActivePackResponse)?.let {
                    (binding.recyclerView.adapter as? RoamingPlanAdapter)?.updatePacks(it.packs)
                }
            }
        })

        // Prepaid and postpaid activation results are handled identically: any SuccessResponse
        // shows the activation popup.
        viewModel.prepaidRoamingPlanLiveData.observe(this, { model ->
            dismissLoader()
            if (shouldProceedToSuccess(model)) {
                if (model.response is SuccessResponse) {
                    showCongratulationDialog(getString(R.string.text_you_roaming_plan_activation_msg))
                }
            }
        })

        viewModel.postpaidRoamingPlanLiveData.observe(this, { model ->
            dismissLoader()
            if (shouldProceedToSuccess(model)) {
                if (model.response is SuccessResponse) {
                    showCongratulationDialog(getString(R.string.text_you_roaming_plan_activation_msg))
                }
            }
        })

        // Answers createRoamingPayment from PrepaidLowBalanceAction; the payment and redirect URLs
        // go to the payment screen, whose result paymentLauncher handles.
        viewModel.rechargeLiveData.observe(this, { model ->
            dismissLoader()
            if (shouldProceedToSuccess(model)) {
                (model.response as? RoamingCreateResponse)?.let {
                    paymentLauncher.launch(
                        Intent(this, RoamingPaymentActivity::class.java)
                            .putExtra("url_to_load", it.paymentUrl)
                            .putExtra("redirect_url", it.redirectUrl)
                    )
                }
            }
        })
    }

    override fun setupUI() {
        binding.recyclerView.adapter = RoamingPlanAdapter(
            roamingStatus = roamingStatus,
            rechargeClickListener = {
                if (!Utils.isRapidClick()) {
                    // Any type other than PREPAID, including a null status, goes to the bill
                    // screen.
                    when (roamingStatus?.connectionType) {
                        ConnectionType.PREPAID -> {
                            openActivity(
                                this,
                                RoamingTopupActivity::class.java,
                                Bundle().apply {
                                    // The top-up intent carries the roaming_recharge flag together
                                    // with the status.
                                    putParcelable("roaming_status_extra", roamingStatus)
                                    putBoolean("roaming_recharge", true)
                                })
                        }
                        else -> {
                            openActivity(
                                this, RoamingBillActivity::class.java,
                                Bundle().apply {
                                    putParcelable("roaming_status_extra", roamingStatus)
                                })
                        }
                    }
                }
            },
            itemClickListener = {
                if (!Utils.isRapidClick()) {
                    // Both branches build the same intent, so the chosen pack and the status reach
                    // the confirmation screen in the same way whatever the connection type.
                    when (roamingStatus?.connectionType) {
                        ConnectionType.PREPAID -> {
                            confirmationLauncher.launch(
                                Intent(this, RoamingConfirmationActivity::class.java)
                                    .putExtra("pack", it)
                                    .putExtra("status", roamingStatus)
                            )
                        }
                        else -> {
                            confirmationLauncher.launch(
                                Intent(this, RoamingConfirmationActivity::class.java)
                                    .putExtra("pack", it)
                                    .putExtra("status", roamingStatus)
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The toolbar back action and the system back press share this logic. In offline mode the flag
     * is cleared and offers are marked for refresh before a new DashboardActivity is opened;
     * otherwise the base behaviour runs.
     */
    override fun onBackNavigated() {
        if (GlobalVariable.isOffline) {
            // Reset before leaving, so the next screen starts with the offline flag cleared.
            GlobalVariable.isOffline = false
            ApiManager.shouldRefreshOffers = true
            openActivity(this@RoamingDashboardActivity, DashboardActivity::class.java, isFinish = true)
            finish()

        } else {
            super.onBackNavigated()
        }
    }

    /**
     * Mirrors onBackNavigated, so a change to one branch must be made in both.
     */
    override fun onBackPressed() {
        if (GlobalVariable.isOffline) {
            GlobalVariable.isOffline = false
            ApiManager.shouldRefreshOffers = true
            openActivity(this@RoamingDashboardActivity, DashboardActivity::class.java, isFinish = true)
            finish()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * The message may be null and is passed to the popup unchanged; the only button opens
     * DashboardActivity with isFinish set.
     */
    private fun showCongratulationDialog(msg: String?) {
        showPopupDialog(
            getString(R.string.title_awesome),
            msg,
            positiveText = getString(R.string.btn_return_to_home),
            positiveClickAction = {
                openActivity(this, DashboardActivity::class.java, isFinish = true)
            },
            iconResId = R.drawable.success_animation
        )
    }

    // Shows the loader and creates a roaming payment for the rounded price and the due info's number.
    private class PrepaidLowBalanceAction(private val activity: RoamingDashboardActivity, private val roundedPrice: Int) :
        () -> Unit {

        override fun invoke() {
            // Returns before the loader is shown when there is no due number, so the loader is
            // never left on screen without a request. For example, a roundedPrice of 25 is sent as
            // "25" along with that number.
            val serviceId = activity.roamingStatus?.dueInfo?.number ?: return
            activity.showLoader()
            activity.viewModel.createRoamingPayment(roundedPrice.toString(), serviceId)
        }

    }

}
