/*
 * Shows the customer's current plan and, when they are eligible, the postpaid plan they can move
 * to, then passes that plan to the confirmation screen. When GlobalVariable.isInitialized is true,
 * the screen only shows a one-button dialog and closes when it is dismissed. Otherwise it wires
 * the confirm button and asks the view model for an eligibility check. The view model posts a
 * LiveDataModel to checkEligibilityLiveData, and eligibilityObserver hands it to
 * onEligibilityCheckResponse, which dismisses the loader and binds both plan sections.
 * migratablePlan is the state that binding fills and openConfirmation reads.
 */
package net.solroza.airtelsc.ui.pre_to_post.home_page

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityPreToPostBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showErrorDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.gone
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.visiable
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bundle_model.PreToPostBundleModel
import net.solroza.airtelsc.model.pre_to_post.CheckEligibilityResponse
import net.solroza.airtelsc.model.pre_to_post.isEligibleForMigration
import net.solroza.airtelsc.ui.pre_to_post.confirmation_page.PreToPostConfirmationActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class PreToPostActivity : CoreBaseWithBackActivity<PreToPostViewModel, ActivityPreToPostBinding>() {

    /**
     * Set only by bindMigratablePlan. While it is null, openConfirmation shows an error toast
     * instead of navigating.
     */
    var migratablePlan: CheckEligibilityResponse.MigratablePlan? = null

    override fun inflateBinding(): ActivityPreToPostBinding =
        ActivityPreToPostBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.migrate_to_postpaid)
    }

    override fun initObservers() {
        // With this flag set, no click listener is attached and no eligibility request is sent;
        // dismissing the dialog finishes the activity.
        if (GlobalVariable.isInitialized) {
            showSingleButtonPopUpDialog(
                "", getString(R.string.pre_to_post_secodary_accounts),
                dismissCallback = { closeScreen() }
            )
            return
        }
        binding.btnConfirm.setOnClickListener {
            openConfirmation(it)
        }
        requestEligibilityCheck()
    }

    override fun initViews() {
        // LiveData gives its latest value to an observer once the activity is active, so a result
        // posted before this registration is still delivered.
        viewModel.checkEligibilityLiveData.observe(this, eligibilityObserver)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackEvent(ViewEvent.PRE_TO_POST_MIGRATION_VIEW)
    }

    @SuppressLint("SetTextI18n")
    fun bindMigratablePlan(response: CheckEligibilityResponse) {
        // Keeps the plan for openConfirmation and fills its fields, using empty text for missing
        // ones. Each tariff value gets a leading space, and SMS also gets "/SMS", so an onNetSms
        // of "0.50" shows " 0.50/SMS". A response without a plan hides the whole migratable group.
        response.migratablePlan?.let { plan ->
            migratablePlan = plan
            binding.tvProductName.text = plan.productName ?: ""
            binding.tvTariffPick.text = " ${plan.tariff?.onNetPick ?: ""}"
            binding.tvTariffSms.text = " ${plan.tariff?.onNetSms ?: ""}/SMS"
            binding.grpMigratablePlan.visiable()
        } ?: binding.grpMigratablePlan.gone()
    }

    fun requestEligibilityCheck() {
        // The loader is dismissed in onEligibilityCheckResponse, which runs for successful and
        // failed results alike.
        showLoader()
        viewModel.checkEligibility()
    }

    val eligibilityObserver = Observer<LiveDataModel> { data ->
        onEligibilityCheckResponse(data)
    }

    fun openConfirmation(view: View) {
        if (Utils.isRapidClick()) return

        migratablePlan?.let {
            // Uses the same fields and empty fallbacks as the displayed plan, with "/SMS" appended
            // but no leading space. The model is stored under the key "migratable_postpaid_plan".
            val bundleModel = PreToPostBundleModel(
                "",
                it.productName ?: "",
                it.tariff?.onNetPick ?: "",
                (it.tariff?.onNetSms ?: "").plus("/SMS")
            )
            val bundle = Bundle().apply {
                putParcelable("migratable_postpaid_plan", bundleModel)
            }
            openActivity(PreToPostConfirmationActivity::class.java, bundle)
            return
        }
        showToast(getString(R.string.something_went_wrong))
    }

    @SuppressLint("SetTextI18n")
    fun onEligibilityCheckResponse(data: LiveDataModel) {
        logDebug("onEligibilityCheckResponse() called")
        dismissLoader()

        // If shouldProceedToSuccess rejects the data, handling stops here with the loader already
        // dismissed.
        if (!shouldProceedToSuccess(data)) return

        // A successful call with a null body leaves plans null and falls through to the generic
        // error toast.
        val plans = data.response as CheckEligibilityResponse?
        plans?.let {

            // The content is made visible only once a non-null response has arrived.
            binding.root.visiable()

            bindCurrentPlan(it)

            // Eligible responses show the migratable plan group. Ineligible ones hide it and show
            // the ineligible view with the eligibility status, which is empty when absent.
            if (it.isEligibleForMigration()) {
                bindMigratablePlan(it)
                binding.grpMigratablePlan.visiable()
            } else {
                binding.grpMigratablePlan.gone()
                binding.viewUneligible.visiable()
                binding.tvUneligibleStatus.text = it.eligibility?.status ?: ""
            }

        } ?: showToast(getString(R.string.something_went_wrong))
    }

    @SuppressLint("SetTextI18n")
    fun bindCurrentPlan(response: CheckEligibilityResponse) {
        // Without a current plan, the whole current-plan group is hidden. A plan without a tariff
        // keeps its product name and hides only the tariff group.
        response.currentPlan?.let { plan ->

            binding.tvCurrentProductName.text = plan.productName ?: ""
            if (plan.tariff != null) {
                binding.tvCurrentPick.text = " ${plan.tariff.onNetPick}"
                binding.tvCurrentSms.text = " ${plan.tariff.onNetSms}/SMS"
                binding.grpCurrentTariff.visiable()
            } else {
                binding.grpCurrentTariff.gone()
            }
        } ?: kotlin.run {
            binding.grpCurrentPlan.gone()
        }
    }

    fun closeScreen() {
        finish()
    }

    override fun showUnprocessableError(errorMsg: String) {
        super.showUnprocessableError(errorMsg)
        // The base handling runs first, then an error dialog with the given message is shown.
        showErrorDialog(title = getString(R.string.oh_no), message = errorMsg)
    }
}
