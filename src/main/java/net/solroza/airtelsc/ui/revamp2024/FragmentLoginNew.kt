/*
 * Drives the login screen through two paths: a mobile number that gets an OTP, or a Google
 * sign-in. A valid number enables submit and plays a one-time expansion animation, and submitting
 * asks the view model to create an OTP, whose success opens the OTP screen. On the Google path, a
 * returned social token is stored, the session is reset, and after two seconds user info is
 * fetched. The user info then sends the user to registration or the dashboard. The observers are
 * attached in setupData to viewLifecycleOwner, so results reach only a live view.
 */
package net.solroza.airtelsc.ui.revamp2024

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.auth.api.signin.GoogleSignIn

import net.solroza.airtelsc.utils.GoogleSignInHelper

import net.solroza.airtelsc.databinding.FragmentLoginNewBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.extension.clearActivityStack
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isConnectionUnavailable
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.ui.revamp2024.verif_otp.ActivityVerifyOtp
import net.solroza.airtelsc.utils.PreferenceManager

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.resetSession
import net.solroza.airtelsc.extension.showToast

class FragmentLoginNew : CoreBaseFragment<FragmentLoginNewVM, FragmentLoginNewBinding>() {

    /**
     * Holds the number without its prefix; it is set on submit and later passed as the extra to
     * the OTP screen.
     */
    var mobileNumber = ""
    var googleSignInClient: GoogleSignInHelper? = null

    /**
     * Must be set before requestSocialAccountToken; while it is null, that call shows no loader
     * and sends nothing.
     */
    var socialAccountInfo: SocialAccountInfo? = null
    /**
     * Becomes true only after the layout change succeeds, so the expansion runs at most once per
     * fragment instance.
     */
    private var transitionDone = false

    /**
     * Each observer is a field, so each LiveData gets one fixed instance bound in setupData.
     */
    private val userInfoObserver = Observer<LiveDataModel> { handleUserInfoResult(it) }

    private val createOtpObserver =
        Observer<LiveDataModel> { navigateToVerifyOtp(it) }

    private val socialTokenObserver =
        Observer<LiveDataModel> { handleSocialTokenResult(it) }

