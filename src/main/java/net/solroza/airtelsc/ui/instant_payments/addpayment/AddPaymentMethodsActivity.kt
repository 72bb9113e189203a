/*
 * Lists the payment methods a user can link and runs the linking flow through
 * InstantPaymentsViewModel. Linking starts in one of two ways: the user taps a method in the list,
 * or the launch extras ask for a direct add. Either way the screen shows the loader and asks the
 * view model for linking URLs, and the result arrives through one of two LiveData observers. Those
 * handlers dismiss the loader, then either show a dialog on a 422 response or clear the LiveData
 * value and open a consent or gateway screen through linkLauncher. When that screen returns
 * RESULT_OK, its "account" extra is forwarded to InstantPaymentsSuccessActivity.
 */
package net.solroza.airtelsc.ui.instant_payments.addpayment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.AddPaymentMethodsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.custom_view.SpacingItemDecoration
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PinLessAccountLinkCheckoutResponse
import net.solroza.airtelsc.model.instant_payments.InstantPaymentLinkCheckoutResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.ui.instant_payments.InstantPaymentsSuccessActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsViewModel
import net.solroza.airtelsc.ui.instant_payments.instant_payment_consent.InstantPaymentConsentActivity
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.ui.dashboard.extensions.OfferTypes

class AddPaymentMethodsActivity : CoreBaseWithBackActivity<InstantPaymentsViewModel, AddPaymentMethodsBinding>(),
    PaymentSelectionListener {

    companion object {
        /**
         * Launch extras. When EXTRA_DIRECT_ADD is true, EXTRA_DIRECT_ADD_TYPE names the method
         * whose linking starts at once, without a tap on the list.
         */
        const val EXTRA_DIRECT_ADD = "EXTRA_DIRECT_ADD"
        const val EXTRA_DIRECT_ADD_TYPE = "EXTRA_DIRECT_ADD_TYPE"
        /**
         * Extra keys and values sent to the consent and gateway screens. The receiving screens
         * must read the same strings.
         */
        private const val KEY_CHECKOUT_URL = "KEY_CHECKOUT_URL"
        private const val KEY_CALLBACK_URL = "KEY_CALLBACK_URL"
        private const val KEY_CHECKOUT_PURPOSE = "KEY_CHECKOUT_PURPOSE"
        private const val PURPOSE_LINK_ACCOUNT = "PURPOSE_LINK_ACCOUNT"
        private const val SAVE_PAYMENT_TYPE = "SAVE_PAYMENT_TYPE"
    }

    /**
     * Accounts passed in EXTRA_PAYMENT_METHODS. This is null when the extra is missing.
     */
    var paymentAccounts: List<PaymentAccount>? = null
    /**
     * Lazy, so the intent is read on first use rather than at construction. A missing extra gives
     * false and an empty type, which startDirectAdd treats as no direct add.
     */
    private val isDirectAdd by lazy { intent?.getBooleanExtra(EXTRA_DIRECT_ADD, false) ?: false }
    private val directAddType by lazy { intent?.getStringExtra(EXTRA_DIRECT_ADD_TYPE) ?: "" }

    private var adapter = PaymentMethodsAdapter()

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    private val linkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            if (r.resultCode == Activity.RESULT_OK) {
                val bundle = Bundle()
                // Read as a plain Parcelable and passed on unchanged. If the result has no data or
                // no account, null is put in the bundle, and the success screen closes itself when
                // it receives no account.
                val account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    r.data?.getParcelableExtra("account", Parcelable::class.java)
                } else {
                    r.data?.getParcelableExtra<Parcelable>("account")
                }
                bundle.putParcelable("account", account)
                launchActivity(InstantPaymentsSuccessActivity::class.java, bundle)
            }
        }

    /**
     * The observers are tied to this activity's lifecycle, so a value set while the activity is
     * stopped is delivered once it is started again.
     */
    override fun initViews() {
        viewModel.linkAccountLiveData.observe(this, ::onLinkAccountChanged)
        viewModel.linkPinLessAccountLiveData.observe(this, ::onLinkPinLessChanged)
    }

    override fun initObservers() {
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentMethods.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen._18sdp)
            )
        )
        binding.rvPaymentMethods.adapter = adapter
        // The list comes from the view model, and taps on it reach this activity through the
        // listener it registers on the adapter.
        adapter.submitList(viewModel.getAddPaymentMethods())
        adapter.listener(this)
        // Called last, so a direct-add request starts once the list and its listener are in place.
        startDirectAdd()
    }

    override fun initData() {
        paymentAccounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("EXTRA_PAYMENT_METHODS", PaymentAccount::class.java)
        } else {
            intent.getParcelableArrayListExtra("EXTRA_PAYMENT_METHODS")
        }
    }

    /**
     * The loader stays until a result handler calls dismissLoader. BKash and Nagad fetch their own
     * linking URLs, and every other method calls linkAccount with its enum name lowercased.
     */
    override fun onPaymentSelected(paymentThrough: PaymentThrough) {
        showLoader()

        when (paymentThrough) {
            PaymentThrough.BKash -> viewModel.fetchBkashLinkingURLs()
            PaymentThrough.Nagad -> viewModel.fetchNagadLinkingURLs()
            else -> viewModel.linkAccount(paymentThrough.name.lowercase())
        }
    }

    private fun onLinkAccountChanged(linkStatus: LiveDataModel) {
        handleLinkAccountResult(linkStatus)
    }

    private fun onLinkPinLessChanged(linkStatus: LiveDataModel) {
        handlePinLessLinkResult(linkStatus)
    }

    fun handleLinkAccountResult(linkStatus: LiveDataModel) {
        dismissLoader()

        // Proceeds only when handleApiError returns true; a false result stops here with the
        // loader already dismissed.
        val isHandled = handleApiError(linkStatus.apiError)
        if (!isHandled) return

        // A 422 response shows its error message in a dialog and stops. Any other response that is
        // not a success does nothing further.
        if (linkStatus.responseCode == 422)
            showPopUpDialog(linkStatus.errorMessage, null)
        else if (linkStatus.success) {
            val model = linkStatus.response as? InstantPaymentLinkCheckoutResponse

            model?.let {
                // Replaces the stored value with one that has no response, so it is not acted on
                // twice. While the observer is active, setting the value calls back into this
                // method at once; the null response then fails the cast and nothing is launched.
                viewModel.linkAccountLiveData.value =
                    LiveDataModel(true, ApiError.OTHERS, null, null, null, null)

                // bKash responses open the consent screen and all others open the gateway screen.
                // The saved payment type follows the same flag, so any response that is not bkash
                // is saved as "nagad".
                val isBkash = it.isBkash
                linkLauncher.launch(
                    Intent(
                        this, if (isBkash)
                            InstantPaymentConsentActivity::class.java
                        else InstantPaymentGatewayActivity::class.java
                    )
                        .putExtra(KEY_CHECKOUT_URL, it.paymentUrl)
                        .putExtra(KEY_CALLBACK_URL, it.redirectUrl)
                        .putExtra(KEY_CHECKOUT_PURPOSE, PURPOSE_LINK_ACCOUNT)
                        .putExtra(SAVE_PAYMENT_TYPE, if (isBkash) "bkash" else "nagad")
                )
            }
        }
    }


    fun handlePinLessLinkResult(linkStatus: LiveDataModel) {
        dismissLoader()

        val isHandled = handleApiError(linkStatus.apiError)
        if (!isHandled) return

        if (linkStatus.responseCode == 422)
            // Here the 422 message goes to the single-button dialog rather than the popup used by
            // handleLinkAccountResult.
            showSingleButtonPopUpDialog(null, linkStatus.errorMessage)
        else if (linkStatus.success) {
            val model = linkStatus.response as? PinLessAccountLinkCheckoutResponse

            model?.let {
                // Replaces the stored value with one that has no response, so a redelivery of the
                // last value does not launch the gateway again.
                viewModel.linkPinLessAccountLiveData.value =
                    LiveDataModel(true, ApiError.OTHERS, null, null, null, null)

                // PIN-less links always open the gateway screen and are always saved with the
                // payment type "bkash".
                linkLauncher.launch(
                    Intent(this, InstantPaymentGatewayActivity::class.java)
                        .putExtra(KEY_CHECKOUT_URL, it.paymentUrl)
                        .putExtra(KEY_CALLBACK_URL, it.redirectUrl)
                        .putExtra(KEY_CHECKOUT_PURPOSE, PURPOSE_LINK_ACCOUNT)
                        .putExtra(SAVE_PAYMENT_TYPE, "bkash")
                )
            }
        }
    }


    private fun startDirectAdd() {
        if (isDirectAdd) {
            // Only the bkash and nagad offer types start linking. Any other value, the empty
            // default included, leaves the list for the user to choose from.
            when (directAddType) {
                OfferTypes.bkash -> {
                    showLoader()
                    viewModel.fetchBkashLinkingURLs()
                }

                OfferTypes.nagad -> {
                    showLoader()
                    viewModel.fetchNagadLinkingURLs()
                }
            }
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.add_payment_method_title)
    }

    override fun inflateBinding(): AddPaymentMethodsBinding {
        return AddPaymentMethodsBinding.inflate(layoutInflater)
    }
}
