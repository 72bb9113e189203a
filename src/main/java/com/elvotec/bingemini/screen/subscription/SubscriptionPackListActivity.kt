/*
 * Lists the subscription packs that match the payment mode passed in the intent and runs the
 * purchase flow for a tapped pack. On create it fetches the package list. Each pack whose mode
 * matches, or is Constant.ALL, goes into one of two lists: those without a data pack name and
 * those with one. The lists back two tabs. A tap stores the pack in activeSubscription and opens a
 * confirmation dialog. Confirming either opens the DOB redirection for BD on-net mobile-balance
 * users, or calls startPackBuyProcess, which requests an invoice URL or buys from the mobile
 * balance. Invoice replies go through fetchPortWalletUrl to performOnlineTransaction, which opens
 * the payment web view.
 */
package com.elvotec.bingemini.screen.subscription

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.ActiveSubscription
import com.elvotec.bingemini.model.PortWalletInvoice
import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.screen.movie_details.CustomerPhoneNumberAddInterface
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.screen.subscription.subcription_extensions.fetchDobRedirectionUrl
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives pack taps from the list adapters through OnRecyclerViewItemClick, and receives a phone
 * number from a dialog through CustomerPhoneNumberAddInterface, which starts the OTP purchase
 * path.
 */
class SubscriptionPackListActivity : BaseSubscriptionActivity(), OnRecyclerViewItemClick,
    CustomerPhoneNumberAddInterface {
    val TAG = "SubscriptionPackListAct"
    /**
     * Assigned once by initViewModel during onCreate.
     */
    lateinit var subscriptionPackListVM: SubscriptionPackListActivityVM
    /**
     * Set by onRVItemClick and read by getPhoneNumberFromDialog, so that callback throws
     * UninitializedPropertyAccessException if no pack has been tapped yet.
     */
    lateinit var activeSubscription: ActiveSubscription
    /**
     * Holds the matching packs whose data_pack_name is null. Only fetchBalanceApiData adds to it,
     * and nothing here clears it.
     */
    val bingePackList by lazy { arrayListOf<ActiveSubscription>() }
    /**
     * Holds the matching packs that have a non-null data_pack_name; it is filled alongside
     * bingePackList in the same loop.
     */
    val bundlePackList by lazy { arrayListOf<ActiveSubscription>() }
    /**
     * Created only when bingePackList is non-empty after a fetch; it stays uninitialized
     * otherwise.
     */
    lateinit var bingePackRVAdapter: MobileBlPackListRVAdapter
    lateinit var bundlePackRVAdapter: MobileBlPackListRVAdapter
    /**
     * Read from the intent in onCreate. A missing extra becomes the literal text "null" through
     * toString, which then matches none of the mode constants.
     */
    lateinit var paymentMode: String

    /**
     * Starts true and is set false only when a BD mobile-balance user's package response reports
     * onNet false. onConfirmPurchaseClicked reads it to choose the DOB redirection path.
     */
    var isBdOnNetUser = true

    /**
     * Defaults to false when the intent lacks the extra.
     */
    var isMyPaymentModeOnline = false


    /**
     * paymentMode must be read before fetchBalanceApiData, because the response callback compares
     * against it to filter packs and to run the BD on-net check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acivity_subscription_pack_list)
        paymentMode = intent.getStringExtra("PAYMENT_MODE").toString()
        isMyPaymentModeOnline = intent.getBooleanExtra("IS_MY_PAYMENT_MODE_ONLINE", false)
        initViewModel()
        // Without a network only the spinner is hidden. The lists stay empty, so either tab shows
        // the no-pack message.
        if (AppUtils.isNetworkAvailable(this)){
            fetchBalanceApiData()
        }
        else{
            try {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }
            catch (e : Exception){
                e.printStackTrace()
            }
            finally {

            }
        }

        findViewById<TextView>(R.id.bingePackTv).setOnClickListener {
            actionForBingePackView()
        }

        findViewById<TextView>(R.id.bundlePackTv).setOnClickListener {
            actionForBundlePackView()
        }
    }

    /**
     * Sets the binge-specific empty message first so the shared noPackMsgTV reads correctly if
     * this list is empty. It then tints the binge tab as selected and chooses which view is
     * visible.
     */
    private fun actionForBingePackView() {
        findViewById<TextView>(R.id.noPackMsgTV).text = getString(R.string.no_binge_pack_found)
        // Highlight the selected tab and dim the other
        findViewById<TextView>(R.id.bingePackTv).setBackgroundTintList(
            ResourcesCompat.getColorStateList(
                getResources(),
                R.color.continue_payment_btn_select_color,
                getTheme()
            )
        )
        findViewById<TextView>(R.id.bundlePackTv).setBackgroundTintList(
            ResourcesCompat.getColorStateList(
                getResources(),
                R.color.pack_unselect_color,
                getTheme()
            )
        )

        // With, for example, three binge packs, only bingePackRv shows. With none, both lists hide
        // and the message shows instead.
        if (bingePackList.size > 0) {
            findViewById<RecyclerView>(R.id.bundlePackRv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.bingePackRv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.noPackMsgTV).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.bingePackRv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.bundlePackRv).visibility = View.GONE
            findViewById<TextView>(R.id.noPackMsgTV).visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of actionForBingePackView for the bundle tab: it sets the bundle empty message, swaps
     * the tab tints and shows bundlePackRv only when bundlePackList has entries.
     */
    private fun actionForBundlePackView() {
        findViewById<TextView>(R.id.noPackMsgTV).text = getString(R.string.no_bundle_pack_found)
        // Highlight the selected tab and dim the other
        findViewById<TextView>(R.id.bundlePackTv).setBackgroundTintList(
            ResourcesCompat.getColorStateList(
                getResources(),
                R.color.continue_payment_btn_select_color,
                getTheme()
            )
        )
        findViewById<TextView>(R.id.bingePackTv).setBackgroundTintList(
            ResourcesCompat.getColorStateList(
                getResources(),
                R.color.pack_unselect_color,
                getTheme()
            )
        )

        if (bundlePackList.size > 0) {
            findViewById<RecyclerView>(R.id.bingePackRv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.bundlePackRv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.noPackMsgTV).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.bingePackRv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.bundlePackRv).visibility = View.GONE
            findViewById<TextView>(R.id.noPackMsgTV).visibility = View.VISIBLE
        }

    }

    /**
     * Builds the repository chain by hand. The same default SharedPreferences instance is passed
     * to the repository twice and again to the factory.
     */
    private fun initViewModel() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val apiInterface = APIInterface.create()
        val dataSource = AppDataSource(apiInterface)
        val gson = Gson()
        val repo = AppDataSourceRepository(dataSource, sharedPreferences, gson, sharedPreferences)
        val factory = AppViewModelFactory(repo, sharedPreferences)
        subscriptionPackListVM =
            ViewModelProvider(this, factory).get(SubscriptionPackListActivityVM::class.java)
    }

    /**
     * Requests the customer's relevant packages with the stored token. The callback filters the
     * packs by paymentMode, fills the two lists, attaches adapters and selects the binge tab. It
     * hides the spinner on every path.
     */
    private fun fetchBalanceApiData() {
        val apii = APIInterface.create()
        apii.getPackageRelevant(Utility.getCustomerTokenFromPrefer(this))
            .enqueue(object : Callback<PackageRelevant> {
                override fun onResponse(
                    call: Call<PackageRelevant>,
                    response: Response<PackageRelevant>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with a null body makes this non-null cast throw
                        // inside the callback.
                        val relevantResponse = response.body() as PackageRelevant
                        if(paymentMode.equals(
                                Constant.MOBILE_BALANCE_MODE, ignoreCase = true)){
                            // Only BD customers paying from mobile balance are checked for on-net
                            // status; every other combination goes straight to filtering.
                            if(Utility.getCustomerCountryNameCode(this@SubscriptionPackListActivity).equals(Constant.BD, ignoreCase = true)){
                                // An off-net user sees the reminder dialog and the method returns
                                // before any list is filled. It hides the spinner itself because
                                // the return skips the hide at the end.
                                if(!relevantResponse.onNet){
                                    isBdOnNetUser = false
                                    showRemainderDialog(
                                        getString(R.string.reminder) + "!",
                                        getString(R.string.reminder_msg)
                                    )
                                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                                    return
                                }

                            }

                        }

                        if (relevantResponse.packages.size > 0) {
                            for (curSubscription in relevantResponse.packages) {

                                // A pack is kept when its payment_mode equals paymentMode or
                                // Constant.ALL, ignoring case. A pack for any other mode is
                                // dropped.
                                if(curSubscription.payment_mode.equals(paymentMode, true)
                                    || (curSubscription.payment_mode.equals(Constant.ALL, true))
                                ) {
                                    // The else-if condition is the exact complement, so every kept
                                    // pack lands in exactly one list.
                                    if (curSubscription.data_pack_name == null) {
                                        bingePackList.add(curSubscription)
                                    } else if (curSubscription.data_pack_name != null) {
                                        bundlePackList.add(curSubscription)
                                    }
                                }
                            }

                            // Adapters and layout managers are attached only to non-empty lists;
                            // an empty list's RecyclerView keeps no adapter.
                            if (bingePackList.size > 0) {
                                bingePackRVAdapter = MobileBlPackListRVAdapter(
                                    bingePackList,
                                    this@SubscriptionPackListActivity,paymentMode)
                                findViewById<RecyclerView>(R.id.bingePackRv).layoutManager =
                                    LinearLayoutManager(this@SubscriptionPackListActivity)
                                findViewById<RecyclerView>(R.id.bingePackRv).adapter = bingePackRVAdapter
                            }
                            if (bundlePackList.size > 0) {
                                bundlePackRVAdapter = MobileBlPackListRVAdapter(
                                    bundlePackList,
                                    this@SubscriptionPackListActivity, paymentMode)
                                findViewById<RecyclerView>(R.id.bundlePackRv).layoutManager =
                                    LinearLayoutManager(this@SubscriptionPackListActivity)
                                findViewById<RecyclerView>(R.id.bundlePackRv).adapter = bundlePackRVAdapter
                            }
                            // The binge tab is the default selection after a load, whether or not
                            // any packs came back.
                            actionForBingePackView()
                        } else {
                            actionForBingePackView()
                        }
                    } else {
                        // A non-success status leaves both lists untouched; the spinner is hidden
                        // below.
                        val statusCode = response.code()
                    }

                    // Reached on success and on non-success, but not after the off-net early
                    // return.
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                }

                // A network failure only hides the spinner; no message is shown and the lists stay
                // empty.
                override fun onFailure(call: Call<PackageRelevant>, t: Throwable) {

                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                }

            })
    }


    /**
     * The unchecked cast assumes the adapters pass ActiveSubscription items. Prime users get the
     * failed dialog instead of a purchase. In bKash mode the tap stores the pack but opens
     * nothing.
     */
    override fun <T> onRVItemClick(itemPosition: Int, obj: T) {
        activeSubscription = obj as ActiveSubscription

        if (Utility.getPaidOrUnpaidUser(this).equals(Constant.prime, ignoreCase = true)) {
            showFailedDialog()
        }
        else if (!paymentMode.equals(Constant.PAYMENT_BKASH_MODE, ignoreCase = true)) {
            showConfirmPurchaseDialog((activeSubscription))
        }
    }

    /**
     * Does nothing when offline. Online mode goes to processOnlinePayment, mobile balance splits
     * by country, and any other mode falls through with no action. Exceptions are only printed.
     */
    private fun startPackBuyProcess(activeSubscription: ActiveSubscription) {
        try {
            if(AppUtils.isNetworkAvailable(this)) {
                if (paymentMode.equals(
                        Constant.PAYMENT_ONLINE_MODE,
                        ignoreCase = true
                    )
                ) { // for online payment
                    processOnlinePayment(activeSubscription)
                } else if (paymentMode.equals(Constant.MOBILE_BALANCE_MODE, ignoreCase = true)) {


                    // Non-BD mobile-balance users are charged through an invoice URL.
                    // fetchPortWalletUrl then shows the global alert before opening the payment
                    // page.
                    if (!Utility.getCustomerCountryNameCode(this)
                            .equals(Constant.BD, ignoreCase = true)
                    ) { //-for global user payment mode mobile balance

                        //this condition is for global user,just show a dialog regarding this purchase
                        apiCall(activeSubscription)

                    } else { // for BD

                        // For BD balance purchases the data pack name is used when it is
                        // non-empty; otherwise the pack title is used.
                        if (!activeSubscription.data_pack_name.isNullOrEmpty()) {
                            buyFromBalance(
                                activeSubscription.id, activeSubscription.data_pack_name,
                                activeSubscription.auto_renewal,
                                activeSubscription.display_amount
                            )
                        } else {

                            buyFromBalance(
                                activeSubscription.id, activeSubscription.title,
                                activeSubscription.auto_renewal,
                                activeSubscription.display_amount
                            )
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the invoice request for non-BD mobile-balance purchases and hands it to
     * fetchPortWalletUrl, which handles the reply.
     */
    private fun apiCall(activeSubscription: ActiveSubscription) {
        val apii = APIInterface.create()
        val call = apii.fetchMyPortWalletInvoicePaymentUrl(  // call for global user portwallet
            Utility.getCustomerTokenFromPrefer(this),
            Utility.getCustomerIdFromPrefer(this),
            activeSubscription.id
        )
        fetchPortWalletUrl(activeSubscription, call)
    }

    /**
     * Picks one of four invoice endpoints. auto_renewal 0 selects the non-renewal pair and any
     * other value, such as 1, selects the auto-renewal pair. The presence of the
     * "ONLINE_PAYMENT_SSL" extra key, whatever its value, selects the SSL variant.
     */
    private fun processOnlinePayment(activeSubscription: ActiveSubscription) {
        if (activeSubscription.auto_renewal == 0) {  //for non auto renewal

            val extras = intent.extras
            // Only the key's presence is tested; the same test appears in the auto-renewal branch
            // below.
            if (extras != null && extras.containsKey("ONLINE_PAYMENT_SSL")) {

                val apii = APIInterface.create()
                val call = apii.fetchSSLInvoicePaymentUrlForNonAutoRenewal(
                    Utility.getCustomerTokenFromPrefer(this),
                    Utility.getCustomerIdFromPrefer(this),
                    activeSubscription.id
                )
                fetchPortWalletUrl(activeSubscription, call)
            } else {

                val apii = APIInterface.create()
                val call = apii.fetchOnlineInvoicePaymentUrlNonAutoRenewal(
                    Utility.getCustomerTokenFromPrefer(this),
                    Utility.getCustomerIdFromPrefer(this),
                    activeSubscription.id
                )
                fetchPortWalletUrl(activeSubscription, call)
            }
        }//end for non renewal

        else {  //for auto renewal online payment

            val extras = intent.extras

            if (extras != null && extras.containsKey("ONLINE_PAYMENT_SSL")) {
                val apii = APIInterface.create()
                val call = apii.fetchSSLInvoicePaymentUrlForAutoRenewalSSL(
                    Utility.getCustomerTokenFromPrefer(this),
                    Utility.getCustomerIdFromPrefer(this),
                    activeSubscription.id
                )
                fetchPortWalletUrl(activeSubscription, call)
            } else {
                val apii = APIInterface.create()
                val call = apii.fetchOnlineInvoicePaymentUrlForAutoRenewal(
                    Utility.getCustomerTokenFromPrefer(this),
                    Utility.getCustomerIdFromPrefer(this),
                    activeSubscription.id
                )
                fetchPortWalletUrl(activeSubscription, call)
            }
        } // end auto renewal
    }


    /**
     * Opens PortWalletWebViewActivity only when the invoice and its paymentUrl are both non-null.
     * The pack's title, displayed price and validity days go along as extras for that screen.
     */
    fun performOnlineTransaction(
        portWalletInvoice: PortWalletInvoice?,
        activeSubscription: ActiveSubscription,
    ) {
        if (portWalletInvoice != null && portWalletInvoice.invoice != null
            && portWalletInvoice.invoice.paymentUrl != null
        ) {
            val intent = Intent(this, PortWalletWebViewActivity::class.java)
            intent.putExtra(Constant.PORTWALLET_URL, portWalletInvoice.invoice.paymentUrl)
            intent.putExtra(Constant.INVOICE_NO, portWalletInvoice.invoice.invoiceNo)
            intent.putExtra(Constant.DATA_PACK_NAME, activeSubscription.title)
            intent.putExtra(Constant.DATA_PACK_PRICE, activeSubscription.display_amount)
            intent.putExtra(Constant.DATA_PACK_VALIDITY, activeSubscription.no_of_validity_days)
            startActivity(intent)
        } else {
            // When the invoice or its message is null, toString makes the toast show the text
            // "null".
            val portWalletMessage = portWalletInvoice?.message ?: null
            Toast.makeText(
                this,
                portWalletMessage.toString(),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The progress dialog is dismissed on both failure and response. A non-success code or a
     * failure is reported to the user with a toast.
     */
    private fun fetchPortWalletUrl(
        activeSubscription: ActiveSubscription,
        apiCall: Call<PortWalletInvoice>,
    ) {
        // The progress dialog is created per request and dismissed in both callbacks.
        val progressDialog = FetchingDialog(this)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.show()

        apiCall.enqueue(object : Callback<PortWalletInvoice> {
            override fun onFailure(call: Call<PortWalletInvoice>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(
                    this@SubscriptionPackListActivity,
                    "Could not load the payment page. Please try again.",
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(
                call: Call<PortWalletInvoice>,
                response: Response<PortWalletInvoice>,
            ) {
                // The dismiss runs first inside the try, so a later exception while handling the
                // body still leaves the dialog closed.
                try {
                    progressDialog.dismiss()
                    if (response.isSuccessful) {

                        val portWalletInvoice = response.body()

                        // Only non-BD mobile-balance purchases pass through the confirmation
                        // alert. Non-BD online purchases and all BD purchases go straight to the
                        // payment page.
                        if (!Utility.getCustomerCountryNameCode(this@SubscriptionPackListActivity)
                                .equals(Constant.BD, ignoreCase = true)
                        ) {
                            if(paymentMode.equals(Constant.MOBILE_BALANCE_MODE, ignoreCase = true)){
                                showGlobalPurchaseAlertDialog(
                                    portWalletInvoice,
                                    activeSubscription
                                )
                            } else {
                                performOnlineTransaction(
                                    portWalletInvoice,
                                    activeSubscription
                                )
                            }

                        } else {
                            performOnlineTransaction(
                                portWalletInvoice,
                                activeSubscription
                            )
                        }
                    } else {
                        val errorCode = response.code()
                        Toast.makeText(
                            this@SubscriptionPackListActivity,
                            "Could not load the payment page. Please try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }


    /**
     * A non-cancelable message dialog with its header hidden. Its only button leads on to
     * performOnlineTransaction, so the user cannot back out of it here.
     */
    fun showGlobalPurchaseAlertDialog(
        portWalletInvoice: PortWalletInvoice?,
        activeSubscription: ActiveSubscription,
    ) {
        val confirmDialog = Dialog(this)
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmDialog.setContentView(R.layout.dialog_message)
        confirmDialog.setCancelable(false)
        confirmDialog.findViewById<TextView>(R.id.messageText)
            .setText(getString(R.string.global_online_alert_msg))
        val headerText = confirmDialog.findViewById<TextView>(R.id.headerText)
        headerText.visibility = View.GONE

        (confirmDialog.findViewById<Button>(R.id.btnOK)).setOnClickListener {
            // Dismissing is skipped while the activity is finishing, but performOnlineTransaction
            // still runs after the OK tap.
            if (!isFinishing) {
                confirmDialog.dismiss()
            }
            performOnlineTransaction(
                portWalletInvoice,
                activeSubscription
            )
        }
        confirmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Showing a dialog on a finishing activity is avoided, so nothing appears in that case.
        if (!isFinishing) {
            confirmDialog.show()
        }
    }

    /**
     * Shows a non-cancelable progress dialog and requests an OTP for the given number. The dialog,
     * pack, number and country code go to SendBDOnNetUserOtpCallback, which handles the reply.
     */
    private fun sendBDOnNetUserOtp(
        activeSubscription: ActiveSubscription, customerMSISDN: String,
        countryNameCode: String,
    ) {
        val progressDialog = FetchingDialog(this)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val apii = APIInterface.create()
        apii.sendSubscriptionOtp(Utility.getCustomerTokenFromPrefer(this), customerMSISDN).
            enqueue(SendBDOnNetUserOtpCallback(progressDialog, this, activeSubscription,
                customerMSISDN, countryNameCode))
    }

    /**
     * Strips one leading zero from the stored MSISDN before sending it; for example, "0123" is
     * sent as "123". The customer id must parse as an Int, or toInt throws NumberFormatException.
     */
    fun buyFromBalance(packId: Int, dataPackName: String, autoRenewal: Int,displayAmount : Double) {
        val progressDialog = FetchingDialog(this)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.show()
        var msisdn: String
        if (Utility.getMSISDNFromPrefer(this).startsWith("0")) {
            msisdn = Utility.getMSISDNFromPrefer(this).substring(1, Utility.getMSISDNFromPrefer(this).length)
        } else {
            msisdn = Utility.getMSISDNFromPrefer(this)
        }
        val apii = APIInterface.create()
        // BuyFromBalanceCallback receives the progress dialog and this activity to handle the
        // purchase reply.
        apii.purchasProduct(
            Utility.getCustomerTokenFromPrefer(this),
            msisdn, packId, autoRenewal,
            Utility.getCustomerIdFromPrefer(this).toInt(),
        ).enqueue(BuyFromBalanceCallback(progressDialog, this))
    }

    private fun startBkashPackBuyProcess(
        autoRenewalStatus: Int, activeSubscription: ActiveSubscription,
        amount: Double,
    ) {
    }

    /**
     * Closes this screen; the view argument is not used.
     */
    fun onClickToolbarBackArrowImageView(v: View?) {
        this@SubscriptionPackListActivity.finish()
    }

    /**
     * Dialog button handlers take the activity explicitly so they can reach its state and private
     * methods.
     */
    companion object {
        /**
         * Dismisses the dialog, then chooses the path. BD on-net mobile-balance users go to the
         * DOB redirection, but only when an MSISDN is stored; with none, confirming does nothing
         * further. All other users go to startPackBuyProcess.
         */
        private fun onConfirmPurchaseClicked(
            confirmDialog: Dialog, activity: SubscriptionPackListActivity,
            activeSubscription: ActiveSubscription, v: View,
        ) {
            confirmDialog.dismiss()
            // isBdOnNetUser is still true whenever the package response never arrived or the mode
            // was not mobile balance, so those BD users also take this branch.
            if(Utility.getCustomerCountryNameCode(activity).equals(Constant.BD, ignoreCase = true)&&activity.isBdOnNetUser&&
                activity.paymentMode.equals(Constant.MOBILE_BALANCE_MODE, ignoreCase = true)){
                if(!Utility.getMSISDNFromPrefer(activity).isNullOrEmpty()) {
                    fetchDobRedirectionUrl(activity,activity, activeSubscription.id)
                }
            }
            else{
               activity.startPackBuyProcess(activeSubscription)
            }

        }
        private fun dismissConfirmPurchaseDialog(confirmDialog: Dialog, v: View) {
            confirmDialog.dismiss()
        }
        private fun dismissOtpDialog(confirmDialog: Dialog,  v: View) {
            confirmDialog.dismiss()
        }
    }

    /**
     * Fills and shows the non-cancelable confirmation dialog. Packs without a data pack name show
     * the currency, display amount and VAT line, with charge_amount as the main price. Data packs
     * hide that line and show display_amount as the price.
     */
    private fun showConfirmPurchaseDialog(activeSubscription: ActiveSubscription) {
        val confirmDialog = Dialog(this)
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmDialog.setContentView(R.layout.dialog_confirm_purchase)
        confirmDialog.setCancelable(false)

        confirmDialog.findViewById<TextView>(R.id.package_title)
            .setText(activeSubscription.title)
        if (activeSubscription.data_pack_name == null) {
            confirmDialog.findViewById<TextView>(R.id.bdtPriceTv).visibility = View.VISIBLE
            val vatFormatText = AppUtils.getPackVatFormatText(this,activeSubscription.payment_mode)
            confirmDialog.findViewById<TextView>(R.id.bdtPriceTv)
                .setText(AppUtils.getCountryCurrencyText(this,paymentMode) + " " + activeSubscription.display_amount + vatFormatText)
            confirmDialog.findViewById<TextView>(R.id.tvprice)
                .setText((activeSubscription.charge_amount).toString())
        } else if (activeSubscription.data_pack_name != null) {
            confirmDialog.findViewById<TextView>(R.id.bdtPriceTv).visibility = View.GONE
            confirmDialog.findViewById<TextView>(R.id.tvprice)
                .setText((activeSubscription.display_amount).toString())
        }
        confirmDialog.findViewById<TextView>(R.id.tvTk)
            .setText(AppUtils.getCountryCurrencySign(this,paymentMode))
        // Validity above one uses the plural string: 30 reads "30 days", while 1 or 0 reads "1
        // day" or "0 day".
        if (activeSubscription.no_of_validity_days > 1)
            confirmDialog.findViewById<TextView>(R.id.validityTv).setText(
                activeSubscription.no_of_validity_days.toString() + " " + getString(
                    R.string.days
                )
            )
        else
            confirmDialog.findViewById<TextView>(R.id.validityTv).setText(
                activeSubscription.no_of_validity_days.toString() + " " + getString(
                    R.string.day
                )
            )
        // The switch only mirrors the pack's auto_renewal. Its state is not read back here, so the
        // purchase uses the pack's own value.
        confirmDialog.findViewById<SwitchCompat>(R.id.autoRenewSwitch).isChecked =
            activeSubscription.auto_renewal == 1

        confirmDialog.findViewById<Button>(R.id.btn_yes).setOnClickListener {
            onConfirmPurchaseClicked(confirmDialog, this, activeSubscription, it)
        }
        confirmDialog.findViewById<Button>(R.id.btn_no).setOnClickListener {
            dismissConfirmPurchaseDialog(confirmDialog, it)
        }
        confirmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        confirmDialog.show()
    }

    /**
     * Asks for the OTP in a non-cancelable dialog. The text in phoneNumberEditText is sent as the
     * OTP. An empty entry shows a toast and keeps the dialog open. Otherwise the dialog closes and
     * the verification purchase starts.
     */
    internal fun verifyBDOnNetUserOtpDialog(
        activeSubscription: ActiveSubscription,
        customerMSISDN: String,
        countryNameCode: String,
    ) {
        val activity = this
        val confirmDialog = Dialog(this)
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmDialog.setContentView(R.layout.b_dialog_confirm_otp)
        confirmDialog.setCancelable(false)

        val phoneNumberEditText = confirmDialog.findViewById<EditText>(R.id.phoneNumberEditText)
        confirmDialog.findViewById<Button>(R.id.btn_yes).setOnClickListener {
            if (phoneNumberEditText.text.toString().isEmpty())
                Toast.makeText(
                    activity, "Please enter your otp",
                    Toast.LENGTH_LONG
                ).show()
            else {
                confirmDialog.dismiss()
                performPackPurchaseWithOtpVerify(
                    phoneNumberEditText.text.toString(),
                    activeSubscription,
                    customerMSISDN,
                    countryNameCode
                )
            }
        }
        confirmDialog.findViewById<Button>(R.id.btn_no).setOnClickListener {
            dismissOtpDialog(confirmDialog, it)
        }
        confirmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        confirmDialog.show()
    }

    /**
     * Sends the OTP together with the pack id, the pack's auto_renewal and the customer id, which
     * must parse as an Int. PerformPackPurchaseWithOtpVerifyCallback receives the progress dialog,
     * pack, number and country code to handle the reply.
     */
    private fun performPackPurchaseWithOtpVerify(
        otp: String, activeSubscription: ActiveSubscription,
        customerMSISDN: String, countryNameCode: String,
    ) {
        val progressDialog = FetchingDialog(this)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val apii = APIInterface.create()
        apii.verifySubscriptionOtp(
            Utility.getCustomerTokenFromPrefer(this), customerMSISDN,
            otp, activeSubscription.id, activeSubscription.auto_renewal,
            Utility.getCustomerIdFromPrefer(this).toInt()
        ).enqueue(
            PerformPackPurchaseWithOtpVerifyCallback(
                progressDialog, activeSubscription, this,
                customerMSISDN, countryNameCode
            )
        )
    }



    /**
     * Starts the OTP step for the pack stored by the last onRVItemClick, using the number and
     * country code entered in the phone dialog.
     */
    override fun getPhoneNumberFromDialog(phone: String, countryNameCode: String) {
        sendBDOnNetUserOtp(activeSubscription, phone, countryNameCode)
    }
}
