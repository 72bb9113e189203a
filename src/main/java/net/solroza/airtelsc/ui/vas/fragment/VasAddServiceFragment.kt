/*
 * Lists value-added services and runs their purchase flow. Loading starts with the categories, and
 * each category's response triggers a separate request for that category's services. Those lists
 * are appended into one shared list that the adapter shows. Tapping a service opens a confirmation
 * dialog. Confirming stores the choice in selectedVas and then branches: when the global token
 * equals "postpaid" it goes straight to consent, otherwise it checks the prepaid balance and
 * launches a recharge first if the balance is short. Consent either activates the service through
 * the view model (non-"sdp" providers) or opens a consent screen whose OK result opens the detail
 * fragment and tracks the purchase.
 */
package net.solroza.airtelsc.ui.vas.fragment

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import net.solroza.airtelsc.utils.StartActivityForResultContract
import net.solroza.airtelsc.databinding.VasAddServiceBinding
import kotlin.math.max
import kotlin.math.roundToInt
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showActionDialog
import net.solroza.airtelsc.core.showAlertDialog
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.vas.VasActiveResponse
import net.solroza.airtelsc.model.vascategories.VasCategories
import net.solroza.airtelsc.model.vasdetailscategory.VasCategoryDetails
import net.solroza.airtelsc.model.vasdetailscategory.Vase
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.ui.vas.VasActivity
import net.solroza.airtelsc.ui.vas.VasViewModel
import net.solroza.airtelsc.ui.vas.adapter.VasAddServiceAdapter
import net.solroza.airtelsc.ui.y_consent.YConsentActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class VasAddServiceFragment : CoreBaseFragment<VasViewModel, VasAddServiceBinding>() {

    companion object {}

    private val categoryCode = "21"

    /**
     * Each observer forwards its LiveDataModel to one handler; setupData registers all three
     * against the view model's streams.
     */
    private val categoriesObserver = Observer<LiveDataModel> { onVasCategoriesLoaded(it) }
    private val activateVasObserver = Observer<LiveDataModel> { onVasActivated(it) }
    private val vasListObserver = Observer<LiveDataModel> { onVasListLoaded(it) }

    private lateinit var adapter: VasAddServiceAdapter

    /**
     * Set when the user confirms in the dialog and read again after the payment and consent
     * screens return, so it carries the choice across those launches; only a failed consent clears
     * it.
     */
    private var selectedVas: Vase? = null
    /**
     * Accumulates the services from every category response and is cleared only in
     * fetchVasCategories, so the adapter always receives the combined list.
     */
    private val vases = arrayListOf<Vase>()

    /**
     * Both launchers are registered as field initialisers, because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val yConsentLauncher =
        registerForActivityResult(StartActivityForResultContract()) { onYConsentResult(it) }

    private val paymentLauncher =
        registerForActivityResult(StartActivityForResultContract()) { onPaymentResult(it) }

    override fun setupData() {
        super.setupData()
        viewModel.vasCategoriesLiveData.observe(this, categoriesObserver)
        viewModel.vasListByCategoriesLiveData.observe(this, vasListObserver)
        viewModel.activateVasLiveData.observe(this, activateVasObserver)
    }

    override fun setupUI() {
        // A tap only opens the confirmation dialog; nothing is bought until the positive button is
        // pressed.
        adapter = VasAddServiceAdapter {
            showConfirmDialog(it)
        }
        binding.recyclerView.apply {
            adapter = this@VasAddServiceFragment.adapter
        }
        // Starts the chain: the categories response triggers the per-category service requests in
        // onVasCategoriesLoaded.
        fetchVasCategories()
    }

    /**
     * Fetches the prepaid balance and compares it with the service price, both as floats; a
     * missing price or balance counts as 0.
     */
    private fun checkBalanceAndPurchase(vas: Vase) {
        showLoader(false)
        ApiManager.loadPrepaidBill() {
            dismissLoader()
            if (it.success) {
                try {
                    val model = it.response as CurrentPrepaidBalance?
                    val amountCentToFloat = vas.price?.toFloat() ?: 0.0f
                    val currentBalanceFloat =
                        model?.embedded?.balanceInfo?.balanceAmt?.toFloat() ?: 0.0f

                    // Example: price 35 and balance 10 give diff 25, so 25 is recharged; price 12
                    // and balance 10 give diff 2, which max raises to 20. A balance equal to the
                    // price goes straight to consent.
                    if (currentBalanceFloat < amountCentToFloat) {
                        val diff = amountCentToFloat - currentBalanceFloat
                        val actualAmountToRecharge = max(diff, 20.0f)
                        logWarning("Low balance", TAG)

                        startLowBalanceRecharge(actualAmountToRecharge.roundToInt(), amountCentToFloat)
                    } else {
                        yConsentCall(vas) //directly take user to consent
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A thrown request reports on a background thread, so the toast goes to the UI thread.
                activity?.runOnUiThread { showToast(getString(R.string.something_went_wrong)) }
            }
        }
    }

    private fun fetchVasCategories() {
        showLoader()
        // Clearing before the reload stops a repeated fetch from duplicating entries in the
        // accumulated list.
        vases.clear()
        viewModel.loadVasCategories()
    }

    /**
     * Postpaid users skip the balance check; everyone else may be routed through a low-balance
     * recharge first.
     */
    private fun startPurchase(vas: Vase) {
        if (GlobalVariable.instance.token == "postpaid") {
            yConsentCall(vas) // check for YES - consent
        } else {
            checkBalanceAndPurchase(vas)
        }
    }

    /**
     * Passes selectedVas as a Serializable under the Vase class's simple name to VasDetailFragment
     * through the host VasActivity. Nothing happens when no service is selected.
     */
    private fun openVasSuccessScreen() {
        selectedVas?.let {
            Bundle().apply {
                putSerializable(
                    Vase::class.java.simpleName,
                    it
                )
            }.also { (activity as VasActivity).showFragment(VasDetailFragment::class.java, it) }
        }
    }

    private fun onVasActivated(it: LiveDataModel?) {
        dismissLoader()

        // A null model is ignored, but only after the loader has been dismissed.
        it ?: return

        if (it.success) {
            // On success the response message is shown, or an empty message if msg is null.
            val model = it.response as VasActiveResponse
            showAlertDialog(
                getString(R.string.success),
                model.msg ?: "",
                onPositiveButtonClick = {}
            )
        } else {
            Log.d(TAG, "onVasCategoryResponse: " + it.errorMessage)
            showAlertDialog(
                getString(R.string.error),
                it.errorMessage,
                onPositiveButtonClick = {}
            )
        }
    }

    /**
     * Sends one services request per non-null category, using its id as a string; each response
     * arrives separately in onVasListLoaded.
     */
    private fun onVasCategoriesLoaded(categories: LiveDataModel?) {
        categories ?: return
        if (categories.success) {
            val embedded = (categories.response as VasCategories).embedded
            embedded?.categories?.filterNotNull()?.forEach { vasList ->
                viewModel.loadVasesByCategory(vasList.id.toString())
            }
        } else {
            Log.d(TAG, "onVasCategoryResponse: " + categories.errorMessage)
        }
    }

    /**
     * Called once per category response; any response dismisses the loader, and failed ones add
     * nothing.
     */
    private fun onVasListLoaded(vases: LiveDataModel?) {
        dismissLoader()
        vases ?: return

        if (vases.success) {
            val embedded = (vases.response as VasCategoryDetails).embedded
            // The let block runs only when the response holds a non-null list, which is appended
            // before the whole accumulated list is handed to the adapter.
            embedded?.vases.apply {
                this?.let {
                    this@VasAddServiceFragment.vases.addAll(it)
                    this@VasAddServiceFragment.adapter.setItems(this@VasAddServiceFragment.vases)
                }
            }
        }
    }

    private fun startLowBalanceRecharge(amount: Int, destinationPrice: Float) {
        // amount is already whole, so converting it through a string and a float and rounding
        // yields the same number, which is then passed on as a string.
        val finalAmountToFloat = amount.toString().toFloat().roundToInt()
        val finalValue = finalAmountToFloat.toString()

        // The recharge request carries the global pin, the amount and the LOW_BALANCE scenario;
        // its result returns to onPaymentResult.
        val bundle = RechargeBundleModel(
            GlobalVariable.instance.pin,
            finalValue,
            RechargeScenarios.LOW_BALANCE
        )
        val intent = Intent(requireActivity(), RechargePaymentActivityNew::class.java).apply {
            putExtra("BUNDLE_KEY_RECHARGE_MODEL", bundle)
        }
        paymentLauncher.launch(intent)
    }

    private fun showConfirmDialog(vas: Vase) {
        // The message fills the service's display name and its formatted price into the string
        // resource.
        val message = getString(
            R.string.you_are_about_to_activate_service,
            vas.displayName,
            vas.price?.formatPrice()
        )

        val dialogLayoutType = DialogLayoutType.TYPE_3
        val btnPositiveText = getString(R.string.vas_activate)
        val btnNegativeText = getString(R.string.btn_txt_go_back)

        /*vas is the <selectedVas> that we want to activate*/
        showActionDialog(
            "",
            message = message,
            btnPositiveText = btnPositiveText,
            btnNegativeText = btnNegativeText,
            btnPositiveButtonColor = R.color.primary_button_color_tint,
            dialogType = dialogLayoutType,
            onPositiveButtonClick = {
                selectedVas = vas
                startPurchase(vas) //recharge / consent / activate whats needed
            },
        )
    }

    private fun yConsentCall(vas: Vase) {
        logDebug("yConsentCall() called with: Vas = $vas", TAG)
        /**
         * In case of SDP, there can be two type of consents
         *
         * For Wifi : CONSENT_TYPE_WIFI
         *
         * For Cellular : CONSENT_TYPE_MOBILE
         */

        val isSdpProvider = vas.providerName.equals("sdp", ignoreCase = true)

        if (!isSdpProvider) {
            // The loader stays up until onVasActivated receives the result of activateVas; missing
            // ids and provider names are sent as empty strings.
            showLoader(false)
            viewModel.activateVas(vas.productId ?: "", vas.providerName ?: "")
            return
        }

        var consentType = ""
        var urlToLoad = ""

        // Network type code 1 selects the wifi consent type and URL, code 2 the mobile ones.
        val networkType = Utils.getNetworkType()

        // For any other network type, an error is shown and the consent screen is not launched.
        when (networkType) {
            1 -> {
                consentType = "CONSENT_TYPE_WIFI"
                urlToLoad = vas.wifiActivationUrl ?: ""
            }

            2 -> {
                consentType = "CONSENT_TYPE_MOBILE"
                urlToLoad = vas.dataActivationUrl ?: ""
            }

            else -> {
                logError("yConsentCall() unsupported network type: $networkType", TAG)
                showToast(getString(R.string.something_went_wrong))
                return
            }
        }

        logInfo("yConsentCall() consentType: $consentType", TAG)

        // Opens the consent screen with a title, the consent type and the chosen URL (empty if the
        // service has none); its result comes back to onYConsentResult.
        Intent(requireActivity(), YConsentActivity::class.java).apply {
            putExtra("ARG_TITLE", getString(R.string.airtel_services_vas))
            putExtra("ARG_CONSENT_TYPE", consentType)
            putExtra("ARG_URL_TO_LOAD", urlToLoad)
        }.also {
            yConsentLauncher.launch(it)
        }
    }

    override fun setupViews() {
        super.setupViews()
        AnalyticsTracker.trackScreen(ViewEvent.VAS)
    }

    private fun onPaymentResult(result: ActivityResult) {
        // A successful payment resumes the flow with consent for the stored service; a failed one
        // only logs, and selectedVas stays set.
        if (result.resultCode == Activity.RESULT_OK) {
            logInfo("payment Success!", TAG)
            selectedVas?.let {
                yConsentCall(it)
            }
        } else {
            logError("payment failed!", TAG)
        }
    }


    private fun onYConsentResult(result: ActivityResult) {
        // On OK the detail screen opens, and the purchase is tracked only when the service has a
        // productId; any other result clears selectedVas and shows an error toast.
        if (result.resultCode == Activity.RESULT_OK) {
            logInfo("yConsentForUserActivity Success!", TAG)
            openVasSuccessScreen()
            selectedVas?.let {
                it.productId?.let { id ->
                    AnalyticsTracker.trackPurchase(id, "VAS", it.price)
                }
            }
        } else {
            selectedVas = null
            logError("yConsentForUserActivity Error!", TAG)
            showToast(getString(R.string.something_went_wrong))
        }
    }

    override fun createBinding(): VasAddServiceBinding {
        return VasAddServiceBinding.inflate(layoutInflater)
    }
}
