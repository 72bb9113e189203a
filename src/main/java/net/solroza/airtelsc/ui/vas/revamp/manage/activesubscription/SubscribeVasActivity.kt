/*
 * Lets the user choose a pack for one VAS and subscribe to it. onCreate reads the VAS details from
 * intent extras and asks the view model for packs, and setupUI renders a Compose screen that
 * recomposes as packItems emits. On proceed, a pack without consent URLs is activated directly.
 * Its result arrives through activateVasLiveData, and a "success" status opens a success dialog
 * that finishes the activity on dismissal. A pack with consent URLs instead launches
 * YConsentActivity with the URL for the current network. An OK result from that screen opens
 * VasSubscriptionSuccess.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription

import net.solroza.airtelsc.extension.showToast
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivitySubscribeVasBinding
import dialog.DismissCallback
import dialog.SuccessDialogHost
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.PopUpDialogButtonType
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.vasactivation.VasActiveOrDeactivateResponse
import net.solroza.airtelsc.ui.vas.revamp.VasSubscriptionSuccess
import net.solroza.airtelsc.ui.vas.revamp.composeui.VasSubscriptionScreenParams
import net.solroza.airtelsc.ui.vas.revamp.composeui.VasSubscriptionScreenWidget
import net.solroza.airtelsc.ui.y_consent.YConsentActivity
import net.solroza.airtelsc.utils.Utils
import vaspacks.VasSubscriptionItem

class SubscribeVasActivity : CoreBaseWithBackActivity<VasSubscriptionViewModel, ActivitySubscribeVasBinding>() {

    /**
     * All four extras fall back to an empty string when absent; an empty vasId is still passed to
     * the pack fetch.
     */
    private var vasId: String = ""
    private var vasName: String = ""
    private var vasUrl: String = ""
    private var vasDescription: String = ""

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. Any result code other than RESULT_OK,
     * including a user cancel, shows the generic error toast.
     */
    private val yConsentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { launchResult ->
            if (launchResult.resultCode == Activity.RESULT_OK) {
                logInfo("yConsentForUserActivity Success!", TAG)
                launchActivity(VasSubscriptionSuccess::class.java)
            } else {
                logError("yConsentForUserActivity Error!", TAG)
                showToast(getString(R.string.something_went_wrong))
            }
        }

    /**
     * A single Observer instance is kept in a field and registered in setupObserver.
     */
    private val activatedObserver: Observer<LiveDataModel> = Observer { model ->
        onVasActivated(model)
    }

    /**
     * The loader is dismissed on every delivery, even a null one. A successful response whose
     * status is not exactly "success" shows nothing. A failure shows an error pop-up whose button
     * action does nothing beyond the pop-up itself.
     */
    private fun onVasActivated(model: LiveDataModel?) {
        dismissLoader()
        model?.let {
            if (it.success) {
                (it.response as VasActiveOrDeactivateResponse).apply {
                    if (this.status == "success") {
                        showSuccessAndFinish()
                    }
                }
            } else {
                TAG
                "onVasCategoryResponse: ${model.errorMessage}"

                showPopUpDialog(
                    title = getString(R.string.error),
                    description = model.errorMessage,
                    buttonType = PopUpDialogButtonType.NEGATIVE,
                    buttonAction = {}
                )
            }

        }

    }

    override fun inflateBinding(): ActivitySubscribeVasBinding {
        return ActivitySubscribeVasBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribeVasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vasId = intent?.getStringExtra("vas_id") ?: ""
        vasName = intent?.getStringExtra("vas_name") ?: ""
        vasDescription = intent?.getStringExtra("vas_description") ?: ""
        vasUrl = intent?.getStringExtra("vas_url") ?: ""

        // Packs are requested once per onCreate; setupUI reads them from packItems.
        viewModel.fetVasPacks(vasId)
    }

    override fun onBackNavigated() {
        // With one back-stack entry or none, the activity finishes instead of popping. For
        // example, a count of 1 finishes and a count of 2 pops one entry.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.subscriptions)
    }


    /**
     * The activity is the lifecycle owner, so the observer stops with the activity's lifecycle.
     */
    override fun setupObserver() {
        viewModel.activateVasLiveData.observe(this, activatedObserver)
    }

    override fun setupUI() {
        binding.composeView.setContent {

            val packItems = viewModel.packItems.collectAsState()
            // The image URL is vasUrl appended to a fixed base address, so vasUrl is expected to
            // be a path.
            VasSubscriptionScreenWidget(
                uiModel = VasSubscriptionScreenParams(
                    imageUrl = "https://portal.example$vasUrl",
                    title = vasName,
                    subTitle = vasDescription,
                    planSelectionTitle = getString(R.string.which_plan_would_you_like),
                    autoRenewText = getString(R.string.auto_renew),
                    proceedCta = getString(R.string.proceed_vas)
                ),
                subscriptions = packItems.value,
                onProceedClicked = { vas, _ ->
                    yConsentCall(vas)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun yConsentCall(vasSubscriptionItem: VasSubscriptionItem) {
        logDebug("yConsentCall() called with: Vas = $vasSubscriptionItem", TAG)
        if (vasSubscriptionItem.wifiConsentUrl.isNullOrEmpty() && vasSubscriptionItem.mobileConsentUrl
                .isNullOrEmpty()
        ) {
            showLoader(false)

            // A null packId sends no activation request.
            vasSubscriptionItem.packId?.let {
                viewModel.activateVas(it)
            }
            return
        }
        val activeNetworkType = Utils.getNetworkType()
        // For any network type other than 1 or 2, an error is shown and the consent screen is not
        // launched.
        var consentType = ""
        var urlToLoad = ""
        // 1 = Wi-Fi, 2 = mobile data
        when (activeNetworkType) {
            1 -> {
                // A missing URL for the active network becomes an empty string, and the consent
                // screen is still launched. For example, on Wi-Fi with only mobileConsentUrl set,
                // ARG_URL_TO_LOAD is empty.
                urlToLoad = vasSubscriptionItem.wifiConsentUrl ?: ""
                consentType = "CONSENT_TYPE_WIFI"
            }

            2 -> {
                urlToLoad = vasSubscriptionItem.mobileConsentUrl ?: ""
                consentType = "CONSENT_TYPE_MOBILE"
            }

            else -> {
                logError("yConsentCall() unsupported network type: $activeNetworkType", TAG)
                showToast(getString(R.string.something_went_wrong))
                return
            }
        }
        logInfo("yConsentCall() consentType: $consentType", TAG)
        // The title, consent type and URL travel as extras under these keys. Launching through
        // yConsentLauncher delivers the result to its callback above.
        val intent = Intent(this, YConsentActivity::class.java)
        intent.putExtra(
            "ARG_TITLE",
            getString(R.string.airtel_services_vas)
        )
        intent.putExtra("ARG_CONSENT_TYPE", consentType)
        intent.putExtra("ARG_URL_TO_LOAD", urlToLoad)
        yConsentLauncher.launch(intent)

    }

    private fun showSuccessAndFinish() {
        // The dialog's tag is the simple name of SuccessDialogHost's companion class. Dismissing
        // the dialog finishes this activity.
        SuccessDialogHost
            .newInstance(object : DismissCallback {
                override fun onDismiss() {
                    finish()
                }

            })
            .show(supportFragmentManager, SuccessDialogHost.Companion::class.java.simpleName)
    }

    companion object

}
