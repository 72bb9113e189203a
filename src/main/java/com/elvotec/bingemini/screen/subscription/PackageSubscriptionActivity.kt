/*
 * Shows the signed-in customer's current package subscription and a list of packages to buy, and
 * lets the user unsubscribe or pick a payment mode for a package. onCreate inflates the binding,
 * builds the non-cancelable fetch dialog and starts collecting the view model's package data flow.
 * onResume then observes the customer-info LiveData again each time the screen returns. A
 * successful result fills the active-pack card from the first active subscription. The unsubscribe
 * button opens a confirm dialog, which sends an asynchronous Retrofit call, and every failure path
 * finishes the activity. fetchDialog must be created before any show or hide call.
 */
package com.elvotec.bingemini.screen.subscription

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ActivityPackageSubscriptionBinding
import com.elvotec.bingemini.model.ActiveSubscription
import com.elvotec.bingemini.model.C_Model
import com.elvotec.bingemini.model.customer.Customer
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.screen.subscription.subcription_extensions.showConfirmPurchaseDialog
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.PaymentMode
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackageSubscriptionActivity : BaseSubscriptionActivity(), OnRecyclerViewItemClick {

    /**
     * Set only by createFetchDialog. showFetchingDialog and hideFetchingDialog catch the exception
     * thrown if it is read before then.
     */
    private lateinit var fetchDialog: FetchingDialog

    /**
     * Inflated on first access, which is setContentView in onCreate. Being internal, it is also
     * reachable from other code in the same module.
     */
    internal val mBinding: ActivityPackageSubscriptionBinding by lazy {
        ActivityPackageSubscriptionBinding.inflate(layoutInflater)
    }

    val TAG: String by lazy { this::class.java.simpleName }

    /**
     * Built on first access. ViewModelProvider hands back the same PackageSubscriptionViewModel
     * for this activity across configuration changes, so the repository built here is only used
     * the first time. The repository receives the same preferences object twice, with a Gson
     * instance as localDataSource.
     */
    val mViewModel: PackageSubscriptionViewModel by lazy {

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)

        val apiInterface = APIInterface.create()
        val remoteDataSource = AppDataSource(apiInterface)
        val repository = AppDataSourceRepository(
            remoteDataSource,
            preferences,
            localDataSource = Gson(),
            preferences

        )

        // Create the ViewModelFactory and pass the repository and preferences
        val viewModelFactory = AppViewModelFactory(repository, preferences)

        // Obtain the ViewModel using the ViewModelProvider
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(PackageSubscriptionViewModel::class.java)

        viewModel
    }

    // Function to format the date string into a readable format
    private fun formatDate(inputDateString: String?): String {
        // Null or empty input yields an empty string, which setExpiresOnText then leaves out
        // entirely.
        if (inputDateString.isNullOrEmpty()) return ""

        // Input is parsed as year-month-day plus 24-hour time in the device locale. Output is the
        // day, the full English month name, a comma and the year. Text that does not match the
        // input pattern is returned unchanged.
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputDateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)

        return try {
            val inputDate = inputDateFormat.parse(inputDateString)
            inputDate?.let { outputDateFormat.format(it) } ?: inputDateString
        } catch (e: ParseException) {
            e.printStackTrace()
            inputDateString // Return the original string in case of parsing error
        }
    }

    /**This function is for showing active pack subscription*/

    lateinit var activeSubscription: ActiveSubscription
    private var customerObject: Customer? = null
    /**
     * Fills the active-pack card from customer data. When status_id is 2, it writes the prime
     * marker to preferences but never clears it. Only the first entry of active_subscriptions is
     * shown. A null customer or an empty list hides the card. The outer try swallows any view or
     * data error, leaving the card as it was.
     */
    private fun handleActivePackSubscription(
        binding: ActivityPackageSubscriptionBinding,
        customerData: Customer?
    ) {
        try {
            if (customerData != null && customerData.status_id == 2) {
                Utility.editInPreference(this, Constant.prime_KEY, Constant.prime)
            }
            val activeSubscriptionList = customerData?.active_subscriptions
            if (activeSubscriptionList.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.active_pack_layout).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.active_pack_layout).visibility = View.VISIBLE
                // This local shadows the activeSubscription property, which onPaymentModeSelected
                // sets instead.
                val activeSubscription = activeSubscriptionList[0]
                val packTitle = activeSubscription.packageInfo.title ?: ""
                findViewById<TextView>(R.id.tv_purchased_pack).text = packTitle

                val textView = findViewById<TextView>(R.id.tv_expires_on)
                val expiresOnFirstTxt = getString(R.string.expire_on)
                val expiresOnSecondTxt = formatDate(activeSubscription.expiry_date)
                // Function call to setExpiresOnText
                setExpiresOnText(textView, expiresOnFirstTxt, expiresOnSecondTxt)

                // Packs paid through in-app payment get no unsubscribe button. Any other mode
                // shows it. Errors here are swallowed, so the click listener below is still
                // attached.
                try {
                    if (activeSubscription.packageInfo.payment_mode == PaymentMode.IN_APP_PAYMENT.mode) {
                        findViewById<Button>(R.id.unsubscribeBtn)?.visibility = View.GONE
                    } else {
                        findViewById<Button>(R.id.unsubscribeBtn).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }

                findViewById<Button>(R.id.unsubscribeBtn).setOnClickListener {
                    // The subscription id goes to the confirm dialog, not the package id.
                    showUnsubscribeDialog(activeSubscription.id)
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    var discountCode: String = ""
    var verifiedDiscountCode: String = ""


    /*This method is used to change font style of expires on text*/
    // Function to set the expires on text with different properties
    private fun setExpiresOnText(
        expiresOnTextView: TextView,
        expiresOnFirstTxt: String,
        expiresOnSecondTxt: String
    ) {
        // Example: first part F and second part D give "F D", with F white and bold and D red and
        // bold. If only D is non-empty, the text starts with a space. If both are empty, the
        // TextView is cleared.
        val spannableStringBuilder = SpannableStringBuilder()

        // Add the first part of the text
        if (expiresOnFirstTxt.isNotEmpty()) {
            val spannableFirstPart = SpannableString(expiresOnFirstTxt)
            spannableFirstPart.setSpan(
                RelativeSizeSpan(1f),
                0,
                expiresOnFirstTxt.length,
                0
            ) // No relative size
            spannableFirstPart.setSpan(
                ForegroundColorSpan(getColor(R.color.white)),
                0,
                expiresOnFirstTxt.length,
                0
            ) // White text color
            spannableFirstPart.setSpan(
                android.text.style.StyleSpan(Typeface.BOLD),
                0,
                expiresOnFirstTxt.length,
                0
            ) // Bold text
            spannableStringBuilder.append(spannableFirstPart)
        }

        // Add the second part of the text
        if (expiresOnSecondTxt.isNotEmpty()) {
            spannableStringBuilder.append(" ") // Add a space separator
            val spannableSecondPart = SpannableString(expiresOnSecondTxt)
            spannableSecondPart.setSpan(
                RelativeSizeSpan(1f),
                0,
                expiresOnSecondTxt.length,
                0
            ) // No relative size
            spannableSecondPart.setSpan(
                ForegroundColorSpan(getColor(R.color.red)),
                0,
                expiresOnSecondTxt.length,
                0
            ) // Red text color
            spannableSecondPart.setSpan(
                android.text.style.StyleSpan(Typeface.BOLD),
                0,
                expiresOnSecondTxt.length,
                0
            ) // Bold text
            spannableStringBuilder.append(spannableSecondPart)
        }

        // Set the formatted text to the TextView
        expiresOnTextView.text = spannableStringBuilder
    }

    /**
     * Shows packages in the list. This activity is passed as mListener, and its
     * OnRecyclerViewItemClick override is onPaymentModeSelected. packageData must be an ArrayList
     * at runtime, because the cast below throws otherwise.
     */
    fun subscribeUiToRecycleView(packageData: List<ActiveSubscription>) {
        val kMobileBlPackListRVAdapter = KMobileBlPackListRVAdapter(
            mAppContext = this@PackageSubscriptionActivity,
            mListener = this@PackageSubscriptionActivity,
            customer = Constant.NULL,
            mSubList = packageData as ArrayList<ActiveSubscription>,
            mSelectedPlatCode = "",
            isKmobilePackage = true,
        )

        mBinding.packListRv.setHasFixedSize(true)
        mBinding.packListRv.layoutManager = LinearLayoutManager(this)
        mBinding.packListRv.adapter = kMobileBlPackListRVAdapter
    }

    /**
     * Credentials and the MSISDN are read from preferences at call time. enqueue runs the request
     * off the main thread, and Retrofit on Android delivers the callbacks on the main thread.
     * Success requires an HTTP 2xx, a non-null body and is_success() being true. Every other
     * outcome shows the error dialog, whose callback finishes the activity.
     */
    private fun unsubscribeProduct(productId: Int) {
        val apiInterface = APIInterface.create()

        val jwt = Utility.getCustomerTokenFromPrefer(this)
        val customerId = Utility.getCustomerIdFromPrefer(this)
        val msisdn = Utility.getMSISDNFromPrefer(this)

        apiInterface.unsubscrbeProduct(jwt, customerId, msisdn, productId)
            .enqueue(object : Callback<C_Model> {
                override fun onResponse(call: Call<C_Model>, response: Response<C_Model>) {
                    if (response.isSuccessful) {
                        val dataModel = response.body()
                        if (dataModel != null && dataModel.is_success()) {
                            val subscriptionSuccessDialog =
                                SubscriptionSuccessDialog(this@PackageSubscriptionActivity)
                            /*By doing this the rounded corners of the dialoge will be visible*/
                            subscriptionSuccessDialog.window?.setBackgroundDrawableResource(
                                android.R.color.transparent
                            )
                            // Title and message are set after show().
                            subscriptionSuccessDialog.show()
                            subscriptionSuccessDialog.setDialogTitle(
                                getString(R.string.unsubscribe).uppercase(Locale.getDefault())
                            )
                            subscriptionSuccessDialog.setDialogMessage(getString(R.string.unsubscribe_success_msg))
                        } else {
                            UiUtils.showMessageDialog(
                                this@PackageSubscriptionActivity,
                                Constant.ERROR_HEADER,
                                Constant.ERROR_DESCRIPTION,
                            ) { finish() }
                        }
                    } else {
                        UiUtils.showMessageDialog(
                            this@PackageSubscriptionActivity,
                            Constant.ERROR_HEADER,
                            Constant.ERROR_DESCRIPTION,
                        ) { finish() }
                    }
                }

                // Network or conversion failures end up here, not in onResponse.
                override fun onFailure(call: Call<C_Model>, t: Throwable) {
                    t.printStackTrace()
                    UiUtils.showMessageDialog(
                        this@PackageSubscriptionActivity,
                        Constant.ERROR_HEADER,
                        Constant.ERROR_DESCRIPTION,
                    ) { finish() }
                }
            })
    }

    override fun createFetchDialog() {
        // Non-cancelable, so the user cannot dismiss the loading state by pressing back or tapping
        // outside.
        FetchingDialog(this).apply {
            // To show rounded corners
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            fetchDialog = this
        }
    }

    /**
     * Holds the LiveData attached by the last fetchCustomerInfo call, so the next call can detach
     * it.
     */
    private var observedCustomerInfo: LiveData<*>? = null

    fun fetchCustomerInfo() {
        // onResume calls this each time, so the previous observers are removed first to stop
        // results from being handled twice.
        observedCustomerInfo?.removeObservers(this)
        val customerInformationLiveData = mViewModel.customerInfo
        observedCustomerInfo = customerInformationLiveData
        customerInformationLiveData.observe(this) { customerResource ->
            when (customerResource.status) {
                // Each LOADING emission shows the dialog. SUCCESS and ERROR both hide it.
                Result.Status.LOADING -> {
                    showFetchingDialog()
                    TAG
                }

                Result.Status.SUCCESS -> {
                    TAG
                    customerResource.toString()
                    hideFetchingDialog()

                    // A response whose is_success() is false leaves customerObject and the card
                    // untouched.
                    customerResource.data?.let { customerInformation ->
                        if (customerInformation.is_success()) {
                            customerObject = customerResource.data.customer

                            handleActivePackSubscription(mBinding, customerObject)
                        }
                    }
                }

                // Errors only close the dialog. The card keeps whatever it showed before.
                Result.Status.ERROR -> {
                    TAG
                    customerResource.toString()
                    hideFetchingDialog()
                }
            }
        }
    }

    override fun hideFetchingDialog() {
        try {
            // isShowing guards against dismissing a dialog that is not on screen. The catch also
            // covers fetchDialog not yet being initialised.
            if (fetchDialog.isShowing()) {
                fetchDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClickToolbarBackArrowImageView(view: View?){
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the toolbar lookup, because titleText is found inside the inflated
        // layout.
        setContentView(mBinding.root)

        setCenterToolbarTitleText(
            getString(R.string.subscription),
            (mBinding.toolbarLayout.findViewById<TextView>(R.id.titleText))
        )

        // Runs before anything that can call showFetchingDialog, including the LOADING branch
        // reached from onResume.
        createFetchDialog()

        handlePackSubscriptionData()

    }

    private fun handlePackSubscriptionData() {
        // Collection runs in lifecycleScope and stops when the activity is destroyed. The catch
        // operator handles only exceptions thrown upstream in the flow, not those raised inside
        // the collector.
        lifecycleScope.launch {
            mViewModel.packageSubscriptionData
                .catch(packageSubscriptionErrorHandler(this@PackageSubscriptionActivity))
                .collect(packageSubscriptionCollector(this@PackageSubscriptionActivity, this))
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-reads customer data on every return to the foreground, so the card reflects changes
        // such as a finished unsubscribe.
        lifecycleScope.launch {
            fetchCustomerInfo()
        }
    }

    override fun showFetchingDialog() {
        try {
            // The isShowing check keeps repeated LOADING emissions from calling show again.
            if (!fetchDialog.isShowing()) {
                fetchDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * obj must be an ActiveSubscription, otherwise the cast throws. If the value from
     * Utility.getPaidOrUnpaidUser contains the prime marker, a toast is shown instead of a
     * purchase dialog.
     */
    override fun <T> onPaymentModeSelected(selectedPaymentMode: String, obj: T) {
        activeSubscription = (obj as ActiveSubscription)

        val isPaidOrUnpaidUser = Utility.getPaidOrUnpaidUser(this)
        if (isPaidOrUnpaidUser.contains(Constant.prime)) {
            try {
                Toast.makeText(this, R.string.unsubscribe_msg_new, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any mode string that contains the BKASH mode is passed on as exactly that mode.
            // Every other mode is passed through as given.
            if (selectedPaymentMode.contains(PaymentMode.BKASH.mode)) {
                showConfirmPurchaseDialog(this, activeSubscription, PaymentMode.BKASH.mode)
            } else {
                showConfirmPurchaseDialog(this, activeSubscription, selectedPaymentMode)
            }
        }

    }

    /**
     * Non-cancelable, so only the two buttons close it. Confirm dismisses the dialog before
     * starting the unsubscribe request.
     */
    fun showUnsubscribeDialog(productId : Int) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_unsubscribe)
        dialog.setCancelable(false)


        val yesBtn = dialog.findViewById(R.id.btn_yes) as Button
        val noBtn = dialog.findViewById(R.id.btn_no) as Button
        val description = dialog.findViewById(R.id.description) as TextView


        // The layout's own description and confirm-button text are replaced here.
        description.text = getString(R.string.unsubscribe_alert_msg)
        yesBtn.text = getString(R.string.confirm)

        yesBtn.setOnClickListener {
            dialog.dismiss()
            unsubscribeProduct(productId)
        }
        noBtn.setOnClickListener { dialog.dismiss() }

        // A transparent window background lets the layout's rounded corners show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()
    }

    var isRedeemedOnce: Boolean = false
    var updatedChargeAmount: Double = 0.0
}
