/*
 * Shows the user's profile and wallet status, lets the user register for the wallet or check its
 * balance, and sends bill-provider taps on to a bill-check screen. Setup observes three view-model
 * LiveData streams, fills the profile views, binds the provider list and starts a status check
 * behind a loader. Each response handler dismisses that loader and updates the views. The status
 * response sets isRobiCashUser, and that flag decides whether the button and provider taps lead to
 * the PIN dialog or to the registration prompt. Provider taps arrive as EventBus events, which are
 * received only between onStart and onStop.
 */
package net.solroza.airtelsc.ui.utility_bill.fragment

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import billing.BillProvider
import billing.BillProviderAdapter
import billing.BillProviders
import coil.load
import com.google.gson.JsonObject
import net.solroza.airtelsc.databinding.FragmentUtilityBillBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showConfirmDialog
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.highlightText
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.robicash.RobiCashBalanceSuccess
import net.solroza.airtelsc.model.robicash.RobiCashUser
import net.solroza.airtelsc.ui.utility_bill.BillProviderEvent
import net.solroza.airtelsc.ui.utility_bill.PinDialog
import net.solroza.airtelsc.ui.utility_bill.UtilityBillActivity
import net.solroza.airtelsc.ui.utility_bill.UtilityBillViewModel
import net.solroza.airtelsc.utils.GlobalVariable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import coil.transform.CircleCropTransformation

