/*
 * Composes RechargeLandingPage and GooglePayController in a plain activity whose ViewModelStore
 * the put helper fills in advance. The store is passed down through LocalViewModelStoreOwner, so
 * the composables' view-model lookups return those same instances. The first test signs in the
 * CommerceApi account, builds the repositories over it, and waits until the server's tab labels
 * and the form's recharge info appear. The second test gives GooglePayController its merchant
 * details only after the first frame, then checks that the PaymentsClient recorded a request
 * carrying the total price.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RechargeUpsellOfferRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayController
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.RechargeLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import unnamed.RechargeLandingPage

// Job 45 (mobile recharge): the recharge landing page opens on the recharge form, with the offer tabs
// the stand-in server lists for recharge beside it.
@RunWith(RobolectricTestRunner::class)
class RechargeLandingTest {
    /**
     * The rule's activity provides the ViewModelStore that put fills and that the composables read
     * through the owner.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * LocaleProvider.instance is shared static state. It is set before every test so the page and
     * the view models built later find a provider.
     */
    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    /**
     * trackEvent does nothing, so every analytics slot filled with noSend records nothing.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * This remote config fetches nothing, reports every feature off and gives no config.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        // The kill switch is reported on for every event identifier.
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    /**
     * put makes a one-initializer factory for T and indexes the provider by T's class, so the
     * lambda runs only if no model of that class is stored yet. A second put of the same T returns
     * the first instance, and its lambda never runs.
     */
    private inline fun <reified T : ViewModel> put(noinline make: () -> T) =
        ViewModelProvider(compose.activity, viewModelFactory { initializer { make() } })[T::class.java]

    @Test
    fun theLandingPageShowsTheServersRechargeTabs() {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        // The profile is fetched before the view models are built, so the shared repository
        // already holds it.
        runBlocking { profile.getProfile(true) }
        val roaming = RoamingRepositoryImpl(
            CommerceApi.service(RoamingApiServices::class.java), CommerceApi.preferences(), profile, CoroutineScope(Dispatchers.IO), CommerceApi.cache(),
        )
        // The returned model is not kept. It only needs to be in the store for the page to find
        // it.
        put { RechargeLandingViewModel(CommerceApi.preferences(), CommerceApi.packageRepository(profile), profile, roaming) }
        // form is kept so the last wait can read its rechargeInfo, which is the same instance the
        // page uses.
        val form = put {
            AmountRechargeViewModel(
                BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()),
                ContactRepositoryImpl(context, Dispatchers.IO),
                RechargeUpsellOfferRepositoryImpl(CommerceApi.service(RechargeUpsellOfferService::class.java)),
                profile, CommerceApi.preferences(), context,
            )
        }
        put { GooglePayViewModel(PaymentsClient(context)) }
        put { ThemeViewModel(PreferenceStorage(context)) }
        // The second analytics slot is built over the remote config above; the other five slots
        // send nothing.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)

        // The page's hiltViewModel() calls find the models above in the activity's store.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = compose.activity.viewModelStore }
        // The number is read once, before composition, and passed to the page in its data model.
        val msisdn = CommerceApi.account.msisdn
        compose.setContent {
            val nav = rememberNavController()
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides owner,
                LocalNavHostController provides nav,
                LocalRootNavHostController provides nav,
                LocalAnalyticsManager provides analytics,
            ) {
                // The page opens for the account's number with an amount of 40.
                RechargeLandingPage(Modifier, RechargeLandingDataModel(msisdn = msisdn, amount = 40))
            }
        }

        // This waits up to 10 seconds for the "Internet" label, because the page draws its tabs
        // from the server's answer.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Internet").fetchSemanticsNodes().isNotEmpty() }
        // check throws IllegalStateException with the given message when no node shows "Recharge";
        // the next line does the same for "Bundle".
        compose.onAllNodesWithText("Recharge").fetchSemanticsNodes().isNotEmpty().let { check(it) { "no recharge tab" } }
        compose.onAllNodesWithText("Bundle").fetchSemanticsNodes().isNotEmpty().let { check(it) { "no bundle tab" } }
        // The first (default) page is the recharge form, filled for the number the page was opened with.
        compose.waitUntil(10_000) { form.rechargeInfo.value != null }
    }

    // The Google Pay method's merchant details come with the recharge info, after the first frame;
    // a payment asked for then still reaches Google Pay.
    @Test
    fun googlePayUsesMerchantDetailsThatArriveLater() {
        // The client is kept in a local so that its recorded requests can be inspected at the end.
        val client = PaymentsClient(context)
        val pay = put { GooglePayViewModel(client) }
        val owner = object : ViewModelStoreOwner { override val viewModelStore = compose.activity.viewModelStore }
        // The merchant starts as null, so the first frame composes the controller with no merchant
        // details.
        val merchant = mutableStateOf<MerchantInfo?>(null)
        compose.setContent {
            // Reading merchant.value during composition makes the controller recompose when the
            // value changes.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { GooglePayController(merchant.value) {} }
        }
        // runOnIdle sets the merchant only after the first frame has settled, which is the late
        // arrival under test.
        compose.runOnIdle { merchant.value = MerchantInfo(merchantName = "Robi", merchantId = "m1") }
        // The launch is asked for after the merchant update, with "40" as the price.
        compose.runOnIdle { pay.requestGooglePayLaunch("40") }
        // The test passes once any recorded request contains the JSON text "totalPrice":"40".
        compose.waitUntil(10_000) { client.requests.any { "\"totalPrice\":\"40\"" in it } }
    }
}
