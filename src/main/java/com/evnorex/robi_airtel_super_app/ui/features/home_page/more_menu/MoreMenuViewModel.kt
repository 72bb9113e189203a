package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.LanguageChangeUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

@HiltViewModel
class MoreMenuViewModel @Inject constructor(
    val dashboardRepository: DashboardRepository,
    settingsRepository: SettingsRepository,
    val mainRepository: MainRepository,
    val roamingRepository: RoamingRepository,
    val languageChangeUseCase: LanguageChangeUseCase,
    @ApplicationContext val appContext: Context
) : ViewModel() {
    /**
     * The cache lives only as long as this ViewModel instance, so a new instance always loads the
     * menu again.
     */
    var cachedMenu: HomeMoreMenuResponse? = null

    // Track the language the cache was built for so it can be invalidated on change
    var cachedLanguage: String? = null

    // App settings, exposed to the screen
    val settingsFlow = settingsRepository.observeSettings()

    /**
     * Returns the cached menu, or loads it from the dashboard repository. The cache is
     * dropped when the app language differs from the one of the previous call.
     */
    suspend fun getMoreMenu(): HomeMoreMenuResponse? {
        val currentLanguage = LocaleHelper.getAppLocale(appContext)
        // The first call always loads, because cachedMenu starts null whatever the locale
        // comparison gives.
        if (currentLanguage != cachedLanguage) {
            cachedMenu = null
        }
        // The language is recorded before the load, so a failed or null load still counts as done
        // for this language.
        cachedLanguage = currentLanguage
        if (cachedMenu != null) return cachedMenu
        // A null result is stored too, so the next call with the same language loads again.
        return dashboardRepository.getDashboardMenus().also { cachedMenu = it }
    }

    suspend fun getProfile() {
        // Suspends until handleApiCall and any child coroutines it starts in this scope have
        // finished.
        coroutineScope {
            handleApiCall(
                block = { mainRepository.getProfile(force = true) }
            )
        }
    }
}
