/*
 * Holds the settings screen's entry points: instant payments, social login, account deletion and
 * sign-out. Click handlers are wired in setupObservers, and the logout result is observed in
 * setupData. Sign-out takes a roundabout path. The tap opens an IceScoreDialog, and its submit
 * callback calls viewModel.proceedToUserLogout. The ViewModel's removeUserTokenLiveData then
 * drives the loader, and on success the local session is cleared and the app returns to login.
 */
package net.solroza.airtelsc.ui.profile.fragment

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import androidx.lifecycle.Observer
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.FragmentSettingsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.launchActivityFromFragment
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.deleteaccount.DeleteAccountActivity
import net.solroza.airtelsc.ui.dialogs.IceScoreDialog
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsActivity
import net.solroza.airtelsc.ui.profile.ProfileViewModel
import net.solroza.airtelsc.ui.profile.SocialLoginActivity
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class SettingsFragment: CoreBaseFragment<ProfileViewModel, FragmentSettingsBinding>() {

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    override fun setupObservers() {
        binding.instantPaymentsView.setOnClickListener {
            // Each handler returns early when Utils.isRapidClick() is true, so a burst of taps
            // doesn't launch the same screen several times.
            if (Utils.isRapidClick()) {
                return@setOnClickListener
            }
            requireActivity().launchActivity(InstantPaymentsActivity::class.java)
        }

        binding.socialLoginView.setOnClickListener {
            if (Utils.isRapidClick()) {
                return@setOnClickListener
            }
            // When GlobalVariable.isInitialized is true, the secondary-account message is shown as
            // a toast instead of opening social login.
            if (GlobalVariable.isInitialized) {
                showToast(getString(R.string.the_service_is_not_available_for_secondary_accounts))
            } else {
                requireActivity().launchActivity(SocialLoginActivity::class.java)
            }
        }

        binding.deleteAccountView.setOnClickListener {
            if (Utils.isRapidClick()) {
                return@setOnClickListener
            }
            // This uses the same GlobalVariable.isInitialized gate as social login, but here the
            // message appears in a dialog rather than a toast.
            if (GlobalVariable.isInitialized) {
                showMessageDialog(
                    null,
                    getString(R.string.the_service_is_not_available_for_secondary_accounts)
                )
            } else {
                launchActivityFromFragment(DeleteAccountActivity::class.java)
            }
        }

        binding.signOutView.setOnClickListener {
            if (Utils.isRapidClick()) {
                return@setOnClickListener
            }
            // Signing out does not start immediately; it first goes through the rating dialog, and
            // logout begins only when that dialog is submitted.
            showIceScoreDialog(IceScoreDialog.IceScoreType.SIGN_OUT)
        }
    }

    private fun onIceScorePositiveBtnClicked(iceScoreType: IceScoreDialog.IceScoreType, rate: Int, feedback: String) {
        // Only SIGN_OUT triggers an action; any other dialog type is ignored.
        when(iceScoreType) {
            IceScoreDialog.IceScoreType.SIGN_OUT -> {
                viewModel.proceedToUserLogout(rate, feedback)

                // logout
            }

            else -> {}
        }
    }

    /**
     * Maps each Resource state from the logout call to UI: show the loader while loading, and
     * dismiss it on success or error.
     */
    private val removeUserTokenObserver = Observer<Resource<SuccessResponse>> { event ->
        when (event.status) {
            Status.LOADING -> {
                showLoader()
            }

            Status.SUCCESS -> {
                dismissLoader()
                // On success, local state is torn down first: topic subscriptions, globals, the
                // API session, the cache and preferences. Only after that does the login screen
                // open, so it starts with nothing left from the old account.
                Utils.unsubscribeFromTopic("airtel-prepaid-android")
                Utils.unsubscribeFromTopic("airtel-postpaid-android")
                GlobalVariable.reset()
                ApiClient.clearSession()
                ApiManager.clearCache()
                PreferenceManager.clearAll()

                requireActivity().launchActivity(ActivityLoginNew::class.java, isEndActivity = true)
            }

            Status.ERROR -> {
                dismissLoader()
                // A null error message becomes an empty string before the toast.
                showToast(event.message.orEmpty())
            }

            else -> {}
        }
    }

    override fun setupData() {
        // The fragment itself is the lifecycle owner, so logout results arrive only while it is
        // active.
        viewModel.removeUserTokenLiveData.observe(this, removeUserTokenObserver)
    }

    private fun showIceScoreDialog(iceScoreType: IceScoreDialog.IceScoreType, isCancelable: Boolean = true) {
        net.solroza.airtelsc.ui.dialogs.IceScoreDialog().apply {
            arguments = Bundle().apply {
                // The dialog's type and cancelable flag reach it through its arguments Bundle
                // under these two keys.
                putSerializable("KEY_ICE_SCORE_TYP", iceScoreType)
                putBoolean("KEY_IS_DIALOG_CANCELABLE", isCancelable)
            }
            // The lambda's iceScoreType is the value the dialog reports back, and it shadows the
            // function parameter.
            setOnSubmitListener { iceScoreType, rate, feedback ->
                onIceScorePositiveBtnClicked(iceScoreType, rate, feedback)
            }
        }.apply {
            // If show throws, the stack trace is printed and no dialog appears, so sign-out simply
            // doesn't proceed.
            try {
                this.show(
                    requireActivity().supportFragmentManager, net.solroza.airtelsc.ui.dialogs.IceScoreDialog::class.java.simpleName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inflated with no parent and not attached.
     */
    override fun createBinding(): FragmentSettingsBinding = FragmentSettingsBinding.inflate(
        layoutInflater, null, false
    )

}
