/*
 * Shows whether the user's Google account is linked to the profile, and lets them link or unlink
 * it. initViews subscribes four observers to ProfileViewModel LiveData, and initObservers fetches
 * user info, prepares Google sign-in and wires the unlink button. handleUserInfo either shows the
 * linked account and keeps its uid in socialUid, or turns the Google row into a link trigger.
 * checkSocialNetworkStatus sends the signed-in socialAccount to be validated. When it is
 * available, submitProfileUpdate links it, and a successful update or any unlink response clears
 * cached data and restarts the screen.
 */
package net.solroza.airtelsc.ui.profile

import net.solroza.airtelsc.extension.showToast
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import gk.SocialProfile
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.utils.GoogleSignInHelper
import net.solroza.airtelsc.databinding.ActivitySocialLoginBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.isResponseValid
import net.solroza.airtelsc.core.showErrorPopUp
import net.solroza.airtelsc.extension.debugLog
import net.solroza.airtelsc.networking.utils.clearUserInfoCache
import net.solroza.airtelsc.networking.utils.setUserInfo
import net.solroza.airtelsc.custom_view.ConfirmDialog
import net.solroza.airtelsc.custom_view.ConfirmDialogData
import net.solroza.airtelsc.custom_view.ConfirmDialogListener
import net.solroza.airtelsc.extension.highlightText
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.social_account.ValidateSocialNetworkAccount
import net.solroza.airtelsc.model.user_info.SocialNetworkAccount
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.StartActivityForResultContract

class SocialLoginActivity : CoreBaseWithBackActivity<ProfileViewModel, ActivitySocialLoginBinding>() {

    /**
     * The uid of the linked Google account, taken from user info. It stays empty until
     * handleUserInfo finds one and is what the unlink request sends.
     */
    private var socialUid = ""
    /**
     * Read by checkSocialNetworkStatus and submitProfileUpdate, and reset to null when validation
     * reports the account as unavailable.
     */
    var socialAccount: SocialProfile? = null
    var sessionStore: GoogleSignInHelper? = null

    override fun initViews() {
        super.initViews()

        viewModel.validateSocialAccountLiveData.observe(this, validateObserver)
        viewModel.userInfoLiveData.observe(this, userInfoObserver)
        viewModel.updateProfileLiveData.observe(this, updateProfileObserver)
        viewModel.unbindSocialAccountLiveData.observe(this, unbindObserver)
    }

