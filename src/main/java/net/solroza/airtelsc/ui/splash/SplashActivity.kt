/*
 * Shows the system splash screen, starts startup loading through SplashViewModel and resets the
 * low-balance flags, then after a 2.5-second delay decides where the user goes. With a stored auth
 * token it requests user info and opens registration, the dashboard or login based on the result.
 * Without a token it goes straight to login. The delayed step is posted to a main-looper Handler,
 * and onDestroy clears that Handler so the routing cannot run after the activity is gone.
 */
package net.solroza.airtelsc.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import net.solroza.airtelsc.databinding.ActivitySplashBinding
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

@SuppressLint("CustomSplashScreen")
class SplashActivity : CoreBaseActivity<SplashViewModel, ActivitySplashBinding>() {

    private val delayMillis: Long = 2500

    private val splashHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate, so this call has to
        // stay first.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        viewModel.callApi()

        // Both low-balance flags are set back to true on every cold start through this screen.
        PreferenceManager.setShouldShowLowBalance(true)
        PreferenceManager.setShouldShowLowBalancePopup(true)

        startSplashTimer()

        checkFirebaseIntent2()
        checkFacebookDynamicLink2()
        checkFirebaseDynamicLink()
        checkReferredAppLink2()
    }

    override fun initObservers() {}


    /**
     * A successful response that is a UserInfo goes to registration only when isNewUser is true
     * and GlobalVariable.isInitialized is false. For example, isNewUser true with isInitialized
     * true still opens the dashboard. A failure or a response of another type opens login.
     */
    private fun handleUserInfoResponse(model: LiveDataModel) {
        logDebug("handleUserInfoResponse() called", TAG)
        if (model.success) {
            val userInfo = model.response as? UserInfo
            if (userInfo != null) {
                userInfo.hash?.let {
                    saveUserHash(it)
                }
                userInfo.msisdnType?.let {
                    PreferenceManager.setUserMsisdnType(it)
                }

                if (userInfo.isNewUser && !GlobalVariable.isInitialized) {
                    launchActivity(RegisterActivity::class.java, isFinishCurrent = true)
                } else {
                    launchActivity(DashboardActivity::class.java, isFinishCurrent = true)
                }
            } else {
                navigateToLogin()
            }
        } else {
            navigateToLogin()
        }

        // This runs on every branch, which navigateToLogin relies on because it does not finish
        // the activity itself.
        finish()
    }

    /**
     * An empty hash is ignored, a first hash is just stored and an unchanged hash does nothing.
     * For example, cached "a" with incoming "b" wipes the preferences and stores "b".
     */
    private fun saveUserHash(hash: String) {
        if (hash.isEmpty()) return
        val cachedHash = PreferenceManager.cacheClearHashKey

        when {
            cachedHash.isEmpty() -> {
                PreferenceManager.setCacheClearHashKey(hash)
            }

            // a changed hash clears the stored preferences but keeps the auth token
            cachedHash != hash -> {
                // The token is read before clearAll so it can be written back afterwards.
                val storedToken = PreferenceManager.authToken
                PreferenceManager.clearAll()
                PreferenceManager.setAuthToken(storedToken)
                PreferenceManager.setCacheClearHashKey(hash)
            }
        }
    }

    /**
     * The flag tells the login screen it was opened from here. The caller is responsible for
     * finishing this activity.
     */
    private fun navigateToLogin() {
        val bundle = Bundle()
        bundle.putBoolean("bundleKeyIsFromSplash", true)
        launchActivity(ActivityLoginNew::class.java, bundle)
    }

    private fun startSplashTimer() {
        splashHandler.postDelayed({
            // The token is checked when the delay ends, not in onCreate.
            if (PreferenceManager.authToken.isNotEmpty()) {
                ApiManager.loadUserInfo { data -> handleUserInfoResponse(data) }
            } else {
                navigateToLogin()
                finish()
            }
        }, delayMillis)
    }

    override fun onDestroy() {
        // This drops the pending delayed routing if the activity is destroyed before the 2500 ms
        // pass.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun inflateBinding() = ActivitySplashBinding.inflate(layoutInflater)
}
