/*
 * Runs the login entry screen. Setting up the views loads the app navigation settings and shows
 * the promo illustrations, sorted, in a pager with dots, or opens the dashboard when none are
 * returned. When started from splash, the first connected network callback either fetches a token
 * and then the user info, or fetches the user info directly. The user info result routes to
 * registration or to the dashboard. The language switch posts an EventBus event that this same
 * activity receives while registered between onCreate and onDestroy. It then sets the language and
 * recreates itself.
 */
package net.solroza.airtelsc.ui.revamp2024

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import net.solroza.airtelsc.networking.ApiClient
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivityLoginNewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.custom_view.CustomSwitchSelectionLoginPage
import net.solroza.airtelsc.extension.isNotConnected
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.networking.utils.refreshClient
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.registerEventBus
import net.solroza.airtelsc.extension.shouldCheckSplash
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bus_model.LanguageShouldChangeBusModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.LanguageHelper
import net.solroza.airtelsc.utils.PreferenceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActivityLoginNew : CoreBaseActivity<ActivityLoginNewVM, ActivityLoginNewBinding>() {

    override fun inflateBinding(): ActivityLoginNewBinding = ActivityLoginNewBinding.inflate(layoutInflater)

    override fun initData() = populateStartIntentData()

    /**
     * Read from the intent in initData and cleared in checkSplashNavigation, so the splash routing
     * runs at most once for each instance however often the network reconnects.
     */
    private var isFromSplash: Boolean = false

    override fun initObservers() = setupObservers()

    override fun initViews() = setupViews()

    private lateinit var sliderAdapter: TabPagerAdapter

    private var promoIllustrations: List<AppNavigationSettingsResponseModel.Illustrations>? = null

    private var loginFragment: FragmentLoginNew? = null

    private fun setupObservers() = initViewModel()

    /**
     * Each observer is kept in a field, so the same instance is handed to observe each time
     * initViewModel runs.
     */
    private val appNavigationObserver: Observer<LiveDataModel> = Observer { observeAppNavigation(it) }

    private val tokenObserver: Observer<LiveDataModel> = Observer { observeTokenResponse(it) }

    private val userInfoObserver: Observer<LiveDataModel> = Observer { observeUserInfo(it) }

    private fun initViewModel() {
        viewModel.apply {
            userInfoLiveData.observe(this@ActivityLoginNew, userInfoObserver)
            tokenFromNetworkLiveData.observe(this@ActivityLoginNew, tokenObserver)
            appNavigationSettingsLiveData.observe(this@ActivityLoginNew, appNavigationObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregisterEventBus in onDestroy, so the @Subscribe handler
        // below only runs while this activity exists.
        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            checkSplashNavigation()
        }
    }

    private fun populateStartIntentData() {
        isFromSplash = intent?.getBooleanExtra("bundleKeyIsFromSplash", false) ?: false
    }

    private fun setupViews() {
        loginFragment =
            supportFragmentManager.findFragmentById(R.id.bottomCard) as? FragmentLoginNew

        // When offline at setup, the toast is posted 400 ms later on the main looper rather than
        // shown at once.
        if (isNotConnected(this)) {
            Handler(Looper.getMainLooper()).postDelayed(
                { showConnectionError() },
                400L
            )
        }

        Glide.with(this).load(R.drawable.intro).into(binding.introImage)

        // sliderAdapter is lateinit and read by setupIllustrationSlider, so it is assigned before
        // the settings request is started.
        sliderAdapter = TabPagerAdapter(supportFragmentManager)

        viewModel.loadAppNavigationSettingsData()

        setupLanguageSwitch()
    }

    private fun checkSplashNavigation() {
        if (isFromSplash) {
            isFromSplash = false
            // Only a splash start with shouldCheckSplash true and no stored token fetches a token.
            // Every other splash start goes to fetchUserInfoIfLoggedIn, which does nothing without
            // a token.
            if (shouldCheckSplash() && PreferenceManager.getAuthToken().isEmpty()) {
                showLoaderAndFetchToken()
            } else {
                fetchUserInfoIfLoggedIn()
            }
        }
    }

    private fun fetchUserInfoIfLoggedIn() {
        // Both guards return before showLoader, so no loader is left waiting for a request that
        // was never made.
        if (isNotConnected(this)) return

        if (PreferenceManager.getAuthToken().isEmpty()) return

        showLoader()

        viewModel.fetchUserInfo()
    }

    private fun showLoaderAndFetchToken() {
        showLoader()
        viewModel.fetchNetworkToken()
    }

    @Subscribe
    fun onLangeChangeSwitchClick(model: LanguageShouldChangeBusModel) {
        handleLanguageChange(model)
    }

    private fun handleLanguageChange(languageShouldChangeBus: LanguageShouldChangeBusModel) {
        logDebug("handleLanguageChangeClick() called", TAG)
        LanguageHelper.setLanguage(this, languageShouldChangeBus.language)
        // The activity is rebuilt so its views are inflated again under the language just set.
        recreate()
    }

    private fun setupLanguageSwitch() {
        setupLanguageSwitchListener()
        // English selects LEFT. Any other language value selects RIGHT, which matches the BN event
        // posted by the listener.
        if (GlobalVariable.language == Language.EN.languageString) {
            binding.languageSwitch.select(CustomSwitchSelectionLoginPage.LEFT)
        } else {
            binding.languageSwitch.select(CustomSwitchSelectionLoginPage.RIGHT)
        }
    }

    private fun setupLanguageSwitchListener() {
        binding.languageSwitch.setOnSwitchSelectedListener { selection ->
            when (selection) {
                CustomSwitchSelectionLoginPage.LEFT -> EventBus.getDefault()
                    .post(LanguageShouldChangeBusModel(Language.EN.languageString))
                CustomSwitchSelectionLoginPage.RIGHT -> EventBus.getDefault()
                    .post(LanguageShouldChangeBusModel(Language.BN.languageString))
            }
        }
    }

    private fun observeAppNavigation(model: LiveDataModel) = handleAppNavigationSettings(model)

    private fun handleAppNavigationSettings(model: LiveDataModel) {
        // A failed settings result is ignored and the screen stays as it is.
        if (model.success) {
            try {
                // This cast throws if the response is some other type. That case lands in the
                // catch and opens the dashboard, as a null response does.
                val response = model.response as AppNavigationSettingsResponseModel?

                if (response != null) {
                    setupIllustrationSlider(response)
                } else {
                    navigateTo(DashboardActivity::class.java, null, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                navigateTo(DashboardActivity::class.java, null, true)
            }
        }
    }

    private fun observeTokenResponse(model: LiveDataModel) = handleTokenResponse(model)

    private fun handleTokenResponse(model: LiveDataModel) {
        // A failed token result only dismisses the loader. A success needs a SuccessLoginModel
        // with non-null content to go on.
        if (model.success) {
            val response = model.response

            if (response is SuccessLoginModel) {
                val token = response.content
                if (token != null) {
                    // The token is saved and the client refreshed before fetchUserInfo, so the
                    // user info request follows the new token.
                    PreferenceManager.setAuthToken(token)
                    ApiClient.refreshClient()
                    viewModel.fetchUserInfo()
                }
            }
        } else {
            dismissLoader()
        }
    }

    private fun observeUserInfo(model: LiveDataModel) = handleUserInfo(model)

    private fun handleUserInfo(model: LiveDataModel) {
        // The loader is dismissed first, whatever the outcome. On failure the method returns with
        // no message.
        dismissLoader()

        if (model.success.not()) return

        val userInfo = model.response as? UserInfo

        if (userInfo != null) {
            // A new user opens RegisterActivity and any other user opens DashboardActivity. Either
            // way this activity finishes.
            if (userInfo.isNewUser) {
                navigateTo(RegisterActivity::class.java, null, true)
            } else {
                navigateTo(DashboardActivity::class.java, null, true)
            }

            finish()
        } else {
            // A successful result whose response is not a UserInfo ends here with a generic error
            // toast.
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun setupIllustrationSlider(model: AppNavigationSettingsResponseModel) {
        val illustrations = model.illustrations

        if (illustrations != null) {
            // An empty list opens the dashboard, the same as a missing one.
            if (illustrations.isNotEmpty()) {
                // Old pages are cleared so that a repeated settings result does not add duplicate
                // fragments.
                sliderAdapter.clearFragments()

                // For example, items promo with order 3, banner with order 1 and promo with order
                // 1 leave two pages: the order-1 promo first, then the order-3 promo.
                promoIllustrations = illustrations.filter { it.nav_type == "promo" }
                promoIllustrations =
                    promoIllustrations?.sortedWith(compareBy { it.order })

                promoIllustrations?.forEach { illustration ->
                    val illustrationFragment: Fragment = IllustrationFragment()

                    illustrationFragment.arguments = Bundle().apply {
                        // Each page fragment gets its own illustration under "KEY_ILLUSTRATION".
                        putParcelable("KEY_ILLUSTRATION", illustration)
                    }

                    sliderAdapter.addFragment(illustrationFragment, "")
                }

                // The adapter is set after all pages are added, and the dots indicator is attached
                // afterwards so it sees the filled pager.
                binding.viewPager.adapter = sliderAdapter

                binding.dotsIndicator.attachTo(binding.viewPager)
            } else {
                navigateTo(DashboardActivity::class.java, null, true)
            }
        } else {
            navigateTo(DashboardActivity::class.java, null, true)
        }
    }

    private fun showConnectionError() {
        showToast(getString(R.string.connection_check_message))
    }

}
