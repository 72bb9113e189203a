package net.solroza.airtelsc.ui.recharge_payment.amount

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import net.solroza.airtelsc.analytics.AnalyticsTracker
import bulkrecharge.BulkRechargeDetailsDialog
import com.elvotec.bingemini.uitility.Utility
import net.solroza.airtelsc.databinding.FragmentRechargeAmountBinding
import kotlin.math.ceil
import nagadpayment.NagadRechargeConfirmDialog
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatAmountText
import net.solroza.airtelsc.extension.formatMaskedAccount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isConnectionUnavailable
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.normalizeMsisdn
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PinLessAccountLinkCheckoutResponse
import net.solroza.airtelsc.model.PinLessPaymentResponse
import net.solroza.airtelsc.model.contact_selection.RecentRechargeContact
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.model.quick_recharge.QuickRechargeModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.ui.instant_payments.dashboard.LinkedPaymentMethodAdapter
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.ui.recharge_payment.PaymentMethodAdapter
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.DuplicateNumberInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.EmptyInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.IdleInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.InvalidNumberInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.OfferFoundInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.RemainingDueInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.ServerErrorInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo.ValidationErrorInfo
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentViewModel
import net.solroza.airtelsc.ui.recharge_payment.RechargeSuccessActivity
import net.solroza.airtelsc.ui.recharge_payment.contactselection.ContactSelectionActivity
import net.solroza.airtelsc.ui.recharge_payment.payment.BkashPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.NagadPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.PaymentProcessor
import net.solroza.airtelsc.ui.recharge_payment.payment.PortWalletPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.port_wallet.PortWalletActivity
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.QuickPayment
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import paymentdialog.PinLessIllustrationDialog
import paymentdialog.RechargeConfirmDialog
import quickpayment.QuickPaymentConfirmationDialog

/**
 * Reaches views through the nullable binding from CoreBaseFragment with binding!!, so every
 * handler here assumes the view binding exists when it runs. viewModel is the
 * RechargePaymentViewModel supplied by the base class and carries the network-backed LiveData,
 * while bulkViewModel below holds the form state.
 */
class RechargeAmountFragment : CoreBaseFragment<RechargePaymentViewModel, FragmentRechargeAmountBinding>() {

    /**
     * Both adapters are created in setupPaymentMethodAdapter. updatePaymentMethodViews,
     * updatePaymentSelection and triggerRecharge read linkedPaymentMethodAdapter, so none of them
     * may run before setupObservers has called that method, or the lateinit access throws.
     */
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    /**
     * Lists saved accounts. Selecting a row here and selecting one in paymentMethodAdapter clear
     * each other, so only one of the two adapters shows a selection at a time.
     */
    private lateinit var linkedPaymentMethodAdapter: LinkedPaymentMethodAdapter

    /**
     * Set true just before a quick amount is written into etAmount and set back to false at the
     * end of that field's afterTextChanged, so it brackets a programmatic amount change.
     */
    private var isAmountUpdating = false
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is separate from viewModel
     * and survives configuration changes together with the fragment. The lazy delegate creates it
     * on first access.
     */
    private val bulkViewModel: BulkRechargeAmountViewModel by lazy {
        ViewModelProvider(this)[BulkRechargeAmountViewModel::class.java]
    }

    /**
     * Starts as BASIC and is replaced in setupListeners by the scenario from the arguments. It is
     * passed to PaymentMethodAdapter, PortWalletPaymentStrategy and bulkViewModel. BILL_PAY locks
     * the number field and hides adding numbers and contact picking.
     */
    private var rechargeScenario = RechargeScenarios.BASIC

    /**
     * Handles the remove icon on an added row; the adapter reports the removed item and its
     * position.
     */
    private val addedNumbersAdapter = AddedNumbersAdapter(object : AddedNumbersAdapter.OnRemoveListener {
        override fun onRemove(
            model: RechargeDisplayItem, position: Int
        ) {
            // Removing the row at position 0 while the input card is hidden (discardCurrentInput
            // is true) first refills the number field with initialInputNumber and clears the
            // amount. Both setText calls fire the text watchers, which sync that restored input to
            // bulkViewModel before the row itself is removed.
            if (position == 0 && bulkViewModel.discardCurrentInput.value == true) {
                binding!!.layoutRechargeInfo.etMobileNumber.setText(bulkViewModel.initialInputNumber)
                binding!!.layoutRechargeInfo.etAmount.setText("")
            }

            // After removal the current field values are pushed again through onInputChanged, so
            // bulkViewModel receives them once more after its list has changed.
            bulkViewModel.removeRechargeNumber(model)
            onInputChanged()
        }
    })

    companion object {

        // Stores the model under keyBasicRechargeModel. A null model still produces a non-null
        // arguments bundle, so setupListeners takes its arguments branch and falls back to the
        // BASIC scenario and to the number from GlobalVariable.pin.
        fun newInstance(model: BasicRechargeModel?): RechargeAmountFragment {
            val fragment = RechargeAmountFragment()
            val bundle = Bundle()
            bundle.putParcelable("keyBasicRechargeModel", model)
            fragment.arguments = bundle
            return fragment
        }

        // These are the extra keys and custom result codes that ContactSelectionActivity returns,
        // and onContactResult picks its branch by result code. None of 1, 2 or 3 equals
        // Activity.RESULT_OK (-1) or RESULT_CANCELED (0), so a cancelled picker matches no branch.
        const val EXTRA_SELECTED_CONTACT = "selected_contact"
        const val EXTRA_RECENT_RECHARGE_CONTACT = "selected_recent_recharge_contact"
        const val EXTRA_SELECTED_CONTACT_SELF = "selected_contact_self"
        const val RESULT_CONTACT_SELECTED = 2
        const val RESULT_RECENT_CONTACT = 1
        const val RESULT_SELF_CONTACT = 3

    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED; a later registration throws
     * IllegalStateException. This one opens ContactSelectionActivity and hands its result to
     * onContactResult.
     */
    private val contactSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onContactResult(result)
        }

