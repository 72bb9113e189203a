/*
 * A payment picker view that offers payment methods and saved linked accounts from two adapters,
 * and shows receipt-email and save-method options that depend on the current choice. Both adapters
 * write into the shared paymentThrough field. Each pick clears the other adapter's selection,
 * recomputes which sections are visible, then signals the host through the registered callbacks.
 * The host registers callbacks with the setters and calls isPaymentReady, which needs a chosen
 * method and, for card payments with a receipt requested, a valid email.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import net.solroza.airtelsc.databinding.PaymentViewBinding
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.ui.instant_payments.dashboard.LinkedPaymentMethodAdapter
import net.solroza.airtelsc.ui.recharge_payment.PaymentMethodAdapter
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough
import net.solroza.airtelsc.utils.QuickPayment
import net.solroza.airtelsc.utils.RechargeScenarios

class PaymentView : ConstraintLayout {

    private lateinit var binding: PaymentViewBinding
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var linkedPaymentMethodAdapter: LinkedPaymentMethodAdapter
    /**
     * A no-argument signal fired after almost every user change, so the host can re-check
     * isPaymentReady.
     */
    private var onPaymentListener: (() -> Unit)? = null
    private var onPaymentThroughListener: ((PaymentThrough?) -> Unit)? = null

    private var onSaveCheckedListener: ((Boolean) -> Unit)? = null
    private var onGetReceiptCheckedListener: ((Boolean) -> Unit)? = null
    private var onEmailChangedListener: ((String) -> Unit)? = null
    /**
     * Null until something is picked, and also after picking a linked account whose type matches
     * neither quick-payment type.
     */
    var paymentThrough: PaymentThrough? = null
    /**
     * Read only when PaymentMethodAdapter is built, so assigning it directly has no effect on the
     * list; setupRechargeScenario rebuilds the list with the new value.
     */
    var rechargeScenario: RechargeScenarios = RechargeScenarios.LOW_BALANCE

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(attrs)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(attrs: AttributeSet?) {
        binding = PaymentViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tvSelectedPaymentMethodTitle.setTypefaceStyle(700)
        binding.cbSaveBkash.setTypefaceStyle(700)
        binding.tvGetReceipt.setTypefaceStyle(700)

        // Must run after inflation because it assigns adapters to the bound recycler views.
        setupPaymentMethodAdapter()

        binding.inputViewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()
                if (email.isEmpty()) {
                    // Hide error when empty
                    binding.tvEmailErrorMessage.visibility = View.GONE
                } else {
                    // Show/hide error based on validation
                    binding.tvEmailErrorMessage.visibility = if (email.isEmpty() || !email.isValidEmail()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // Fires on every edit, including programmatic setText(""), so the host also
                // receives "" when the field is cleared by this view.
                onEmailChangedListener?.invoke(email)
                onPaymentListener?.invoke()
            }
        })

        // Clearing the text here triggers the watcher first, so the email and payment callbacks
        // run before the field's visibility changes.
        binding.cbGetReceipt.setOnCheckedChangeListener { buttonView, isChecked ->
            val transition = Fade()
            transition.setDuration(700)
            // The fade is limited to the email field, so other layout changes in the same frame
            // are not animated.
            transition.addTarget(binding.inputViewEmail)
            TransitionManager.beginDelayedTransition(binding.root, transition)

            binding.inputViewEmail.setText("")
            binding.tvEmailErrorMessage.visibility = View.GONE

            binding.inputViewEmail.visibility = if (isChecked) View.VISIBLE else View.GONE
            onPaymentListener?.invoke()
            onGetReceiptCheckedListener?.invoke(isChecked)
        }

        // Programmatic isChecked changes made elsewhere in this view also reach this listener
        // whenever the value actually changes.
        binding.cbSaveThisPaymentMethod.setOnCheckedChangeListener { buttonView, isChecked ->
            onPaymentListener?.invoke()
            onSaveCheckedListener?.invoke(isChecked)
        }
    }

    private fun setupPaymentMethodAdapter() {
        paymentMethodAdapter = PaymentMethodAdapter(context, rechargeScenario)
        paymentMethodAdapter.setOnPaymentMethodSelectedListener { selected ->
            // Clear linked account selection when a payment method is selected
            linkedPaymentMethodAdapter.clearSelection()
            paymentThrough = selected

            updateSectionVisibility()
            // Runs after updateSectionVisibility and, unlike it, also unchecks the save box when
            // saving does not apply.
            updateSaveCheckbox()
            onPaymentListener?.invoke()
            onPaymentThroughListener?.invoke(paymentThrough)
        }
        binding.rvPaymentMethods.adapter = paymentMethodAdapter

        linkedPaymentMethodAdapter = LinkedPaymentMethodAdapter { linkedPaymentMethod ->
            // Clear payment method selection when a linked account is selected
            paymentMethodAdapter.clearSelection()
            // Matches on the lowercased type. Any other type gives null, which makes
            // isPaymentReady false.
            paymentThrough = when (linkedPaymentMethod.type?.lowercase()) {
                QuickPayment.BKash.type -> PaymentThrough.Bkash_Tokenized
                QuickPayment.Nagad.type -> PaymentThrough.Nagad_Tokenized
                else -> null
            }

            updateSectionVisibility()
            updateSaveCheckbox()
            onPaymentListener?.invoke()
            onPaymentThroughListener?.invoke(paymentThrough)
        }

        binding.rvLinkedAccounts.adapter = linkedPaymentMethodAdapter
    }

    /**
     * Shows and checks the save option only for plain BKash or Nagad with no account of that kind
     * linked. For example, BKash picked while a BKash account is already linked gives hidden and
     * unchecked.
     */
    private fun updateSaveCheckbox() {
        val isBkashSelectedAndNotLinked =
            paymentThrough == PaymentThrough.BKash && !linkedPaymentMethodAdapter.isBkashLinked()
        val isNagadSelectedAndNotLinked =
            paymentThrough == PaymentThrough.Nagad && !linkedPaymentMethodAdapter.isNagadLinked()
        binding.layoutSaveThisPaymentMethod.visibility =
            if (isBkashSelectedAndNotLinked || isNagadSelectedAndNotLinked) VISIBLE else GONE

        binding.cbSaveThisPaymentMethod.isChecked = (isBkashSelectedAndNotLinked || isNagadSelectedAndNotLinked)
    }

    private fun updateSectionVisibility() {
        val isBkashSelectedAndNotLinked =
            paymentThrough == PaymentThrough.BKash && !linkedPaymentMethodAdapter.isBkashLinked()
        val isNagadSelectedAndNotLinked =
            paymentThrough == PaymentThrough.Nagad && !linkedPaymentMethodAdapter.isNagadLinked()
        val isPortWalletSelected = paymentThrough == PaymentThrough.PortWallet_Bkash ||
                paymentThrough == PaymentThrough.PortWallet_Nagad ||
                paymentThrough == PaymentThrough.PortWallet_Cards

        // Tokenized choices set none of the three flags, so picking a linked account hides the
        // whole section.
        if (
            !isBkashSelectedAndNotLinked &&
            !isNagadSelectedAndNotLinked &&
            !isPortWalletSelected
        ) {
            binding.cardCheckboxSection.visibility = View.GONE
        } else {
            binding.cardCheckboxSection.visibility = View.VISIBLE

            // Show email section ONLY for port wallet selection
            if (isPortWalletSelected) {
                binding.layoutGetReceiptCheckbox.visibility = View.VISIBLE
                binding.layoutEmailInput.visibility = View.VISIBLE
                // Reset receipt checkbox when switching to port wallet
                binding.cbGetReceipt.isChecked = false
                binding.inputViewEmail.setText("")
            } else {
                // Hide email section for all other payment methods
                binding.layoutGetReceiptCheckbox.visibility = View.GONE
                binding.layoutEmailInput.visibility = View.GONE
            }

            // Save checkbox visibility (for BKASH/NAGAD not linked)
            if (isBkashSelectedAndNotLinked || isNagadSelectedAndNotLinked) {
                binding.layoutSaveThisPaymentMethod.visibility = View.VISIBLE
                // The box is re-checked on every recompute, so a user's earlier uncheck is
                // overwritten.
                binding.cbSaveThisPaymentMethod.isChecked = true
            } else {
                binding.layoutSaveThisPaymentMethod.visibility = View.GONE
            }
        }
    }

    /**
     * Selects a method programmatically. It does not clear the linked-account selection or call
     * updateSaveCheckbox, and it fires the through callback before the payment callback, the
     * reverse of the adapter callbacks.
     */
    fun selectPaymentThrough(paymentThrough: PaymentThrough) {
        this.paymentThrough = paymentThrough
        paymentMethodAdapter.selectPaymentThrough(paymentThrough)
        updateSectionVisibility()
        onPaymentThroughListener?.invoke(this.paymentThrough)
        onPaymentListener?.invoke()
    }

    /**
     * Unchecking fires onSaveCheckedListener(false) if the box was checked.
     */
    fun resetSavePaymentMethod() {
        binding.cbSaveThisPaymentMethod.isChecked = false
        binding.layoutSaveThisPaymentMethod.visibility = View.GONE
    }

    fun addLinkedAccount(account: PaymentAccount) {
        linkedPaymentMethodAdapter.addPaymentAccount(account)
    }

    fun isBkashLinked(): Boolean = linkedPaymentMethodAdapter.isBkashLinked()
    fun isNagadLinked(): Boolean = linkedPaymentMethodAdapter.isNagadLinked()
    fun isSaveThisPaymentMethodChecked(): Boolean = binding.cbSaveThisPaymentMethod.isChecked
    fun isBkashSelected(): Boolean = linkedPaymentMethodAdapter.isBkashAccountSelected()
    fun isNagadSelected(): Boolean = linkedPaymentMethodAdapter.isNagadAccountSelected()
    fun getSelectedBkashAccount() = linkedPaymentMethodAdapter.getSelectedBkashAccount()
    fun getSelectedNagadAccount() = linkedPaymentMethodAdapter.getSelectedNagadAccount()
    fun setOnPaymentListener(listener: (() -> Unit)?) {
        onPaymentListener = listener
    }

    fun setOnGetReceiptCheckedListener(listener: ((Boolean) -> Unit)?) {
        onGetReceiptCheckedListener = listener
    }

    fun setOnEmailChangedListener(listener: ((String) -> Unit)?) {
        onEmailChangedListener = listener
    }

    fun setOnPaymentThroughListener(listener: ((PaymentThrough?) -> Unit)?) {
        onPaymentThroughListener = listener
    }

    fun setOnSaveCheckedListener(listener: ((Boolean) -> Unit)?) {
        onSaveCheckedListener = listener
    }

    fun setPaymentAccountsLinked(accounts: ArrayList<PaymentAccount>) {
        if (accounts.isNotEmpty()) {
            // Only the first account flagged as default is used; it is marked selected before the
            // list is submitted so the adapter can show it.
            val account = accounts.firstOrNull { it.defaultChoice == true }

            if (account != null) {
                account.isSelected = true

                paymentMethodAdapter.clearSelection()

                // An unmatched type leaves paymentThrough at its previous value.
                when (account.type?.lowercase()) {
                    QuickPayment.BKash.type -> {
                        paymentThrough = PaymentThrough.Bkash_Tokenized
                    }

                    QuickPayment.Nagad.type -> {
                        paymentThrough = PaymentThrough.Nagad_Tokenized
                    }
                }

                updateSectionVisibility()

                // Forces the section hidden even when paymentThrough kept an earlier PortWallet
                // value that would have shown it.
                binding.cardCheckboxSection.visibility = GONE
            }

            // Fires for any non-empty list, even when no default account was found, reporting
            // whatever is currently selected.
            onPaymentThroughListener?.invoke(paymentThrough)
        }

        // Submitted even when the list is empty.
        linkedPaymentMethodAdapter.submitPaymentAccounts(accounts)
    }

    /**
     * Recreates both adapters, so linked accounts must be submitted again; paymentThrough is not
     * reset.
     */
    fun setupRechargeScenario(rechargeScenario: RechargeScenarios) {
        this.rechargeScenario = rechargeScenario
        setupPaymentMethodAdapter()
    }

    fun getValidEmailIfGetReceiptDidChecked(): String? {
        val isPortWalletCardsSelected = paymentThrough == PaymentThrough.PortWallet_Cards

        return if (!isPortWalletCardsSelected) {
            ""
        }
        else if (binding.cbGetReceipt.isChecked && binding.inputViewEmail.text.toString()
                .trim()
                .isValidEmail()
        ) {
            return binding.inputViewEmail.text.toString().trim()

        } else {
            if (!binding.cbGetReceipt.isChecked) "" else null
        }
    }

    /**
     * Only a checked receipt box with an invalid email blocks an otherwise chosen method.
     */
    fun isPaymentReady(): Boolean {
        return paymentThrough != null &&
                getValidEmailIfGetReceiptDidChecked() != null
    }

    /**
     * The next text edit recomputes the error through the watcher and replaces this setting.
     */
    fun setEmailErrorVisible(visible: Boolean) {
        binding.tvEmailErrorMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