class UtilityBillFragment : CoreBaseFragment<UtilityBillViewModel, FragmentUtilityBillBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = UtilityBillFragment().apply {}
    }

    /**
     * Starts false, so until a successful status response arrives, every button or
     * available-provider tap leads to registration.
     */
    private var isRobiCashUser = false

    /**
     * Kept so the confirm listener can dismiss the same dialog it was attached to; it is replaced
     * each time the dialog is shown.
     */
    private var pinDialog: PinDialog? = null

    override fun createBinding() = FragmentUtilityBillBinding.inflate(layoutInflater)

    /**
     * The fragment is the lifecycle owner, so LiveData delivers results only while the fragment is
     * at least started.
     */
    override fun setupData() {
        super.setupData()
        viewModel.robiCashStatusLiveData.observe(this, robiCashStatusObserver)
        viewModel.robiCashBalanceLiveData.observe(this, robiCashBalanceObserver)
        viewModel.robiCashRegistrationLiveData.observe(this, robiCashRegistrationObserver)
    }

    override fun setupObservers() {
        updateProfileViews()

        binding.rvBillProviders.adapter = BillProviderAdapter(BillProviders.getProviders(this))

        // Registered users check their balance, others are offered registration
        binding.btnRobiCash.setOnClickListener {
            if (isRobiCashUser) {
                onPinRequested()
            } else {
                robiCashRegistration()
            }
        }

        // The loader stays up until handleUserStatusResponse dismisses it.
        showLoader()
        viewModel.checkRobiCashStatus()
    }

    /**
     * The provider name goes under the key "Provider" for the check screen to read. The fragment
     * is added over this one rather than replacing it, so going back returns here.
     */
    private fun openBillCheckFragment(bill: BillProvider) {
        val fragment = UtilityBillCheckFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("Provider", bill.name)
        fragment.arguments = bundle

        parentFragmentManager.beginTransaction()
            .addToBackStack("UtilityBillCheckFragment")
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack(UtilityBillCheckFragment::class.java.name)
            .commit()
    }

    /**
     * Positive action of the registration confirmation; its result comes back through
     * robiCashRegistrationObserver.
     */
    private fun onPositiveButtonClick() {
        showLoader()
        viewModel.robiCashRegistration()
    }

    /**
     * If the wrapper reports failure, only the loader is dismissed. On success, the button is
     * hidden and the balance line is shown: the currency sign plus the formatted amount is
     * appended to the label and highlighted within it. A failed cast is caught and only printed.
     */
    private fun handleBalanceResponse(responseModel: LiveDataModel) {
        dismissLoader()

        if (responseModel.success) {
            try {
                val response = responseModel.response as RobiCashBalanceSuccess
                if (response.success) {
                    val balance = "৳" + response.amount.formatAmount()
                    val text =
                        getString(R.string.available_robicash_balance) + " " + balance
                    binding.tvRobiCashBalance.setText(text.highlightText(balance))

                    binding.btnRobiCash.visibility = View.GONE
                    binding.tvRobiCashStatus.visibility = View.INVISIBLE
                    binding.tvRobiCashBalance.visibility = View.VISIBLE

                } else {
                    showToast(response.errorMessage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With no "success" key, nothing is shown. If it is true, a dialog appears whose button reruns
     * the status check, so the screen switches to the registered state. If it is false, the
     * "error" text is toasted; when that key is absent, get returns null, the call throws, and the
     * catch shows the generic message.
     */
    private fun onRobiCashRegistrationResponse(responseModel: LiveDataModel) {
        dismissLoader()

        if (responseModel.success) {
            try {
                val response = responseModel.response as JsonObject

                if (response.has("success")) {
                    if (response.get("success").asBoolean) {
                        showMessageDialog(
                            getString(R.string.congratulations),
                            getString(R.string.robi_cash_registration_success_message),
                            getString(R.string.btn_txt_go_back),
                            positiveClickListener = {
                                showLoader()
                                viewModel.checkRobiCashStatus()
                            }
                        )
                    } else {
                        showToast(response.get("error").asString)
                    }
                }
            } catch (e: Exception) {
                showToast(getString(R.string.something_went_wrong))
                e.printStackTrace()
            }
        }
    }

    /**
     * The flag and labels change only when the wrapper succeeds and the cast holds; otherwise the
     * previous state stays.
     */
    private fun handleUserStatusResponse(responseModel: LiveDataModel) {
        dismissLoader()

        if (responseModel.success) {
            try {
                val response = responseModel.response as RobiCashUser

                isRobiCashUser = response.success

                if (isRobiCashUser) {
                    logDebug("robi cash user", TAG)
                    binding.tvRobiCashStatus.setText(getString(R.string.you_are_a_robi_cash_user))
                    binding.btnRobiCash.setText(getString(R.string.check_robi_cash_balance))
                } else {
                    logDebug("not robi cash user", TAG)
                    binding.tvRobiCashStatus.setText(getString(R.string.you_are_not_yet_registered_robicash))
                    binding.btnRobiCash.setText(getString(R.string.tap_to_register))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun robiCashRegistration() {
        showConfirmDialog(
            getString(R.string.robi_cash_registration),
            getString(R.string.on_robi_cash_registration_detail_info),
            positiveButtonText = getString(R.string.robi_cash_confirm),
            onPositiveClick = ::onPositiveButtonClick,
            isCancelable = true,
        )
    }

    private fun updateProfileViews() {
        loadProfilePicture()
        showUserInfo()
    }

    /**
     * Coil shows the placeholder while loading and on error, and crops the result to a circle.
     */
    private fun loadProfilePicture() {
        binding.ivRobiCashProPic.load(GlobalVariable.deviceId) {
            placeholder(R.drawable.avatar_placeholder)
            error(R.drawable.avatar_placeholder)
            transformations(CircleCropTransformation())
        }
    }

    private fun showUserInfo() {
        binding.tvUserInfo.text = GlobalVariable.imei
        // Falls back to an empty line when normalizeNumber returns null.
        binding.tvUserNumber.text = GlobalVariable.pin.normalizeNumber()?.formatAmount() ?: ""
    }

    /**
     * Confirming dismisses the dialog, shows the loader and requests the balance with the entered
     * PIN; handleBalanceResponse later dismisses the loader.
     */
    private fun showPinDialog() {
        pinDialog = PinDialog.newInstance(getString(R.string.enter_robi_cash_pin), null)
        pinDialog?.show(parentFragmentManager, "DialogRobiCashPin")
        pinDialog?.setPinConfirmedListener { pin ->
            pinDialog?.dismissPinDialog()
            showLoader()
            viewModel.showRobiCashBalance(pin)
        }

        pinDialog?.setDisabledClickListener { }
    }

    /**
     * Unavailable providers only get a toast, whatever the wallet status. Available ones open the
     * check screen for registered users and the registration prompt for everyone else. The cast
     * throws if the host activity is not UtilityBillActivity.
     */
    @Subscribe
    fun onMessageEvent(billProviderEvent: BillProviderEvent) {
        if (billProviderEvent.bill.isAvailable) {
            if (isRobiCashUser) {
                (activity as UtilityBillActivity).setTitleText(billProviderEvent.bill.name)
                openBillCheckFragment(billProviderEvent.bill)
            } else {
                robiCashRegistration()
            }
        } else {
            showToast(getString(R.string.not_available_yet))
        }
    }

    /**
     * Paired with the unregister in onStop, so the fragment is registered once per start and gets
     * events only while visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * These observers are property initializers, so they already exist when setupData passes them
     * to observe.
     */
    private val robiCashStatusObserver = Observer<LiveDataModel> { handleUserStatusResponse(it) }

    private val robiCashBalanceObserver = Observer<LiveDataModel> { handleBalanceResponse(it) }

    private val robiCashRegistrationObserver = Observer<LiveDataModel> { onRobiCashRegistrationResponse(it) }

    /**
     * Reached only from the wallet button once the status check has marked the user as registered.
     */
    private fun onPinRequested() {
        showPinDialog()
    }
}
