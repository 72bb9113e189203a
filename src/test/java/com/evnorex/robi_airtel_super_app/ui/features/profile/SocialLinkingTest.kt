package com.evnorex.robi_airtel_super_app.ui.features.profile

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPage
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPageViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil
import java.lang.reflect.Proxy

// Job 92 (social-account linking in settings): the page offers the sign-in methods the settings
// name; the account the server has linked shows with its name, and tapping it asks to unlink it;
// the method not linked offers to connect.
@RunWith(RobolectricTestRunner::class)
class SocialLinkingTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun forget() {
        TestServer.server.state.catalogues.remove("items")
    }

    @Test
    fun linkedAccountShowsAndCanBeUnlinked() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        TestServer.server.state.catalogues["items"] = JsonParser.parseString(
            """{"paths": ["social_login_list"], "items": [{"provider": "google", "providerId": "g-1", "name": "Rina Akter", "email": "rina@example.com"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345770")
        val settings = Proxy.newProxyInstance(SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java)) { _, method, _ ->
            if (method.name == "observeSettings") MutableStateFlow(CommonSettings(socialLoginMethods = listOf("google", "facebook"))) else null
        } as SettingsRepository
        val viewModel = SocialLoginPageViewModel(operatorAuthRepository(), settings, Dispatchers.IO)
        ViewModelProvider(compose.activity, viewModelFactory { initializer { viewModel } })[SocialLoginPageViewModel::class.java]
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]

        compose.setContent { SocialLoginPage() }

        awaitUntil { compose.onAllNodes(hasText("Rina Akter")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.connect_to_facebook)).assertExists()
        compose.onNodeWithText("Rina Akter").performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(context.getString(R.string.unlink_social_account, "Google"))).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
