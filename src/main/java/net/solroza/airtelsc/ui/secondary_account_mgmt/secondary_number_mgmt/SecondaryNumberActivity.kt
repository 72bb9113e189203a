/*
 * Shows the user's primary account and a list of linked secondary accounts, and runs the flows
 * that add one with a one-time code and remove one. Each user action shows a loader and calls a
 * view-model request. The observers registered in initObservers receive the results, dismiss the
 * loader and update the list, the add dialog or a popup. Private flags record which request is in
 * flight, so results and unprocessable errors reach the right dialog step. The list is rebuilt on
 * every fetch through the adapter that setupUI assigns.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import coil.load
import net.solroza.airtelsc.databinding.SecondaryNumberBinding
import model.SecondaryAccountItem
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.toNullIfEmpty
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_ac_dialog.SecondaryAccountListAdapter
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.SecondaryAccountItemType
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import transformation.AvatarTransformation

class SecondaryNumberActivity :
    /**
     * Manages:
     * 1. Show secondary accounts list
     * 2. Show button for add another account while below the allowed number of accounts
     * 3. Add account flow (getOTP, pass OTP, add account)
     * 4. Show success popup
     * 5. Remove account
     */
    CoreBaseWithBackActivity<SecondaryNumberViewModel, SecondaryNumberBinding>() {
    override fun inflateBinding(): SecondaryNumberBinding =
        SecondaryNumberBinding.inflate(layoutInflater)

    /**
     * Each observer is kept in a field and forwards a result to its handler below; the four
     * handlers together drive all screen updates.
     */
    private val onSecondaryAccountsChanged = Observer<LiveDataModel> { handleSecondaryAccountsResponse(it) }
    private val onDeleteResult = Observer<LiveDataModel> { handleDeleteResponse(it) }
    private val onCreateOtpResult = Observer<LiveDataModel> { handleCreateOtpResponse(it) }
    private val onAddAccountResult = Observer<LiveDataModel> { handleAddAccountResponse(it) }

    /**
     * Each observer is bound to this activity as lifecycle owner, so results are delivered only
     * while it is started and the registrations end when it is destroyed.
     */
    override fun initObservers() {
        viewModel.secondaryAccountsLiveData.observe(this, onSecondaryAccountsChanged)
        viewModel.secondaryAccountDeleteLiveData.observe(this, onDeleteResult)
        viewModel.createOtpLiveData.observe(this, onCreateOtpResult)
        viewModel.addSecondaryAccountLiveData.observe(this, onAddAccountResult)
    }

    /**
     * Assigned in setupUI; handleSecondaryAccountsResponse reads it, and a read before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var secondaryNumberListAdapter: SecondaryAccountListAdapter


    /**
     * Stays null until the first add dialog opens, and is replaced with a new instance each time,
     * so responses always go to the newest dialog.
     */
    var addAccountDialog: DialogAddSecondaryAccount? = null

    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.secondary_account_management)
    }

    override fun setupUI() {
        showLoader()
        viewModel.fetchSecondaryAccounts()

        // The adapter starts with the current list instance; later fetches build a new list and
        // hand it over through updateItems. Action rows call onSecondaryActionClick and delete
        // taps pass the row position to onDeleteClick.
        secondaryNumberListAdapter = SecondaryAccountListAdapter(
            false,
            secondaryAccounts,
            null,
            null,
            ::onSecondaryActionClick,
            ::onDeleteClick
        )
        binding.recyclerViewSecondaryAccounts.adapter = secondaryNumberListAdapter

        binding.buttonGoToDashboard.setOnClickListener {
            openActivity(DashboardActivity::class.java, null, true)
        }
    }


    /**
     * True from a number submit or resend until a successful OTP result arrives;
     * showUnprocessableError checks it before isAddingAccount.
     */
    private var isOtpRequested = false

    /** a flag variable to identity if otp has been sent as request or resend action */
    private var isResendingOtp = false

    /**
     * The type argument is not examined, so any action row opens a new add dialog.
     */
    private fun onSecondaryActionClick(type: SecondaryAccountItemType) {
        showSecondaryNumberAddDialog()
    }

    /**
     * Set when an OTP is submitted and cleared when the add result arrives, on success or on
     * failure.
     */
    private var isAddingAccount = false

    /** a flag variable to control if the user should be routed to dashboard
     * after the current account itself was removed
     * */
    private var shouldExitToDashboard = false

    /** Add account popup start flags */
    var shouldShowAddPopupImmediately: Boolean = false

    override fun initData() {
        super.initData()

        // Read once here and consumed by the first successful accounts response, which then opens
        // the add dialog.
        shouldShowAddPopupImmediately = intent.getBooleanExtra("shouldImmediatelyShowPopup", false)
    }

    // === onBackPressed logic ===
    override fun onBackNavigated() {
        // After the removed number matched GlobalVariable.pin, back does not pop this screen; it
        // starts the dashboard in a new, cleared task, so no earlier activity with the cleared
        // cached data remains.
        if (shouldExitToDashboard) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.apply {
                // Flags to clear previous activities from stack
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            finish()
        }
        else super.onBackNavigated()
    }

    // === Item rendering logic ===
    private var secondaryAccounts: ArrayList<SecondaryAccountItem> = arrayListOf()

    /**
     * Number typed in the add dialog; it is reused for resending the code, for the add request and
     * in the success text.
     */
    private var msisdn = ""
    private var otp: String = ""
    /**
     * Number of the last row whose removal was confirmed; handleDeleteResponse compares it with
     * GlobalVariable.pin.
     */
    private var ownMsisdn: String = ""

    // === Item clicking (add/delete account) logic ===
    @SuppressLint("StringFormatInvalid")
    private fun onDeleteClick(position: Int) {
        // Rapid repeat taps are dropped, and the bounds check below ignores a position that is
        // past the current list.
        if (Utils.isRapidClick()) return
        // delete dialog
        if (position >= secondaryAccounts.size) return
        val item = secondaryAccounts[position]

        // A null msisdn becomes an empty string, so the message is still built.
        val secondaryAccountMsisdn = (item.msisdn?.toNullIfEmpty() ?: "")

        val msg = getString(R.string.secondary_acc_remove_x_popup, secondaryAccountMsisdn.formatMsisdn())

        showSingleButtonPopUpDialog(
            title = getString(R.string.secondary_acc_friendship_over),
            description = msg,
            buttonText = getString(R.string.confirm),
            buttonAction = {
                item.msisdn?.also {
                    // Set only when confirm is pressed and the row has a non-null number;
                    // otherwise confirm does nothing.
                    ownMsisdn = it
                    showLoader()
                    viewModel.deleteSecondaryAccount(msisdn = it)
                }
            },
            imageResId = R.drawable.img_illustrations_general_error
        )
    }

    // === Network response parsing ===
    private fun handleDeleteResponse(model: LiveDataModel) {
        // The loader is hidden before the success check, so a failed delete also clears it.
        dismissLoader()
        if (!model.success) return

        // When the removed number equals GlobalVariable.pin, the cached API data and client are
        // reset, the initialized flag is cleared and back navigation will restart the dashboard.
        // In either branch the list is fetched again.
        if (GlobalVariable.pin.toNullIfEmpty() == ownMsisdn.toNullIfEmpty()) {
            // delete dashboard data & route back through the dashboard
            shouldExitToDashboard = true
            ApiManager.clearCache()
            ApiClient.resetClient()
            GlobalVariable.isInitialized = false
            viewModel.fetchSecondaryAccounts()
        } else {
            // Only the cached secondary accounts are dropped, so the following fetch reloads them.
            ApiManager.setSecondaryAccounts(null)
            viewModel.fetchSecondaryAccounts()
            GlobalVariable.isPostpaid = true
        }
    }

    /**
     * On success the list is rebuilt from scratch: primary header, one row per account, then
     * exactly one trailing action row. On failure the current list stays as it is.
     */
    private fun handleSecondaryAccountsResponse(model: LiveDataModel) {
        dismissLoader()

        if (!model.success) return

        (model.response as? SecondaryAccount)?.also { info ->
            secondaryAccounts = arrayListOf()

            info.info?.primary?.also { main ->
                // setup main ac
                val name = main.name ?: main.alternateName ?: main.msisdn
                val profilePic = "https://portal.example" + main.avatarPath
                binding.textViewName.text = name
                // A null or empty number leaves the text empty.
                binding.textViewMsisdn.text = main.msisdn?.toNullIfEmpty()?.formatMsisdn() ?: ""
                binding.layoutPrimaryAccount.isClickable = false
                // The placeholder shows while loading and on error, and the loaded image goes
                // through AvatarTransformation.
                binding.imageViewProfilePic.load(profilePic) {
                    crossfade(true)
                    placeholder(R.drawable.avatar_placeholder)
                    error(R.drawable.avatar_placeholder)
                    transformations(AvatarTransformation())
                }
            }

            info.info?.accounts?.forEach {
                /** if the name is missing, fall back to the alternate name, then to the msisdn */
                val name = it.name ?: it.alternateName ?: it.msisdn
                // This local value shadows the msisdn field inside the loop only; a number 12345
                // is shown as +12345.
                val msisdn = "+${it.msisdn}"
                val secondary = it.subtitle
                val profilePic = "https://portal.example" + it.avatarPath

                secondaryAccounts.add(
                    SecondaryAccountItem(
                        name = name,
                        msisdn = msisdn,
                        secondaryMsisdn = secondary,
                        imageUrl = profilePic,
                        type = SecondaryAccountItemType.SECONDARY_ACCOUNT
                    )
                )
            }
            // The info text is changed only when at least one account exists and is never switched
            // back here.
            if (secondaryAccounts.size > 0) binding.textViewInfo.text = getString(R.string.secondary_account_info_having_secondary_number)

            // With GlobalVariable.retryCount of 3, two accounts get an ADD row (list size 3),
            // while three accounts get an ADD_OVERFLOW row (list size 4).
            if (secondaryAccounts.size < GlobalVariable.retryCount) secondaryAccounts.add(
                SecondaryAccountItem(type = SecondaryAccountItemType.ADD)
            )
            else secondaryAccounts.add(
                SecondaryAccountItem(type = SecondaryAccountItemType.ADD_OVERFLOW)
            )

            "SecondaryAccounts: ${secondaryAccounts.size}".logDebug()

            // The adapter receives the new list instance, since secondaryAccounts was reassigned
            // above.
            secondaryNumberListAdapter.updateItems(secondaryAccounts)

            if (shouldShowAddPopupImmediately) {
                // Cleared before opening, so later refreshes after an add or delete do not reopen
                // the dialog.
                shouldShowAddPopupImmediately = false
                onSecondaryActionClick(SecondaryAccountItemType.ADD)
            }
        }
    }

    private fun handleAddAccountResponse(model: LiveDataModel) {
        dismissLoader()

        // When shouldProceedToSuccess returns false, the dialog stays open and only the in-flight
        // flag is cleared.
        if (!shouldProceedToSuccess(model)) {
            isAddingAccount = false
            return
        }
        // On success the dialog closes, and the popup button opens the dashboard and finishes this
        // screen, while the list refreshes behind it.
        addAccountDialog?.dismissDialog()
        showSingleButtonPopUpDialog(
            title = getString(R.string.secondary_acc_add_success_title),
            description = getString(R.string.secondary_acc_add_success_text, msisdn.toNullIfEmpty()?.formatMsisdn()),
            buttonText = getString(R.string.btn_return_to_home),
            buttonAction = {
                openActivity(DashboardActivity::class.java, null, true)
                finish()
            },
            imageResId = R.drawable.success_animation
        )
        /** reset cache & refresh UI */
        ApiManager.setSecondaryAccounts(null)
        viewModel.fetchSecondaryAccounts()
        GlobalVariable.isPostpaid = true

        isAddingAccount = false
    }

    private fun handleCreateOtpResponse(model: LiveDataModel) {
        dismissLoader()
        // On a false result isOtpRequested stays true, so a later unprocessable error is still
        // shown at the number step.
        if (!shouldProceedToSuccess(model)) return

        if (isResendingOtp) {
            isResendingOtp = false
            // A resend passes the response to the dialog; a response that is not a
            // SuccessLoginModel is passed as null.
            addAccountDialog?.onOtpSent((model.response as? SuccessLoginModel))
        } else {
            addAccountDialog?.showOtpInput()
        }

        isOtpRequested = false
    }

    // === Add secondary account dialog logic ===
    private fun showSecondaryNumberAddDialog() {
        // Every call creates a new dialog and replaces the earlier reference; the listeners are
        // attached right after show.
        addAccountDialog = DialogAddSecondaryAccount()
        addAccountDialog?.show(supportFragmentManager, "DialogAddSecondaryAccount")


        // Number submit stores the number for later steps and marks this as a first request, not a
        // resend.
        addAccountDialog?.onNumberSubmitListener = { msisdn ->
            this.msisdn = msisdn
            isOtpRequested = true
            isResendingOtp = false

            showLoader()
            viewModel.createOTP(msisdn = msisdn)
        }

        // The add request pairs this code with the number stored at submit time.
        addAccountDialog?.onOtpSubmitListener = { otp ->
            this.otp = otp
            isAddingAccount = true

            showLoader()
            viewModel.addSecondaryAccount(msisdn = msisdn, otp = otp)
        }

        // Resend reuses the stored number; isResendingOtp makes handleCreateOtpResponse call
        // onOtpSent instead of showOtpInput.
        addAccountDialog?.onResendListener = {
            isResendingOtp = true
            isOtpRequested = true

            showLoader()
            viewModel.createOTP(msisdn = msisdn)
        }
    }

    override fun setupAfterContent() {
        // The screen view is tracked once the content has been set up.
        AnalyticsTracker.trackScreen(ViewEvent.SECONDARY_ACCOUNT_PAGE)
    }

    override fun showUnprocessableError(errorMsg: String) {
        // The number step takes priority over the code step; an error with neither request in
        // flight appears as a toast.
        if (isOtpRequested) {
            addAccountDialog?.showNumberError(errorMsg)
        } else if (isAddingAccount) {
            addAccountDialog?.showOtpError(errorMsg)
        } else {
            showToast(errorMsg)
        }
    }
}