    /**
     * Registered at construction, because activity result launchers must be registered before the
     * fragment is started. Any result other than RESULT_OK, including the user cancelling, shows
     * the authentication-failed toast.
     */
    val googleSignInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleGoogleSignInTask(task!!)
            } else {
                showToast(getString(R.string.text_authentication_failed))
            }
        }

    override fun createBinding(): FragmentLoginNewBinding {
        return FragmentLoginNewBinding.inflate(layoutInflater, null, false)
    }

    override fun setupData() {
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // they never touch a stale binding.
        with(viewModel) {
            createOtpLiveData.observe(
                viewLifecycleOwner,
                createOtpObserver
            )

            tokenFromSocialAccountLiveData.observe(
                viewLifecycleOwner,
                socialTokenObserver
            )

            userInfoLiveData.observe(
                viewLifecycleOwner,
                userInfoObserver
            )
        }
    }

    override fun setupUI() {

        setupSocialLogin()

        // Once transitionDone is set, later validity changes no longer replay the expansion.
        // Submit is enabled while the number is valid.
        binding.mobileNumberInput.setOnValidityChanged { validToProceed ->
            binding.submitButton.isEnabled = validToProceed
            if (validToProceed && !transitionDone) {
                playBackgroundTransition()
            }
        }

        binding.submitButton.onDisableClickListener = {
            binding.mobileNumberInput.showInvalidError()
        }

        binding.submitButton.setOnClickListener {
            submitMobileNumber()
        }

        binding.socialSignInButton.setOnClickListener {
            launchGoogleSignIn()
        }

    }

    fun requestSocialAccountToken() {

        // The loader shown here is dismissed by handleSocialTokenResult when the token result
        // arrives.
        socialAccountInfo?.let {
            showLoader()
            viewModel.getTokenFromSocialAccount(
                it.userId,
                it.accessToken,
                it.provider
            )
        }
    }

    // Expands the form to fill the screen and fades in the top banner
    fun playBackgroundTransition() {
        if (transitionDone) return

        // The fragment's view must sit in a ConstraintLayout; these params are changed in place
        // below and applied by requestLayout.
        val params = view?.layoutParams as ConstraintLayout.LayoutParams
        val fadeBackgroundTransition = Fade().apply {
            addTarget(binding.ivTopBanner)
            duration = 3000L
        }

        val drawables = arrayOf(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_fragment_send_otp_new
            ),
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_fragment_send_otp_new_no_corner
            )
        )

        // The TransitionDrawable becomes the root background and cross-fades from the first
        // drawable to the second over 400 ms.
        val transition = TransitionDrawable(drawables).apply {
            binding.root.background = this
            startTransition(400)
        }

        val from = requireContext().getColorCompat(R.color.red)
        val to = requireContext().getColorCompat(R.color.white)

        // ArgbEvaluator interpolates each colour channel, moving the status bar from red to white
        // over 500 ms.
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            addUpdateListener { animator ->
                (animator.animatedValue as Int?)?.let { value ->
                    activity?.window?.statusBarColor = value
                }
            }

            startDelay = 0L
            duration = 500L
            start()
        }

        val changeBoundsTransition = ChangeBounds().apply {
            duration = 500L
        }

        try {
            val transitions = TransitionSet().apply {
                addTransition(changeBoundsTransition)
                addTransition(fadeBackgroundTransition)
            }

            // The transition must begin before the params change so that the next layout pass is
            // animated. ChangeBounds resizes the view over 500 ms, and Fade reveals the banner
            // over 3000 ms.
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup, transitions)

            params.apply {
                setMargins(0, 0, 0, 0)
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.ivTopBanner.visibility = View.VISIBLE
            view?.requestLayout()
            // An exception skips this line, so a later valid input tries the expansion again.
            transitionDone = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToVerifyOtp(model: LiveDataModel?) {
        // The loader is dismissed for any result; a failed OTP request shows nothing more here.
        dismissLoader()
        if (model?.success == true) {
            context?.also {
                it.openActivity(
                    ActivityVerifyOtp::class.java,
                    Bundle().also { bundle ->
                        bundle.putString("EXTRA_MOBILE_NUMBER", mobileNumber)
                    }
                )
            }
        }
    }

    private fun submitMobileNumber() {

        // Connectivity is checked before the input is read, so offline taps give only a toast.
        if (isConnectionUnavailable(requireActivity())) {
            showToast(getString(R.string.connection_check_message))
            return
        }

        mobileNumber = binding.mobileNumberInput.getTheNumberIfValid().orEmpty()

        // getTheNumberIfValid returning null becomes an empty string, which stops the submit
        // silently.
        if (mobileNumber.isEmpty()) return

        showLoader(false)
        // The prefix is prepended before sending, so an input of 1700000000 is sent as
        // 881700000000.
        viewModel.createOTPForLogin("88$mobileNumber")
    }

    private fun handleSocialTokenResult(model: LiveDataModel?) {
        dismissLoader()
        if (model?.success == true) {
            (model.response as? SuccessLoginModel)?.content?.let {
                PreferenceManager.setAuthToken(it)
            }

            ApiClient.resetSession()
            // User info is fetched two seconds later on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.fetchUserInfo()
            }, 2_000L)

        } else {
            // A failed token request shows a dialog whose message takes the Google label as its
            // format argument.
            showDialog(
                null,
                getString(
                    R.string.txt_no_robi_number_found_assigned_to_social_account,
                    getString(R.string.txt_google)
                )
            )
        }
    }

    private fun handleUserInfoResult(model: LiveDataModel?) {
        dismissLoader()
        (model?.response as? UserInfo)?.let {

            activity?.clearActivityStack()

            if (it.isNewUser) {
                requireActivity().navigateTo(RegisterActivity::class.java, finish = true)

            } else {
                requireActivity().navigateTo(DashboardActivity::class.java, finish = true)
            }

        } ?: showToast(getString(R.string.something_went_wrong))
    }

}
