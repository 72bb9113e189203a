/*
 * Two checks of the pack details UI. The first fetches an internet pack from CommerceApi, builds
 * PackDetailsViewModel and the other view models the screen looks up, and places them all in the
 * activity's store. It shows PackDetailsScreen under a store owner exposing that store, then waits
 * for the pack's title and the buy button. The second composes PackSelectionSection over a Compose
 * state list and checks that it redraws when the list is replaced. In the first test every model
 * must be in the store before setContent, so the screen's lookups find existing instances.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreen
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel
import com.google.android.gms.wallet.PaymentsClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 55 (pack details): the landing page opens with a pack the stand-in server lists, showing
// the pack and the buy button.
@RunWith(RobolectricTestRunner::class)
class PackDetailsLandingTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    /**
     * Analytics service that ignores every event.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * Remote config with fixed answers: nothing is fetched, every feature is off, every kill
     * switch is on, and one null config is emitted. It only feeds the analytics service built
     * below.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    /**
     * Creates T in the activity's store through a one-off factory. ViewModelProvider returns an
     * instance already stored for that class instead, so a second put of the same type ignores
     * `make`.
     */
    private inline fun <reified T : ViewModel> put(noinline make: () -> T) =
        ViewModelProvider(compose.activity, viewModelFactory { initializer { make() } })[T::class.java]

    @Test
    fun theLandingPageShowsTheServersPack() {
        val profile = CommerceApi.profileRepository()
        // Takes the first pack of the first internet tab. If the backend lists none, `!!` or
        // `first()` throws and the test fails before anything is composed.
        val offer = runBlocking {
            CommerceApi.packageRepository(profile).getPackages(CommerceApi.account.msisdn, "internet")
        }!!.first().items!!.first()
        // AuthUtils is needed only by the account repository built below.
        val authUtils = AuthUtils(CommerceApi.preferences(), LocalBroadCastUtils(CommerceApi.appInfo), CoroutineScope(Dispatchers.IO), Dispatchers.Main)
        val loyaltyService = CommerceApi.service(LoyaltyApiService::class.java)
        val model = put {
            PackDetailsViewModel(
                CommerceApi.packageRepository(profile),
                profile,
                AccountRepositoryImpl(Dispatchers.IO, CommerceApi.service(AccountApiService::class.java), authUtils),
                GetPackInvoiceUseCase(
                    BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()),
                    LoyaltyRepositoryImpl(loyaltyService, CommerceApi.service(CardsApiService::class.java), CommerceApi.cache(),
                        EliteUpgradeRepositoryImpl(loyaltyService), profile, CoroutineScope(Dispatchers.IO)),
                ),
            )
        }
        // A dynamic proxy implements MainRepository. A call whose method is declared on a type the
        // profile repository implements is forwarded to `profile`; every other call gets an empty
        // flow. A method with no parameters arrives with null args, hence the empty array.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            // The profile's own calls go to the profile repository; the session never changes here.
            if (method.declaringClass.isInstance(profile)) method.invoke(profile, *(args ?: emptyArray())) else emptyFlow<Any>()
        } as MainRepository
        // ProfileViewModel and BalanceViewModel both receive the proxy, so their profile reads
        // come from the same repository as the details model.
        put { ProfileViewModel(main, ContactRepositoryImpl(context, Dispatchers.IO), PreferenceStorage(context), context) }
        put { BalanceViewModel(main) }
        put { GooglePayViewModel(PaymentsClient(context)) }
        put { ThemeViewModel(PreferenceStorage(context)) }
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)

        // The screen's hiltViewModel() calls find the models above in the activity's store (an owner
        // without a default factory needs no Hilt component).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = compose.activity.viewModelStore }
        compose.setContent {
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides owner,
                LocalNavHostController provides rememberNavController(),
                LocalAnalyticsManager provides analytics
            ) {
                // enabled = false, and no add-ons or free subscriptions are passed, so the page
                // shows only the pack itself.
                PackDetailsScreen(offer = offer, packId = offer.id.toString(), model = model, enabled = false, addons = emptyList(), freeSubscriptions = emptyList())
            }
        }

        // Waits up to 5000 ms for the title to appear. Collecting all matching nodes lets the wait
        // pass whether the title is shown once or more.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(offer.title!!).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.buy_now)).assertExists()
    }

    @Test
    fun thePackListFollowsTheOffersItIsGiven() {
        // The packs arrive after the section is first drawn, as when the offers finish loading.
        val packs = mutableStateOf(listOf(Offer(id = 1, title = "First pack")))
        compose.setContent {
            PackSelectionSection(isLoading = false, list = packs.value, type = PackType.chosen_pack, isHighlighted = true,
                onRetry = null, itemWidth = 0f, loanDetails = null)
        }
        compose.onNodeWithText("First pack").assertExists()
        // After the list is replaced, waitForIdle lets recomposition finish before the new title
        // is looked up.
        packs.value = listOf(Offer(id = 2, title = "Loaded pack"))
        compose.waitForIdle()
        compose.onNodeWithText("Loaded pack").assertExists()
    }
}
