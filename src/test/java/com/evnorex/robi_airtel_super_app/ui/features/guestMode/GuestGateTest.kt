/*
 * Checks the guest-mode gate, first for a guest whose settings allow only "shop" features and then
 * for a Brand user. GuestModeAction is given the home content type as denied: for the guest it
 * must not run its go-on callback and must instead set DeeplinkHandler.pendingDeepLink to an app
 * deep link built from a string resource, while for the Brand user it runs the callback and leaves
 * the link null. The MainRepository is a proxy that answers only the settings, session and
 * auth-state flows. A LoginViewModel is put into the activity's store before the gate runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.login.loginViewModelOver
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

// Job 16 (guest-mode gate): a guest whose features (from the settings) leave out the home content is asked to log in
// instead of going on; a signed-in Brand user goes on.
@RunWith(RobolectricTestRunner::class)
class GuestGateTest {
    @Test
    fun aGuestIsAskedToLogInABrandUserGoesOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // DeepLinksProvider is set up before its instance builds the expected link below.
        DeepLinksProvider.init(activity.application)
        val settings = CommonSettings(guestUserFeatures = CommonSettings.GuestUserFeatures(guest = listOf("shop")))
        // Settings hold the guest feature list; session and auth state are flows of null; every
        // other method answers null.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeSettings" -> MutableStateFlow<CommonSettings?>(settings)
                "observeSession", "getAuthState" -> MutableStateFlow<Any?>(null)
                else -> null
            }
        } as MainRepository
        // The result is unused; the call only puts a LoginViewModel built over the proxy
        // repository into the activity's ViewModel store.
        ViewModelProvider(activity, viewModelFactory { initializer { loginViewModelOver(main, activity) } })[LoginViewModel::class.java]
        val nav = NavHostController(activity)
        // Saves a login response carrying only the given user type into the preferences.
        fun signedInAs(type: UserType) = OperatorApi.preferences().saveLoginResponse(LoginResponse().apply { userType = type })
        var wentOn = false
        // Cleared so that the value checked after the guest call can only come from that call.
        DeeplinkHandler.pendingDeepLink.value = null

        signedInAs(UserType.Guest)
        // The trailing lambda is the go-on callback; for the guest it must not run.
        GuestModeAction(GuestModel.DENIED_CONTENT_TYPE_HOME, nav, nav, true) { wentOn = true }
        assertFalse(wentOn)
        assertEquals(DeepLinksProvider.instance!!.buildAppDeepLink(activity.getString(R.string.guest_robi_points)), DeeplinkHandler.pendingDeepLink.value)

        // Cleared again so the null check after the Brand call shows that call set no link.
        DeeplinkHandler.pendingDeepLink.value = null
        signedInAs(UserType.Brand)
        GuestModeAction(GuestModel.DENIED_CONTENT_TYPE_HOME, nav, nav, true) { wentOn = true }
        assertTrue(wentOn)
        assertNull(DeeplinkHandler.pendingDeepLink.value)
    }
}