    /**
     * Shared by the direct bKash and Nagad payments and by PortWallet. Whatever activity returns,
     * onBulkRechargeResult reads the "details" list and decides between success and failure by
     * result code.
     */
    private val paymentGatewayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onBulkRechargeResult(result)
        }

    /**
     * Asks for READ_CONTACTS. A grant opens the system contact picker through contactUriLauncher;
     * a denial shows the rationale dialog, which can send the user to app settings.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onContactPermissionResult(granted)
        }

    /**
     * PickContact yields the picked contact's Uri, or null when the user backs out, which
     * onContactPicked ignores.
     */
    private val contactUriLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri: Uri? ->
            onContactPicked(uri)
        }

    /**
     * Receives the result of the gateway opened for linking a bKash account. On RESULT_OK with an
     * account in the result, onBkashAccountSelected stores the account and immediately starts a
     * pin-less bKash payment.
     */
    private val bkashLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onBkashAccountSelected(result)
        }

    /**
     * Nagad counterpart of bkashLinkLauncher; a linked account leads straight to a pin-less Nagad
     * payment.
     */
    private val nagadLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onNagadAccountSelected(result)
        }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams at
     * inflation time.
     */
    override fun createBinding(): FragmentRechargeAmountBinding {
        return FragmentRechargeAmountBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Registers every LiveData observer with the fragment itself as LifecycleOwner, so callbacks
     * arrive only while the fragment is at least STARTED and stop when it is destroyed. The
     * observers for bulkViewModel sit inside viewModel.apply but still observe bulkViewModel's own
     * LiveData.
     */
    override fun setupData() {

        viewModel.apply {

            quickRechargesLiveData.observe(
                this@RechargeAmountFragment,
                Observer { model -> onQuickRechargesLiveData(model) },
            )

            paymentAccountsLiveData.observe(
                this@RechargeAmountFragment,
                Observer { model -> onPaymentAccountsLiveData(model) },
            )

            linkBkashLiveData.observe(
                this@RechargeAmountFragment,
                Observer { model -> onBkashLinkLiveData(model) },
            )

            linkNagadLiveData.observe(
                this@RechargeAmountFragment,
                Observer { model -> onNagadLinkLiveData(model) },
            )

            bulkViewModel.rechargeDisplayListLiveData.observe(
                this@RechargeAmountFragment,
                Observer { list -> onRechargeDisplayListChanged(list) },
            )

            // The total arrives as ready-made text from bulkViewModel and is shown as is.
            bulkViewModel.totalRechargeAmountTextLiveData.observe(
                this@RechargeAmountFragment,
                Observer { text ->
                    binding!!.tvTotalRechargeAmountValue.text = text
                },
            )

            // A disabled add button is drawn with the same grey at both gradient ends, so its text
            // shows flat grey; enabling restores the theme gradient.
            bulkViewModel.isAllowedToAddNewNumber.observe(
                this@RechargeAmountFragment,
                Observer { isEnable ->
                    if (isEnable) {
                        binding!!.layoutRechargeInfo.btnAddNewNumber.setGradientTextColors(
                            requireContext().getColorCompat(R.color.gradient_color_start),
                            requireContext().getColorCompat(R.color.gradient_color_end),
                        )
                        binding!!.layoutRechargeInfo.btnAddNewNumber.isEnabled = true
                    } else {
                        binding!!.layoutRechargeInfo.btnAddNewNumber.setGradientTextColors(
                            requireContext().getColorCompat(R.color._646464),
                            requireContext().getColorCompat(R.color._646464),
                        )
                        binding!!.layoutRechargeInfo.btnAddNewNumber.isEnabled = false
                    }
                },
            )

            // Every validation, due or offer state goes to updateInputState.
            bulkViewModel.rechargeInputInfoText.observe(
                this@RechargeAmountFragment,
                Observer { rechargeInputInfo -> onRechargeInputInfo(rechargeInputInfo) },
            )

            // When the current input may be discarded, the input row switches to its compact
            // layout, which reveals the remove icon ivRemoveNumber.
            bulkViewModel.isAllowedToDiscardCurrentInput.observe(
                this@RechargeAmountFragment,
                Observer { isAllow -> applyDiscardVisibility(isAllow) },
            )

            // Hides the whole input card while the current input is discarded. The remove listener
            // on addedNumbersAdapter refills the fields when the first added row is removed in
            // this state.
            bulkViewModel.discardCurrentInput.observe(
                this@RechargeAmountFragment,
                Observer { discard ->
                    if (discard) {
                        binding!!.layoutRechargeInfo.cvSectionRechargeInput.visibility = View.GONE
                    } else {
                        binding!!.layoutRechargeInfo.cvSectionRechargeInput.visibility = View.VISIBLE
                    }
                },
            )

            // Carries the answer to doBkashPinLessPayment or doNagadPinLessPayment;
            // handlePinLessPayment turns it into success rows.
            pinLessPaymentLiveData.observe(
                this@RechargeAmountFragment,
                Observer { model -> onPinLessPaymentLiveData(model) },
            )
        }
    }

    /**
     * Wires views in a fixed order. The payment adapters come first, since later code reads the
     * lateinit linkedPaymentMethodAdapter. The field listeners follow, and last come the initial
     * sync and the two fetches, whose results return through the observers registered in
     * setupData.
     */
    override fun setupObservers() {

        // Repeated in setupListeners, so the bill-pay lock holds whichever of the two methods runs
        // after rechargeScenario has been read from the arguments.
        if (rechargeScenario == RechargeScenarios.BILL_PAY) {
            binding!!.layoutRechargeInfo.btnAddNewNumber.visibility = View.GONE
            binding!!.layoutRechargeInfo.etMobileNumber.isEnabled = false
            binding!!.layoutRechargeInfo.ivContact.visibility = View.GONE
        } else {
            binding!!.layoutRechargeInfo.btnAddNewNumber.visibility = View.VISIBLE
        }

        setupPaymentMethodAdapter()
        binding!!.layoutAddedNumbers.rvAddedRechargeNumberList.adapter = addedNumbersAdapter

        binding!!.layoutRechargeInfo.ivContact.setOnClickListener {
            onContactPickClicked(it)
        }

        // Restores a previously entered amount rounded up to a whole number: an
        // inputRechargeAmount of 49.2 becomes the text "50". Zero or less leaves the field as it
        // is.
        if (bulkViewModel.inputRechargeAmount > 0.0) {
            binding!!.layoutRechargeInfo.etAmount.setText(ceil(bulkViewModel.inputRechargeAmount).toInt().toString())
        }

        // Tapping a quick amount writes it into etAmount and moves the cursor to the end. setText
        // fires the amount watcher, which syncs the value and clears the flag set here.
        binding!!.layoutRechargeInfo.amountSelectorView.setOnAmountSelectedListener { amount ->
            setAmountUpdating(true)

            binding!!.layoutRechargeInfo.etAmount.setText(amount.toString())
            binding!!.layoutRechargeInfo.etAmount.setSelection(amount.toString().length)
        }

        binding!!.layoutRechargeInfo.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Any change to the number drops the contact name shown above the field and the stored
            // inputDisplayName, so a name picked for one number never sticks to an edited one. For
            // this reason onContactPicked writes the number before it sets the name.
            override fun afterTextChanged(s: Editable?) {
                binding!!.layoutRechargeInfo.tvContactDisplayName.text = getText(R.string.text_mobile_number)
                bulkViewModel.inputDisplayName = ""
                onInputChanged()
            }
        })

        binding!!.layoutRechargeInfo.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Syncs first, then clears the flag raised by the quick-amount listener and passes the
            // typed text to selectAmount so the selector reflects the field.
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()

                setAmountUpdating(false)
                binding!!.layoutRechargeInfo.amountSelectorView.selectAmount(s.toString())
            }
        })

        binding!!.layoutRechargeInfo.etMobileNumber.setOnFocusChangeListener { view, hasFocus ->
            onMobileNumberFocusChanged(view, hasFocus)
        }

        binding!!.layoutPaymentSystems.switchReceiptEnable.setOnCheckedChangeListener { buttonView,
                                                                                        isChecked ->
            onEmailReceiptToggled(buttonView, isChecked)
        }

        binding!!.layoutPaymentSystems.inputViewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {

            }

            // Checks the trimmed email on every keystroke through updateAndCheckEmailAddress; its
            // Boolean result alone decides whether the error label is shown.
            override fun afterTextChanged(text: Editable?) {
                val email = text.toString().trim()
                val isEmailValid = bulkViewModel.updateAndCheckEmailAddress(email)

                if (isEmailValid) {
                    binding!!.layoutPaymentSystems.tvEmailErrorMessage.visibility = View.GONE
                } else {
                    binding!!.layoutPaymentSystems.tvEmailErrorMessage.visibility = View.VISIBLE
                }
            }
        })

        binding!!.uiProgressButton.isEnabled = true

        binding!!.uiProgressButton.setOnClickListener {
            onRechargeClicked(it)
        }

        binding!!.layoutRechargeInfo.btnAddNewNumber.setOnClickListener { view ->
            onAddNumberClicked(view)
        }

        binding!!.layoutRechargeInfo.ivRemoveNumber.setOnClickListener {
            onClearInputClicked(it)
        }

        binding!!.tvBulkDetails.setOnClickListener { view ->
            onBulkDetailsClicked(view)
        }

        // The initial sync sends the values already in the fields. The two fetches then report
        // back through quickRechargesLiveData and paymentAccountsLiveData.
        syncInputValues()
        viewModel.getQuickRecharges()
        fetchPaymentAccounts3()
    }

    /**
     * Fills the fields from ContactSelectionActivity by result code. A chosen contact or the
     * user's own number clears the amount, while a recent recharge also restores that recharge's
     * amount. Other codes, including a cancel, leave the fields unchanged. Each setText fires the
     * watchers, so bulkViewModel is synced without an explicit call.
     */
    private fun onContactResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CONTACT_SELECTED) {
            val selectedNumber = result.data?.getStringExtra(EXTRA_SELECTED_CONTACT)
            // normalizeMsisdn may give null, as the ?: fallbacks at its other call sites show;
            // setText(null) leaves the field empty.
            binding!!.layoutRechargeInfo.etMobileNumber.setText(selectedNumber?.normalizeMsisdn())
            binding!!.layoutRechargeInfo.etAmount.setText("")
        } else if (result.resultCode == RESULT_SELF_CONTACT) {
            val selectedNumber = result.data?.getStringExtra(EXTRA_SELECTED_CONTACT_SELF)
            binding!!.layoutRechargeInfo.etMobileNumber.setText(selectedNumber?.normalizeMsisdn())
            binding!!.layoutRechargeInfo.etAmount.setText("")
        } else if (result.resultCode == RESULT_RECENT_CONTACT) {
            // Android 13 (TIRAMISU) adds the type-checked getParcelableExtra; older versions use
            // the deprecated untyped overload.
            val selectedContact: RecentRechargeContact? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    EXTRA_RECENT_RECHARGE_CONTACT, RecentRechargeContact::class.java
                )
            } else {
                result.data?.getParcelableExtra<RecentRechargeContact>(EXTRA_RECENT_RECHARGE_CONTACT)
            }

            binding!!.layoutRechargeInfo.etMobileNumber.setText(selectedContact?.number?.normalizeMsisdn())
            binding!!.layoutRechargeInfo.etAmount.setText(selectedContact?.amount)
        }
    }

    private fun onContactPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            openContactUri()
        } else {
            showContactsRationale()
        }
    }

    /**
     * Reads the picked contact in two queries: first the contact row for _id and has_phone_number,
     * then the phone table filtered by that contact id. Only the first phone row is used, so a
     * contact with several numbers yields whichever the provider returns first. Range is
     * suppressed because getColumnIndex can return -1. A missing column, an empty cursor or a null
     * number (the !!) throws, and the catch only prints the trace, leaving the fields as they
     * were.
     */
    @SuppressLint("Range")
    private fun onContactPicked(uri: Uri?) {
        try {
            if (uri != null) {
                // use closes each cursor even when a read inside it throws.
                requireContext().contentResolver.query(uri, null, null, null, null)?.use { it.apply {
                    moveToFirst()

                    val id = this.getString(this.getColumnIndex("_id"))
                    // has_phone_number is read as text and converted to an Int. Any value other
                    // than 1 skips the phone lookup without a message.
                    val hasPhone = this.getString(this.getColumnIndex("has_phone_number")).toInt()

                    if (hasPhone == 1) {
                        requireContext().contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = $id",
                            null,
                            null,
                        )?.use { it.apply {
                            moveToFirst()

                            val number =
                                this.getString(this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))!!
                            // The number is written before the name because the number watcher
                            // clears the display name on every change.
                            binding!!.layoutRechargeInfo.etMobileNumber.setText(number.normalizeMsisdn() ?: "")

                            val displayName = this.getString(
                                this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                            ) ?: ""
                            if (displayName.isNotEmpty()) {
                                binding!!.layoutRechargeInfo.tvContactDisplayName.text = displayName
                                bulkViewModel.inputDisplayName = displayName
                            }

                            // Syncs again after inputDisplayName is set, since the watcher's sync
                            // from the setText above ran while the name was still empty.
                            syncInputValues()
                        } }
                    }
                } }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty list only hides the RecyclerView without submitting anything, so the adapter keeps
     * its previous rows while hidden. A non-empty list is submitted and scrolled to its last
     * index, for example position 2 for three rows.
     */
    private fun showAddedNumbers(list: List<RechargeDisplayItem>) {
        if (list.isEmpty()) {
            binding!!.layoutAddedNumbers.rvAddedRechargeNumberList.visibility = View.GONE
        } else {
            binding!!.layoutAddedNumbers.rvAddedRechargeNumberList.visibility = View.VISIBLE

            addedNumbersAdapter.submitItems(list)
            binding!!.layoutAddedNumbers.rvAddedRechargeNumberList.scrollToPosition(list.size - 1)
        }
    }

    /**
     * Compact mode, used while the current input may be discarded, moves the guideline from 70% to
     * 65% of the width, shrinks the amount's left padding from _16sdp to _10sdp and reveals the
     * remove icon. Normal mode reverses all three.
     */
    fun setInputLayoutCompact(isCompact: Boolean) {
        if (isCompact) {
            binding!!.layoutRechargeInfo.glRecharge.setGuidelinePercent(0.65f)
            binding!!.layoutRechargeInfo.etAmount.setPadding(
                requireContext().resources.getDimension(R.dimen._10sdp).toInt(),
                0,
                0,
                0
            )
            binding!!.layoutRechargeInfo.ivRemoveNumber.visibility = View.VISIBLE
        } else {
            binding!!.layoutRechargeInfo.glRecharge.setGuidelinePercent(0.7f)
            binding!!.layoutRechargeInfo.etAmount.setPadding(
                requireContext().resources.getDimension(R.dimen._16sdp).toInt(),
                0,
                0,
                0
            )
            binding!!.layoutRechargeInfo.ivRemoveNumber.visibility = View.GONE
        }
    }

    /**
     * Decides which options under the payment methods are shown. BKash without a linked bKash
     * account shows the group with the save row ticked. A PortWallet method shows the receipt
     * switch and email input and resets both. A tokenized method, or BKash or Nagad with an
     * account already linked, matches no flag and hides the whole group.
     */
    fun updatePaymentMethodViews() {
        val hasBkashAccount = linkedPaymentMethodAdapter.isBkashLinked()
        val hasNagadAccount = linkedPaymentMethodAdapter.isNagadLinked()

        val showLinkBkash =
            (bulkViewModel.paymentThrough == PaymentThrough.BKash && !hasBkashAccount)
        val showLinkNagad =
            (bulkViewModel.paymentThrough == PaymentThrough.Nagad && !hasNagadAccount)

        val showNagadBkash =
            (bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Bkash) || (bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Nagad) || (bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Cards)

        if (showLinkBkash || showLinkNagad || showNagadBkash) {
            binding!!.layoutPaymentSystems.layoutCheckbox.visibility = View.VISIBLE

            if (showNagadBkash) {
                binding!!.layoutPaymentSystems.layoutGetReceiptCheckbox.visibility = View.VISIBLE
                binding!!.layoutPaymentSystems.layoutEmailInput.visibility = View.VISIBLE

                // This runs on every method change, so switching between PortWallet methods turns
                // the receipt switch off and clears the email. If the switch was on, its change
                // listener (attached in setupObservers after the first call here) fires and also
                // clears isEmailReceiptEnabled.
                binding!!.layoutPaymentSystems.switchReceiptEnable.isChecked = false
                binding!!.layoutPaymentSystems.inputViewEmail.setText("")
            } else {
                binding!!.layoutPaymentSystems.layoutGetReceiptCheckbox.visibility = View.GONE
                binding!!.layoutPaymentSystems.layoutEmailInput.visibility = View.GONE
            }

            if (showLinkBkash || showLinkNagad) {
                binding!!.layoutPaymentSystems.layoutSaveThisPaymentMethod.visibility = View.VISIBLE
                // Ticked by default, so triggerRecharge goes straight to linking unless the user
                // unticks it; once unticked, a dialog offers the choice instead.
                binding!!.layoutPaymentSystems.cbLinkAccount.isChecked = true
            } else {
                binding!!.layoutPaymentSystems.layoutSaveThisPaymentMethod.visibility = View.GONE
            }
        } else {
            binding!!.layoutPaymentSystems.layoutCheckbox.visibility = View.GONE
        }
    }

    /**
     * Hands the current entry to performAddRechargeNumber before resetting the fields. The reset
     * fires the watchers, which sync a blank amount and the "016" prefix as the new current input.
     * The cursor goes after the three prefix characters and focus returns to the number field.
     */
    private fun addRechargeNumber() {
        bulkViewModel.performAddRechargeNumber()

        binding!!.layoutRechargeInfo.etAmount.setText("")
        binding!!.layoutRechargeInfo.etMobileNumber.setText("016")
        binding!!.layoutRechargeInfo.etMobileNumber.setSelection(3)
        binding!!.layoutRechargeInfo.etMobileNumber.requestFocus()
    }

    /**
     * Rapid repeat taps are ignored. With READ_CONTACTS already granted (0 is
     * PackageManager.PERMISSION_GRANTED), it opens ContactSelectionActivity. Otherwise both
     * remaining branches request the permission, and a grant then opens the system picker through
     * openContactUri rather than ContactSelectionActivity.
     */
    private fun openContactPicker() {
        if (Utils.isRapidClick()) return

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.READ_CONTACTS"
            ) == 0
        ) {
            contactSelectionLauncher.launch(
                Intent(
                    activity,
                    ContactSelectionActivity::class.java
                )
            )
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                "android.permission.READ_CONTACTS"
            )
        ) {
            contactPermissionLauncher.launch("android.permission.READ_CONTACTS")
        } else {
            contactPermissionLauncher.launch("android.permission.READ_CONTACTS")
        }

    }

    /**
     * Opens this app's system details page, identified by a package: Uri built from the package
     * name, where the contacts permission can be granted.
     */
    private fun openAppSettings() {
        startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireContext().packageName, null)
            })
    }

    /**
     * PickContact takes no input, hence null. A failure to start the picker, such as no activity
     * handling it, is printed and ignored.
     */
    private fun openContactUri() {
        try {
            contactUriLauncher.launch(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the "details" list whatever the result code and fills each row's display name from
     * bulkViewModel by its key. It then opens the success screen on RESULT_OK and only logs
     * otherwise. A missing list stays null and is passed on as is.
     */
    private fun onBulkRechargeResult(result: ActivityResult) {
        val rechargeResultList =
            result.data?.getParcelableArrayListExtra<PaymentDetail>("details")

        rechargeResultList?.forEach {
            it.displayName = bulkViewModel.getDisplayName(it.key)
        }

        if (result.resultCode == Activity.RESULT_OK) {
            navigateToRechargeSuccess(rechargeResultList)
        } else {
            logRechargeFailure()
        }
    }

    /**
     * Builds both payment adapters and wires them so that choosing a row in one clears the
     * selection in the other. Each choice sets bulkViewModel.paymentThrough and refreshes the save
     * and receipt options. The method then preselects the first of BKash, Nagad and
     * PortWallet_Cards that is not listed in unAvailableServices.
     */
    private fun setupPaymentMethodAdapter() {
        paymentMethodAdapter = PaymentMethodAdapter(requireContext(), rechargeScenario)

        binding!!.layoutPaymentSystems.rvPaymentMethod.adapter = paymentMethodAdapter
        paymentMethodAdapter.setOnPaymentMethodSelectedListener {

            linkedPaymentMethodAdapter.clearSelection()

            bulkViewModel.paymentThrough = it
            updatePaymentMethodSelection()
            updatePaymentViews()
        }

        // A saved account maps to a tokenized method by its lowercased type. A type matching
        // neither case clears the generic selection but leaves paymentThrough as it was.
        linkedPaymentMethodAdapter = LinkedPaymentMethodAdapter(onAccountSelected = { account ->

            paymentMethodAdapter.clearSelection()

            when (account.type?.lowercase()) {
                QuickPayment.BKash.type -> bulkViewModel.paymentThrough =
                    PaymentThrough.Bkash_Tokenized

                QuickPayment.Nagad.type -> bulkViewModel.paymentThrough =
                    PaymentThrough.Nagad_Tokenized
            }

            updatePaymentMethodSelection()
            updatePaymentViews()
        })


        // Without user info the list is empty and BKash is chosen. If the PAYMENT_METHOD_BKASH key
        // is listed but not the Nagad one, Nagad is preselected. If all three keys are listed,
        // nothing is preselected and paymentThrough keeps its previous value.
        val disabledPaymentSystems = ApiManager.userInfo?.unAvailableServices ?: emptyList()

        val paymentThroughItem = when {
            !disabledPaymentSystems.contains(AppFeature.PAYMENT_METHOD_BKASH.featureKey) -> PaymentThrough.BKash
            !disabledPaymentSystems.contains(AppFeature.PAYMENT_METHOD_NAGAD.featureKey) -> PaymentThrough.Nagad
            !disabledPaymentSystems.contains(AppFeature.PAYMENT_METHOD_SSL.featureKey) -> PaymentThrough.PortWallet_Cards
            else -> null
        }

        paymentThroughItem?.let {
            paymentMethodAdapter.selectPaymentThrough(it)
            bulkViewModel.paymentThrough = it
        }

        // These run before the saved accounts arrive; handlePaymentAccountsResponse repeats them
        // once fetchPaymentAccounts answers.
        updatePaymentSelection()

        updatePaymentMethodViews()
        binding!!.layoutPaymentSystems.rvSavedPaymentMethods.adapter = linkedPaymentMethodAdapter
    }

    /**
     * Only the BKash case can show the save row here; for any other method the row is hidden and
     * unticked. Each caller runs updatePaymentMethodViews right afterwards, which settles the
     * Nagad case and the rest of the group.
     */
    private fun updatePaymentSelection() {
        val showSaveOption =
            bulkViewModel.paymentThrough == PaymentThrough.BKash && !linkedPaymentMethodAdapter.isBkashLinked()

        binding!!.layoutPaymentSystems.layoutSaveThisPaymentMethod.visibility = if (showSaveOption)
            View.VISIBLE else View.GONE
        binding!!.layoutPaymentSystems.cbLinkAccount.isChecked = showSaveOption
    }

    /**
     * Shows the confirmation for a saved account. Showing a dialog can throw, for example after
     * the fragment's state is saved; the exception is printed, the dialog is skipped and onConfirm
     * never runs.
     */
    private fun showPaymentConfirmation(
        account: PaymentAccount?,
        body: String? = null,
        title: Spannable? = null,
        onCancel: (() -> Unit)? = null,
        onConfirm: ((PaymentAccount) -> Unit)? = null
    ) {
        try {
            QuickPaymentConfirmationDialog(
                account = account,
                body = body,
                title = title,
                onConfirm = onConfirm,
                onCancel = onCancel,
            ).show(childFragmentManager, "ShowQuickPaymentsConfirmationDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the positive button has an action, opening the app settings; no negativeAction is
     * passed.
     */
    private fun showContactsRationale() {

        (activity as? AppCompatActivity)?.showDoubleButtonPopUpDialog(
            title = getString(R.string.contacts_permission_title),
            description = getString(R.string.contact_permission_message),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no),
            positiveAction = {
                openAppSettings()
            },
        )
    }

    private fun updatePaymentMethodSelection() {
        updatePaymentSelection()
    }

    /**
     * Loads the saved accounts; the answer arrives through paymentAccountsLiveData in
     * handlePaymentAccountsResponse.
     */
    private fun fetchPaymentAccounts3() {
        viewModel.fetchPaymentAccounts()
    }

    /**
     * On success, replaces the saved accounts in bulkViewModel, keeping the same list object by
     * clearing and refilling it, and hands them to the linked adapter. A failure returns early and
     * leaves the previous accounts and selection untouched.
     */
    private fun handlePaymentAccountsResponse(model: LiveDataModel) {
        dismissLoader()

        if (!model.success) {
            return
        }

        val qpAccounts =
            (model.response as? InstantPaymentsAccountsResponse)?.paymentAccounts ?: arrayListOf()
        bulkViewModel.savedPaymentAccounts.clear()
        bulkViewModel.savedPaymentAccounts.addAll(qpAccounts)

        // The first account flagged defaultChoice becomes the selection. For example, with a Nagad
        // account marked default, paymentThrough becomes Nagad_Tokenized and the generic method
        // list loses its selection.
        val defaultAccount = qpAccounts.firstOrNull { it.defaultChoice == true }
        defaultAccount?.let { account ->
            account.isSelected = true
            paymentMethodAdapter.clearSelection()
            when (account.type?.lowercase()) {
                QuickPayment.BKash.type -> bulkViewModel.paymentThrough =
                    PaymentThrough.Bkash_Tokenized

                QuickPayment.Nagad.type -> bulkViewModel.paymentThrough =
                    PaymentThrough.Nagad_Tokenized
            }

            updatePaymentSelection()

            updatePaymentMethodViews()
            // Hidden unconditionally here, even if the default account's type matched neither case
            // and paymentThrough kept a method that would otherwise show the group.
            binding!!.layoutPaymentSystems.layoutCheckbox.visibility = View.GONE
        }

        // Submitted after isSelected is set on the default account, so the adapter receives that
        // account already marked.
        linkedPaymentMethodAdapter.submitPaymentAccounts(qpAccounts)
    }

    /**
     * On success with a non-empty list, the quick amounts are loaded into the selector and the
     * selector is shown. An empty or missing list leaves the selector's visibility unchanged.
     */
    private fun handleQuickRechargesResponse(model: LiveDataModel) {
        if (!model.success) {
            return
        }

        val quickRechargeModel = model.response as? QuickRechargeModel
        quickRechargeModel?.embedded?.quickRecharges?.let {
            if (it.isNotEmpty()) {
                binding!!.layoutRechargeInfo.amountSelectorView.setRechargeAmounts(it)
                binding!!.layoutRechargeInfo.amountSelectorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs after a pin-less payment. It stops unless shouldProceedToSuccess accepts the model,
     * then maps each result row to a PaymentDetail and opens the success screen.
     */
    private fun handlePinLessPayment(model: LiveDataModel?) {
        dismissLoader()

        if (!shouldProceedToSuccess(model)) return

        val results = (model?.response as PinLessPaymentResponse?)?.extra ?: arrayListOf()

        val resultList = ArrayList<PaymentDetail>()
        // Row mapping: a null msisdn becomes "", an amount of "50" becomes 50.0 while null or
        // non-numeric text becomes 0.0, and success is true only for a status exactly equal to
        // "success".
        results.forEach {
            resultList.add(
                PaymentDetail(
                    it.msisdn ?: "",
                    it.amount?.toDoubleOrNull() ?: 0.0,
                    it.status == "success",
                    it.message ?: "",
                )
            )
        }

        navigateToRechargeSuccess(resultList)
    }

    /**
     * Starts payment for the listed numbers. When isAllowedToPay is false or not yet set, it
     * instead asks bulkViewModel to produce the matching error message from the raw field text.
     * Rapid taps and a missing connection stop it before any branch runs, and methods other than
     * those handled here do nothing.
     */
    fun triggerRecharge() {
        if (bulkViewModel.isAllowedToPay.value == true) {
            if (Utils.isRapidClick()) return

            if (requireActivity().isConnectionUnavailable()) {
                showToast(getString(R.string.connection_check_message))
                return
            }

            when (bulkViewModel.paymentThrough) {
                // Plain BKash with a linked account pays at once. Without one, a ticked save box
                // starts linking, and an unticked one asks through RechargeConfirmDialog, where
                // confirming links the account and cancelling pays without linking.
                PaymentThrough.BKash -> {

                    val hasBkashAccount = linkedPaymentMethodAdapter.isBkashLinked()
                    val isLinkAccountChecked = binding!!.layoutPaymentSystems.cbLinkAccount.isChecked

                    if (hasBkashAccount) {
                        startBkashPayment()
                    } else if (isLinkAccountChecked) {
                        startBkashLinking()
                    } else {
                        RechargeConfirmDialog().apply {
                            setOnConfirm {
                                startBkashLinking()
                            }

                            setOnCancel {
                                startBkashPayment()
                            }

                            show(this@RechargeAmountFragment.childFragmentManager, "")
                        }
                    }
                }

                // Same decision as BKash, using the Nagad adapter state and
                // NagadRechargeConfirmDialog.
                PaymentThrough.Nagad -> {

                    val hasNagadAccount = linkedPaymentMethodAdapter.isNagadLinked()
                    val isLinkAccountChecked = binding!!.layoutPaymentSystems.cbLinkAccount.isChecked

                    if (hasNagadAccount) {
                        startNagadPayment()
                    } else if (isLinkAccountChecked) {
                        startNagadLinking()
                    } else {
                        NagadRechargeConfirmDialog().apply {
                            setOnConfirm {
                                startNagadLinking()
                            }

                            setOnCancel {
                                startNagadPayment()
                            }

                            show(this@RechargeAmountFragment.childFragmentManager, "")
                        }
                    }
                }

                // With a saved bKash account selected, the user confirms a message built from the
                // masked account and the total, and then a pin-less payment runs. Otherwise an
                // illustration popup, looked up by nav_type "popup_bkash_pinless" and possibly
                // null, offers linking through its primary button or, on cancel, a recurring
                // payment through the gateway.
                PaymentThrough.Bkash_Tokenized -> {
                    if (linkedPaymentMethodAdapter.isBkashAccountSelected()) {

                        val account = linkedPaymentMethodAdapter.getSelectedBkashAccount()

                        val body = getString(
                            R.string.message_bkash_pinless_confirmation,
                            account?.maskedAccountNo.toString().formatMaskedAccount(),
                            bulkViewModel.totalRechargeAmount.formatAmount()
                        )

                        showPaymentConfirmation(account, body, onConfirm = {
                            startBkashPayment(isPinLess = true)
                        })

                    } else {
                        val popupBkashPinless =
                            ApiManager.appNavigationSettings?.illustrations?.firstOrNull {
                                it.nav_type == "popup_bkash_pinless"
                            }

                        val dialog = PinLessIllustrationDialog.newInstance(popupBkashPinless)
                        dialog.apply {
                            setOnPrimaryClick {
                                this@RechargeAmountFragment.showLoader()
                                this@RechargeAmountFragment.viewModel.fetchBkashLinkingURLs()
                            }

                            setOnCancel {
                                startBkashPayment(isRecurring = true, isPinLess = false)
                            }
                        }

                        dialog.show(childFragmentManager, "")
                    }
                }

                // Mirrors the bKash tokenized branch with the Nagad account, message, popup key
                // and linking call.
                PaymentThrough.Nagad_Tokenized -> {
                    if (linkedPaymentMethodAdapter.isNagadAccountSelected()) {

                        val account = linkedPaymentMethodAdapter.getSelectedNagadAccount()

                        val body = getString(
                            R.string.message_nagad_pinless_confirmation,
                            account?.maskedAccountNo.toString().formatMaskedAccount(),
                            bulkViewModel.totalRechargeAmount.formatAmount()
                        )

                        showPaymentConfirmation(account, body, onConfirm = {
                            startNagadPayment(isPinLess = true)
                        })
                    } else {
                        val popupNagadPinLess =
                            ApiManager.appNavigationSettings?.illustrations?.firstOrNull {
                                it.nav_type == "popup_nagad_pinless"
                            }

                        val dialog = PinLessIllustrationDialog.newInstance(popupNagadPinLess)
                        dialog.apply {
                            setOnPrimaryClick {
                                this@RechargeAmountFragment.showLoader()
                                this@RechargeAmountFragment.viewModel.fetchNagadLinkingURLs()
                            }

                            setOnCancel {
                                startNagadPayment(isRecurring = true, isPinLess = false)
                            }
                        }

                        dialog.show(childFragmentManager, "")
                    }
                }

                // Each PortWallet method picks its network for the checkout; PortWallet_Cards uses
                // visa.
                PaymentThrough.PortWallet_Bkash -> {
                    startPortWalletPayment(PortWalletPaymentStrategy.DefaultNetwork.bKash)
                }

                PaymentThrough.PortWallet_Nagad -> {
                    startPortWalletPayment(PortWalletPaymentStrategy.DefaultNetwork.nagad)
                }

                PaymentThrough.PortWallet_Cards -> {
                    startPortWalletPayment(PortWalletPaymentStrategy.DefaultNetwork.visa)
                }

                else -> {}
            }
        } else {
            // Passes the untrimmed text of both fields as they currently stand.
            bulkViewModel.updateErrorMessage(
                binding!!.layoutRechargeInfo.etMobileNumber.text.toString(),
                binding!!.layoutRechargeInfo.etAmount.text.toString()
            )
        }
    }

    /**
     * Shows the loader until handleBkashLinkResponse, fed by linkBkashLiveData, dismisses it.
     */
    private fun startBkashLinking() {
        showLoader()
        viewModel.fetchBkashLinkingURLs()
    }

    private fun startNagadLinking() {
        showLoader()
        viewModel.fetchNagadLinkingURLs()
    }

    /**
     * Handles the link-URL answer. It stops when handleApiError returns false and shows the server
     * message for code 422. On success it opens the gateway with the checkout and callback URLs
     * and PURPOSE_LINK_ACCOUNT, and the gateway's result goes through bkashLinkLauncher to
     * onBkashAccountSelected. Any other unsuccessful answer only dismisses the loader.
     */
    private fun handleBkashLinkResponse(model: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(model.apiError)) return

        when (model.responseCode) {
            422 -> {
                Utility.showErrorDialog(
                    requireContext(),
                    model.errorMessage
                )
            }

            else -> {
                if (model.success) {
                    val pinlessCheckoutResult =
                        model.response as? PinLessAccountLinkCheckoutResponse
                    pinlessCheckoutResult?.let {
                        val intent = Intent(
                            requireContext(), InstantPaymentGatewayActivity::class.java
                        )
                        intent.putExtra("KEY_CHECKOUT_URL", it.paymentUrl)
                        intent.putExtra("KEY_CALLBACK_URL", it.redirectUrl)
                        intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_LINK_ACCOUNT")

                        bkashLinkLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Same handling as handleBkashLinkResponse, but the gateway result returns through
     * nagadLinkLauncher and leads to a pin-less Nagad payment.
     */
    private fun handleNagadLinkResponse(model: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(model.apiError)) return

        when (model.responseCode) {
            422 -> {
                Utility.showErrorDialog(
                    requireContext(),
                    model.errorMessage
                )
            }

            else -> {
                if (model.success) {
                    val pinlessCheckoutResult =
                        model.response as? PinLessAccountLinkCheckoutResponse
                    pinlessCheckoutResult?.let {
                        val intent = Intent(
                            requireContext(), InstantPaymentGatewayActivity::class.java
                        )
                        intent.putExtra("KEY_CHECKOUT_URL", it.paymentUrl)
                        intent.putExtra("KEY_CALLBACK_URL", it.redirectUrl)
                        intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_LINK_ACCOUNT")

                        nagadLinkLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Applies the arguments from newInstance: the scenario, the bill-pay due amount and number,
     * the initial number and amount, and the bill-pay lock. A bundle that cannot be read gives a
     * null model, so everything falls back to the defaults below.
     */
    override fun setupListeners() {
        arguments?.let {
            val basicRechargeModel = try {
                // The typed getParcelable exists from Android 13. Older versions read an untyped
                // Parcelable and cast it, which turns a value of the wrong type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "keyBasicRechargeModel", BasicRechargeModel::class.java
                    )
                } else {
                    it.getParcelable<Parcelable>("keyBasicRechargeModel") as? BasicRechargeModel
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            rechargeScenario = basicRechargeModel?.scenario ?: RechargeScenarios.BASIC

            bulkViewModel.rechargeScenario = rechargeScenario

            if (rechargeScenario == RechargeScenarios.BILL_PAY) {
                // A due amount that is missing or not numeric becomes 0.0.
                bulkViewModel.billPayDueAmount =
                    basicRechargeModel?.amount?.toDoubleOrNull() ?: 0.0
            }

            // Fallback chain: the model's normalized msisdn, else the normalized
            // GlobalVariable.pin, else "". A msisdn that normalizes to null also falls through to
            // the pin.
            val number = basicRechargeModel?.msisdn?.normalizeMsisdn()
                ?: GlobalVariable.pin.normalizeMsisdn() ?: ""

            if (rechargeScenario == RechargeScenarios.BILL_PAY) {
                bulkViewModel.billPayTargetNumber = number
            }
            // Kept so the remove listener on addedNumbersAdapter can refill the field with it
            // later.
            bulkViewModel.initialInputNumber = number

            // setText fires the number watcher, which syncs bulkViewModel right away.
            binding!!.layoutRechargeInfo.etMobileNumber.setText(number)

            val amountText = basicRechargeModel?.amountText ?: ""
            // Only a positive amount is written, rounded up: "49.5" becomes "50", while "0" or
            // non-numeric text leaves the field empty.
            val amount = amountText.toDoubleOrNull() ?: 0.0
            if (amount > 0.0) {
                binding!!.layoutRechargeInfo.etAmount.setText(ceil(amount).toInt().toString())
            }

            if (rechargeScenario == RechargeScenarios.BILL_PAY) {
                binding!!.layoutRechargeInfo.btnAddNewNumber.visibility = View.GONE
                binding!!.layoutRechargeInfo.etMobileNumber.isEnabled = false
                binding!!.layoutRechargeInfo.ivContact.visibility = View.GONE
            } else {
                binding!!.layoutRechargeInfo.btnAddNewNumber.visibility = View.VISIBLE
            }
        }

        // A fragment created without arguments skips everything above and only fills the user's
        // own number, keeping the BASIC scenario.
        if (arguments == null) {
            val number = GlobalVariable.pin.normalizeMsisdn() ?: ""
            binding!!.layoutRechargeInfo.etMobileNumber.setText(number)
        }
    }

    /**
     * Pin-less mode sends the listed numbers straight to viewModel and waits for
     * pinLessPaymentLiveData. Otherwise a BkashPaymentStrategy, recurring or not, creates a
     * checkout through PaymentProcessor. Success opens the gateway with PURPOSE_PAYMENT. Failure
     * reports errorCode to bulkViewModel and shows the message, or the generic one when it is null
     * or empty. A null result only dismisses the loader.
     */
    private fun startBkashPayment(isRecurring: Boolean = false, isPinLess: Boolean = false) {

        if (isPinLess) {
            showLoader()
            viewModel.doBkashPinLessPayment(
                bulkViewModel.getRechargeItemList().toRechargeInputs()
            )
            return
        }

        val strategy = BkashPaymentStrategy(
            recurring = isRecurring,
            rechargeInputs = bulkViewModel.getRechargeItemList().toRechargeInputs()
        )
        val processor = PaymentProcessor(strategy)

        showLoader()
        processor.process { result ->
            dismissLoader()
            if (result != null) {
                if (result.success == true) {
                    val intent = Intent(
                        requireContext(), InstantPaymentGatewayActivity::class.java
                    )
                    intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                    intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                    intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                    paymentGatewayLauncher.launch(intent)
                } else {
                    bulkViewModel.onRechargeInvoiceGenerationError(result.errorCode)
                    showDialog(
                        null,
                        if (TextUtils.isEmpty(result.errorMessage)) getString(R.string.something_went_wrong) else result.errorMessage
                    )
                }
            }
        }

    }

    /**
     * Same flow as startBkashPayment with NagadPaymentStrategy, whose autoRenew carries
     * isRecurring. Here the generic error text replaces errorMessage only when it is null.
     */
    private fun startNagadPayment(isRecurring: Boolean = false, isPinLess: Boolean = false) {
        if (isPinLess) {
            showLoader()
            viewModel.doNagadPinLessPayment(
                bulkViewModel.getRechargeItemList().toRechargeInputs()
            )
            return
        }

        val strategy = NagadPaymentStrategy(
            autoRenew = isRecurring,
            rechargeInputs = bulkViewModel.getRechargeItemList().toRechargeInputs()
        )
        val processor = PaymentProcessor(strategy)

        showLoader()
        processor.process { result ->
            dismissLoader()
            if (result != null) {
                if (result.success == true) {
                    val intent = Intent(
                        requireContext(), InstantPaymentGatewayActivity::class.java
                    )
                    intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                    intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                    intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                    paymentGatewayLauncher.launch(intent)
                } else {
                    bulkViewModel.onRechargeInvoiceGenerationError(result.errorCode)
                    showDialog(
                        null,
                        result.errorMessage ?: getString(R.string.something_went_wrong),
                    )
                }
            }
        }
    }

    /**
     * Builds a PortWallet checkout for the chosen network with the scenario, the listed numbers
     * and the receipt email. getReceiptEmail returns null for an invalid email with the receipt
     * switch on, and that null is sent as "". Success opens PortWalletActivity without a purpose
     * extra; failure shows the message without reporting an error code.
     */
    private fun startPortWalletPayment(
        defaultNetwork: PortWalletPaymentStrategy.DefaultNetwork
    ) {
        val strategy = PortWalletPaymentStrategy(
            network = defaultNetwork,
            scenario = rechargeScenario,
            email = getReceiptEmail() ?: "",
            inputs = bulkViewModel.getRechargeItemList().toRechargeInputs(),
        )
        val processor = PaymentProcessor(strategy)

        showLoader()
        processor.process { result ->
            dismissLoader()
            if (result != null) {
                if (result.success == true) {
                    val intent = Intent(
                        requireContext(), PortWalletActivity::class.java
                    )
                    intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                    intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                    paymentGatewayLauncher.launch(intent)
                } else {
                    showDialog(
                        null,
                        if (TextUtils.isEmpty(result.errorMessage)) getString(R.string.something_went_wrong) else result.errorMessage,
                    )
                }
            }
        }
    }

    /**
     * Shows the remaining due with the amount in bold through HTML; a due of zero or less hides
     * the message container.
     */
    private fun showDueAmount(dueAmount: Double) {
        if (dueAmount > 0.0) {
            val dueText = getString(
                R.string.you_still_have_x_due,
                "<b>৳ ${dueAmount.toString().formatAmountText()}</b>"
            )
            binding!!.layoutRechargeInfo.tvDenoPack.text = Html.fromHtml(dueText)

            binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE
        } else {
            binding!!.layoutRechargeInfo.denoPack.visibility = View.GONE
        }
    }

    /**
     * Turns each RechargeInputInfo into the message line under the fields, the underline drawables
     * and the focus. Red messages use a ForegroundColorSpan over the whole text, and the icon is
     * realigned after every case.
     */
    private fun updateInputState(info: RechargeInputInfo) {
        when (info) {
            is RemainingDueInfo -> {
                // Set visible before showDueAmount, which hides it again when the due is zero or
                // less.
                binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                showDueAmount(info.dueAmount)

                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et)
            }

            is ValidationErrorInfo -> {
                val invalidNumber = info.invalidNumber
                val invalidAmount = info.invalidAmount

                // The email error is shown independently of the number and amount flags. With only
                // the email invalid, the message line keeps its previous text.
                if (info.showEmailError) {
                    binding!!.layoutPaymentSystems.tvEmailErrorMessage.visibility = View.VISIBLE
                    binding!!.layoutPaymentSystems.inputViewEmail.requestFocus()
                }

                if (invalidAmount || invalidNumber) {
                    // When both flags are true, the combined message is chosen; when only
                    // invalidNumber is true, the number message is chosen.
                    val message = if (invalidAmount && invalidNumber) {
                        getString(R.string.please_enter_a_valid_airtel_number_and_amount)
                    } else if (invalidNumber) {
                        getString(R.string.please_enter_a_valid_airtel_number)
                    } else {
                        getString(R.string.please_enter_a_valid_amount)
                    }

                    val spannableInput = SpannableString(message)
                    spannableInput.setSpan(
                        ForegroundColorSpan(requireContext().getColorCompat(R.color._FF4A50)),
                        0,
                        message.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    binding!!.layoutRechargeInfo.tvDenoPack.text = spannableInput
                    binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                    // Focus is requested for the amount first and then for the number, so when
                    // both are invalid the number field ends up focused.
                    if (invalidAmount) {
                        binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et_error)
                        binding!!.layoutRechargeInfo.etAmount.requestFocus()
                    } else {
                        binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et)
                    }

                    if (invalidNumber) {
                        binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et_error)
                        binding!!.layoutRechargeInfo.etMobileNumber.requestFocus()
                    } else {
                        binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et)
                    }
                }
            }

            is InvalidNumberInfo -> {
                binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                // Uses the server's message when present, otherwise the default invalid-number
                // text; both fields get the error underline.
                val invalidNumberFormat = info.message ?: getString(R.string.please_enter_a_valid_airtel_number)
                val spannableInput = SpannableString(invalidNumberFormat)
                spannableInput.setSpan(
                    ForegroundColorSpan(requireContext().getColorCompat(R.color._FF4A50)),
                    0,
                    invalidNumberFormat.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding!!.layoutRechargeInfo.tvDenoPack.text = spannableInput

                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et_error)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et_error)
            }

            is DuplicateNumberInfo -> {
                binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                // A duplicate marks only the number as wrong; the amount keeps the normal
                // underline.
                val duplicateMsg = getString(R.string.you_have_already_added_this_number)
                val spannableInput = SpannableString(duplicateMsg)
                spannableInput.setSpan(
                    ForegroundColorSpan(requireContext().getColorCompat(R.color._FF4A50)),
                    0,
                    duplicateMsg.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding!!.layoutRechargeInfo.tvDenoPack.text = spannableInput
                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et_error)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et)
            }

            is EmptyInfo -> {
                // Hides the message but keeps the current underlines, unlike IdleInfo, which also
                // resets them.
                binding!!.layoutRechargeInfo.denoPack.visibility = View.GONE
            }

            is IdleInfo -> {
                binding!!.layoutRechargeInfo.denoPack.visibility = View.GONE
                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et)
            }

            is OfferFoundInfo -> {
                // The text view itself is made visible here as well as its container. A null
                // tariff is formatted as 0.0, and title and validity fall back to empty text. The
                // three bold parts fill the placeholders of deno_offer_text in order.
                binding!!.layoutRechargeInfo.tvDenoPack.visibility = View.VISIBLE

                val tariff = info.pack.tariff ?: 0.0
                val rechargeTitle = info.pack.title ?: ""
                val validityText = info.pack.validity ?: ""

                val finalMessage = getString(R.string.deno_offer_text).format(
                    "<b>৳ ${tariff.formatAmount()}</b>",
                    "<b>$rechargeTitle</b>", "<b>$validityText</b>"
                )

                binding!!.layoutRechargeInfo.tvDenoPack.text = Html.fromHtml(finalMessage)

                binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et)
            }

            is ServerErrorInfo -> {
                binding!!.layoutRechargeInfo.denoPack.visibility = View.VISIBLE

                // The server message is shown in red and both fields get the error underline.
                val message = info.message
                val serverErrorMessage = SpannableString(message)
                serverErrorMessage.setSpan(
                    ForegroundColorSpan(
                        requireContext().getColorCompat(R.color._FF4A50)
                    ), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding!!.layoutRechargeInfo.tvDenoPack.text = serverErrorMessage

                binding!!.layoutRechargeInfo.etMobileNumber.setBackgroundResource(R.drawable.underline_of_et_error)
                binding!!.layoutRechargeInfo.etAmount.setBackgroundResource(R.drawable.underline_of_et_error)
            }
        }

        adjustDueTextHeight()
    }

    /**
     * Sizes and offsets the icon from the message's font metrics, where top and ascent are
     * negative distances above the baseline. For example, top -30, ascent -26 and descent 7 give a
     * top margin of 4 px and an icon height of 33 px.
     */
    private fun adjustDueTextHeight() {
        val fm = binding!!.layoutRechargeInfo.tvDenoPack.paint.fontMetrics

        // Aligns the icon with the first text line of the deno pack message
        val extraTop = fm.ascent - fm.top
        val extraBottom = fm.descent - fm.ascent

        val tvLayoutParams = binding!!.layoutRechargeInfo.denoPackIcon.layoutParams as ConstraintLayout.LayoutParams
        tvLayoutParams.topMargin = extraTop.toInt()
        tvLayoutParams.height = extraBottom.toInt()

        binding!!.layoutRechargeInfo.denoPackIcon.layoutParams = tvLayoutParams
    }

    /**
     * The single path from the fields to bulkViewModel: every watcher, the contact picker and
     * setupObservers end here, passing both values trimmed.
     */
    private fun syncInputValues() {
        val amountStr = binding!!.layoutRechargeInfo.etAmount.text.toString().trim()
        val numberStr = binding!!.layoutRechargeInfo.etMobileNumber.text.toString().trim()
        bulkViewModel.updateInputRechargeInput(numberStr, amountStr)
    }

    /**
     * Logs the RECHARGE event with the total, calls ApiManager.onReturnToDashboard and stores the
     * recharge rating feature in GlobalVariable.deepLink. It then opens RechargeSuccessActivity
     * with the result rows; startActivity does not finish the current activity.
     */
    private fun navigateToRechargeSuccess(rechargeResultList: ArrayList<PaymentDetail>?) {
        "onRechargePaymentSuccess()".logDebug(TAG)

        AnalyticsTracker.logEvent(
            "RECHARGE", bulkViewModel.totalRechargeAmount.toString()
        )

        ApiManager.onReturnToDashboard()
        GlobalVariable.deepLink = FeatureRatingDialog.Feature.RECHARGE.value

        val intent = Intent(
            requireContext(), RechargeSuccessActivity::class.java
        )
        intent.putParcelableArrayListExtra("details", rechargeResultList)

        startActivity(intent)
    }

    private fun logRechargeFailure() {
        "onRechargePaymentFailed() rechargeType: $rechargeScenario".logMessage()
    }

    /**
     * Returns "" unless the method is a PortWallet method with the receipt switch on. In that case it
     * returns the trimmed email when valid and null when not.
     */
    fun getReceiptEmail(): String? {
        if (bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Cards || bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Bkash || bulkViewModel.paymentThrough == PaymentThrough.PortWallet_Nagad) {
            if (binding!!.layoutPaymentSystems.switchReceiptEnable.isChecked) {
                val email = binding!!.layoutPaymentSystems.inputViewEmail.text?.trim().toString()
                return if (email.isValidEmail()) email else null
            }
            return ""
        } else {
            return ""
        }
    }

    private fun onAddNumberClicked(view: View) {
        addRechargeNumber()
    }

    /**
     * Resets the fields first, which syncs a blank amount and the "016" prefix through the
     * watchers, and then tells bulkViewModel to discard the current input.
     */
    private fun onClearInputClicked(view: View) {
        binding!!.layoutRechargeInfo.etAmount.setText("")
        binding!!.layoutRechargeInfo.etMobileNumber.setText("016")

        bulkViewModel.discardCurrentInput()
    }

    /**
     * isAllowedToPay is read once, when the dialog opens. The dialog's pay button calls
     * triggerRecharge, which checks the flag again.
     */
    private fun onBulkDetailsClicked(view: View) {
        val isAllowedToPay = bulkViewModel.isAllowedToPay.value ?: false

        BulkRechargeDetailsDialog.newInstance(
            rechargeList = bulkViewModel.getRechargeItemList(),
            totalAmountText = binding!!.tvTotalRechargeAmountValue.text.toString(),
            isAllowedToPay = isAllowedToPay,
            onPayClick = { triggerRecharge() }
        ).show(childFragmentManager, "BulkRechargeDetailsDialog")
    }

    private fun onContactPickClicked(view: View) {
        openContactPicker()
    }

    /**
     * Entering an empty number field seeds it with the "016" prefix and puts the cursor after it;
     * a field that already has text is left alone.
     */
    private fun onMobileNumberFocusChanged(view: View, hasFocus: Boolean) {
        val musendMobileNumber = binding!!.layoutRechargeInfo.etMobileNumber.text.toString().trim()
        if (hasFocus && musendMobileNumber.isEmpty()) {
            binding!!.layoutRechargeInfo.etMobileNumber.setText("016")
            binding!!.layoutRechargeInfo.etMobileNumber.setSelection(3)
        }
    }

    /**
     * Fades only the email input, over 700 ms, and clears the email and its error. The input is
     * shown only while the switch is on, and the switch state is recorded in bulkViewModel.
     */
    private fun onEmailReceiptToggled(buttonView: CompoundButton, isChecked: Boolean) {
        val transition = Fade()
        transition.duration = 700
        transition.addTarget(binding!!.layoutPaymentSystems.inputViewEmail)
        TransitionManager.beginDelayedTransition(binding!!.root, transition)
        binding!!.layoutPaymentSystems.inputViewEmail.setText("")
        binding!!.layoutPaymentSystems.tvEmailErrorMessage.visibility = View.GONE
        binding!!.layoutPaymentSystems.inputViewEmail.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bulkViewModel.isEmailReceiptEnabled = isChecked
    }

    private fun onRechargeClicked(view: View) {
        triggerRecharge()
    }

    private fun onInputChanged() {
        syncInputValues()
    }

    private fun applyDiscardVisibility(isAllowed: Boolean) {
        setInputLayoutCompact(isAllowed)
    }

    private fun onRechargeInputInfo(info: RechargeInputInfo) {
        updateInputState(info)
    }

    private fun onRechargeDisplayListChanged(list: List<RechargeDisplayItem>) {
        showAddedNumbers(list)
    }

    private fun onPinLessPaymentLiveData(model: LiveDataModel?) {
        handlePinLessPayment(model)
    }

    private fun onBkashLinkLiveData(model: LiveDataModel) {
        handleBkashLinkResponse(model)
    }

    private fun onNagadLinkLiveData(model: LiveDataModel) {
        handleNagadLinkResponse(model)
    }

    private fun onPaymentAccountsLiveData(model: LiveDataModel) {
        handlePaymentAccountsResponse(model)
    }

    private fun onQuickRechargesLiveData(model: LiveDataModel) {
        handleQuickRechargesResponse(model)
    }

    private fun onBkashAccountSelected(result: ActivityResult) {
        onPaymentAccountSelected(result) {
            startBkashPayment(isPinLess = true)
        }
    }

    private fun onNagadAccountSelected(result: ActivityResult) {
        onPaymentAccountSelected(result) {
            startNagadPayment(isPinLess = true)
        }
    }

    /**
     * Acts only on RESULT_OK with an account parcel under "account". The account is added to the
     * linked adapter, the save row is unticked and hidden, and then the payment callback runs. Any
     * other result, or a parcel that cannot be read, does nothing.
     */
    private fun onPaymentAccountSelected(result: ActivityResult, startPayment: () -> Unit) {
        if (result.resultCode == Activity.RESULT_OK) {
            val account: PaymentAccount? = result.data?.extras?.let {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            "account",
                            PaymentAccount::class.java
                        )
                    } else {
                        (it.getParcelable<Parcelable?>("account") as? PaymentAccount)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }

            account?.let {
                linkedPaymentMethodAdapter.addPaymentAccount(it)
                binding!!.layoutPaymentSystems.cbLinkAccount.isChecked = false
                binding!!.layoutPaymentSystems.layoutSaveThisPaymentMethod.visibility = View.GONE
                startPayment()
            }
        }
    }

    private fun setAmountUpdating(isUpdating: Boolean) {
        isAmountUpdating = isUpdating
    }

    private fun updatePaymentViews() {
        updatePaymentMethodViews()
    }
}
