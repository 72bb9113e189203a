/*
 * Checks that MoreMenuViewModel keeps its loaded more menu per app language. The dashboard
 * repository is a dynamic proxy that counts getDashboardMenus calls and forwards every call to a
 * real HomeRepositories dashboard; the other repositories come from none and answer every method
 * with null. Two reads in English must return the same object after one load, and switching to
 * Bangla must cause a second load.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.NotificationRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.FcmUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.LanguageChangeUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 41 (more menu): the menu comes from the server's dashboard-menus list once per app language; a language
// switch loads it again.
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A proxy of interface T whose every method returns null; it fits only where the code under
     * test never calls T or accepts null from it, since a method with a primitive return type
     * throws when the handler returns null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun menuIsLoadedOncePerLanguage() {
        val repositories = HomeRepositories()
        var loads = 0
        // A suspend method reaches the proxy with its Continuation as the last argument, so
        // forwarding args unchanged lets the real implementation suspend and resume normally; args
        // is null for methods without parameters, hence the empty array.
        val dashboard = Proxy.newProxyInstance(DashboardRepository::class.java.classLoader, arrayOf(DashboardRepository::class.java)) { _, method, args ->
            if (method.name == "getDashboardMenus") loads++
            method.invoke(repositories.dashboard, *(args ?: emptyArray()))
        } as DashboardRepository
        // Scope for LanguageChangeUseCase, cancelled in finally so nothing it launched keeps
        // running after the test.
        val scope = CoroutineScope(Dispatchers.IO)
        val fcm = FcmUseCase(context, none<AuthRepository>(), repositories.profile, none<NotificationRepository>(), PreferenceStorage(context))
        try {
            val viewModel = MoreMenuViewModel(
                dashboard, none<SettingsRepository>(), none<MainRepository>(), none<RoamingRepository>(),
                LanguageChangeUseCase(fcm, scope), context,
            )
            // The language is set before the first read, so the first load is the English menu.
            LocaleHelper.setAppLocale(context, "en")
            val menu = runBlocking { viewModel.getMoreMenu() }
            assertNotNull(menu)
            // assertSame rather than assertEquals: the second read must hand back the very object
            // loaded first, and loads staying 1 shows no second request was made.
            assertSame(menu, runBlocking { viewModel.getMoreMenu() })
            assertEquals(1, loads)
            LocaleHelper.setAppLocale(context, "bn")
            runBlocking { viewModel.getMoreMenu() }
            assertEquals(2, loads)
        } finally {
            scope.cancel()
        }
    }
}
