/*
 * Asks the server for an account-deletion OTP as soon as the UI is set up, then lets the user
 * enter it and send it along with the deletion reason from the fragment arguments. Results come
 * back through two LiveData streams on the view model. Each observer first dismisses the loader,
 * and on failure shows any non-blank server message as a toast. DeleteAccountFlow is told when the
 * OTP request succeeds, when verification succeeds and when the view is torn down.
 */
package net.solroza.airtelsc.ui.deleteaccount.otpverification

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import net.solroza.airtelsc.databinding.FragmentDeleteAccountOtpVerificationBinding

import bottomsheet.DeleteAccountSuccessBottomSheet

import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.utils.Utils

class DeleteAccountOtpVerificationFragment :
    CoreBaseFragment<DeleteAccountOtpVerifyVM, FragmentDeleteAccountOtpVerificationBinding>() {
    var timer: CountDownTimer? = null
    var otpTimeoutMillis: Long = 1 * 60 * 1000L
    var tickIntervalMillis: Long = 1000L

    /**
     * Read from the arguments on first access. It is null if the fragment was not built through
     * newInstance, and in that case verification sends an empty reason.
     */
    val reason: String? by lazy { arguments?.getString(ARG_DELETE_ACCOUNT_REASON) }

    companion object {
        private const val ARG_DELETE_ACCOUNT_REASON = "ARG_DELETE_ACCOUNT_REASON"
        /**
         * Putting the reason in the arguments Bundle lets the framework restore it when the
         * fragment is recreated.
         */
        fun newInstance(reasonText: String): DeleteAccountOtpVerificationFragment {
            return DeleteAccountOtpVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DELETE_ACCOUNT_REASON, reasonText)
                }
            }
        }
    }

    override fun setupObserver() {
        viewModel.requestOtpLiveData.observe(viewLifecycleOwner) {
            dismissLoader()
            if (it.success) {
                DeleteAccountFlow.onRequestSuccess(this)
            } else {
                it.errorMessage?.takeIf { it1 -> it1.isNotBlank() }?.let { it1 -> showToast(it1) }
            }
        }

        viewModel.verifyOtpLiveData.observe(viewLifecycleOwner) {
            dismissLoader()
            if (it.success) {
                // LiveData replays its latest value to a new observer, for example after the view
                // is recreated. The tag check keeps a replayed success from stacking a second
                // bottom sheet.
                if (childFragmentManager.findFragmentByTag("DeleteAccountSuccessBottomSheet") != null) return@observe
                DeleteAccountFlow.onFlowFinished(this)
                DeleteAccountSuccessBottomSheet().show(childFragmentManager, "DeleteAccountSuccessBottomSheet")

            } else it.errorMessage?.takeIf { it1 -> it1.isNotBlank() }?.let { it1 -> showToast(it1) }
        }

    }

    override fun setupUI() {

        startOtpRequest()

        // The verify button's enabled state changes only through the OTP completion callback
        // below.
        binding.verifyButton.setOnClickListener(::onVerifyClicked)
        binding.resendButton.setOnClickListener { onResendClicked() }
        binding.otpView.setOnOtpCompleteCallback { isValid ->
            binding.verifyButton.isEnabled = isValid
        }

    }
    fun onVerifyClicked(view: View) {
        // A rapid click returns before the loader is shown, so no request is made.
        if (Utils.isRapidClick()) return
        val otp=binding.otpView.getOtp()
        showLoader()
        viewModel.verifyAndDeleteAccount(
            otp,
            reason ?: ""
        )
    }
    fun startOtpRequest() {
        // Each request, including a resend, starts from an empty OTP field.
        binding.otpView.clearOtp()
        showLoader(false)
        viewModel.requestOtpForAccountDeletion()
    }

    fun onResendClicked() {
        if (Utils.isRapidClick()) return
        startOtpRequest()

    }

    override fun createBinding(): FragmentDeleteAccountOtpVerificationBinding =
        FragmentDeleteAccountOtpVerificationBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        // This also runs after a successful verification, so onFlowFinished can be called twice:
        // once in the observer and once here.
        DeleteAccountFlow.onFlowFinished(this)
        super.onDestroyView()

    }
}