    override fun inflateBinding(): ActivitySocialLoginBinding {
        return ActivitySocialLoginBinding.inflate(layoutInflater, null, false)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.social_login)
    }

    override fun initObservers() {

        fetchUserInfo()

        SocialLoginHelper.setupGoogleSignIn(this)

        binding.btnUnlink.setOnClickListener { showUnlinkGoogleDialog() }
    }

    private fun fetchUserInfo() {
        viewModel.fetchUserInfo()
    }

    private fun showUnlinkGoogleDialog() {
        if (Utils.isRapidClick()) return

        val title = getString(R.string.unlink_google_account)

        val headerTitle = getString(R.string.google_text)
        // The Google label is inserted into the message and then highlighted.
        val fullText = getString(R.string.unlink_social_account_msg, headerTitle)
        val spannableMessage = highlightText(fullText, arrayListOf(headerTitle))

        val confirmDialogListener = object : ConfirmDialogListener {
            override fun onConfirm() {
                showLoader()
                // The response arrives at unbindObserver.
                viewModel.unbindSocialNetworkStatus(socialUid, "google")
            }

            override fun onCancel() {
            }
        }

        val confirmDialogData = ConfirmDialogData(
            title,
            spannableMessage.toString(),
            negativeText = getString(R.string.text_do_cancel),
            positiveText = getString(R.string.btn_confirm)
        )

        ConfirmDialog.show(supportFragmentManager, confirmDialogData, confirmDialogListener)
    }

    /**
     * These locals shadow the socialUid field, so linking a new account never overwrites the uid
     * used for unlinking. For any provider other than "google", the token is sent as an empty
     * string.
     */
    private fun submitProfileUpdate() {
        var socialName = ""
        var socialUid = ""
        var idToken = ""
        var socialNetwork = ""
        var socialToken = ""

        socialAccount?.let { socialUser ->
            socialUid = socialUser.uid
            socialNetwork = socialUser.provider
            socialToken = if (socialUser.provider == "google") socialUser.token else ""
            idToken = socialUser.idToken
            socialName = socialUser.socialName
        }

        showLoader()
        // The profile update sends the uid, provider and token (social_network_uid, provider,
        // google_token); the server takes no id token or social name there.
        viewModel.updateProfile(
            socialNetworkUid = socialUid,
            provider = socialNetwork,
            googleToken = socialToken
        )
    }

    /**
     * Does nothing while socialAccount is null. Otherwise the server's answer arrives at
     * validateObserver.
     */
    fun checkSocialNetworkStatus() {
        socialAccount?.let { socialUser ->
            showLoader()
            viewModel.checkSocialNetworkStatus(socialUser.uid, socialUser.provider)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts. Any result other than RESULT_OK, such as a cancelled sign-in,
     * only shows an authentication-failed toast.
     */
    val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                SocialLoginHelper.handleSignInResult(this, task!!)
            } else {
                showToast(getString(R.string.text_authentication_failed))
            }
        }

    // region Observers
    private val validateObserver = Observer<LiveDataModel> { response ->
        handleValidateSocialAccount(response)
    }

    /**
     * Only available == true moves on to the profile update. False or null clears socialAccount
     * and shows the server message, and an invalid response or null body just dismisses the
     * loader.
     */
    private fun handleValidateSocialAccount(response: LiveDataModel) {
        dismissLoader()

        if (isResponseValid(response)) {
            val validateResponse = response.response as ValidateSocialNetworkAccount?
            if (validateResponse != null) {
                if (validateResponse.available == true) {
                    TAG.debugLog(msg = validateResponse.message)
                    TAG.debugLog(msg = validateResponse.available)

                    submitProfileUpdate()
                } else {
                    socialAccount = null
                    showErrorPopUp(null, validateResponse.message)
                }
            }
        }
    }

    private val unbindObserver = Observer<LiveDataModel> { response ->
        handleUnbindSocialAccount(response)
    }

    /**
     * Runs the same way whatever the response holds. It clears cached user info and resets the API
     * client so the restarted screen fetches fresh state.
     */
    private fun handleUnbindSocialAccount(response: LiveDataModel) {
        dismissLoader()

        ApiManager.clearUserInfoCache()
        ApiClient.resetClient()

        restartActivity()
    }

    private val userInfoObserver = Observer<LiveDataModel> { response ->
        handleUserInfo(response)
    }

    /**
     * A response that is not a UserInfo shows an error toast. Otherwise the first account whose
     * provider is "google" decides which layout is shown.
     */
    private fun handleUserInfo(response: LiveDataModel) {
        dismissLoader()

        (response.response as? UserInfo)?.let { userInfo ->

            val googleProvider: SocialNetworkAccount? =
                userInfo.embedded?.socialNetworkAccounts?.find { it.provider == "google" }

            googleProvider?.let {
                socialUid = it.uid.toString()
                binding.tvSocialName.text = it.socialName
                binding.tvSocialIdentifier.text = it.identifier
            } ?: kotlin.run {
                binding.tvSocialName.text = getString(R.string.link_with_google)
                binding.tvSocialIdentifier.visibility = View.GONE
                binding.btnUnlink.visibility = View.GONE
                binding.layoutGoogleAccount.setOnClickListener { SocialLoginHelper.linkGoogleAccount(this, it) }
            }
        } ?: kotlin.run {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private val updateProfileObserver = Observer<LiveDataModel> { response ->
        handleUpdateProfile(response)
    }

    private fun handleUpdateProfile(response: LiveDataModel) {
        dismissLoader()

        // A failed update only dismisses the loader. On success it reloads user info, sets
        // GlobalVariable.isActive and restarts the screen.
        if (isResponseValid(response)) {
            ApiManager.loadUserInfo {}
            ApiManager.setUserInfo(null)

            GlobalVariable.isActive = true

            showToast(getString(R.string.profile_update_success_message))
            restartActivity()
        }
    }
    // endregion

    // region Helpers
    private fun restartActivity() {
        // The intent is built before finish, and then a fresh instance replaces this one and
        // fetches user info again through initObservers.
        val intent = Intent(this, SocialLoginActivity::class.java)
        finish()
        startActivity(intent)
    }
    // endregion
}
