package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.OnboardingResponse
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.ui.ui_model.GuestBannerItem
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes guest landing banners by pairing the fetched onboarding config with the current
 * language, so a language change only reselects items and does not refetch.
 */
@HiltViewModel
class GuestLandingViewModel @Inject constructor(
    val mainRepository: MainRepository,
    @ApplicationContext context: Context
) : ViewModel() {

    /**
     * Stays null until the request in init finishes, and while it is null bannerList holds an
     * empty list.
     */
    private val onboardingResponse = MutableStateFlow<OnboardingResponse?>(null)

    // Fetch language directly from LocaleHelper
    private val language = MutableStateFlow(
        LocaleHelper.getAppLocale(context).takeIf { it.isNotBlank() }
            ?: SupportedLocals.ENGLISH.local
    )

    /**
     * Re-runs whenever either flow emits; stateIn keeps it running for 5000 ms after the last
     * collector leaves, so a short unsubscribe does not restart it.
     */
    val bannerList = combine(onboardingResponse, language) { response, selectedLanguage ->
        val items = when (selectedLanguage) {
            SupportedLocals.ENGLISH.local -> response?.items
            // Any locale other than English or Bangla falls to the else branch, which yields an
            // empty banner list.
            SupportedLocals.Bangla.local -> response?.itemsBn
            else -> null
        }
        // Null entries are dropped, and a null list becomes emptyList().
        items?.mapNotNull { item ->
            item?.let {
                GuestBannerItem(
                    url = it.images,
                    title = it.title,
                    description = it.summary
                )
            }
        } ?: emptyList()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance, and its result is emitted as it stands.
            val bannerData = handleApiCall { mainRepository.getMainConfig() }
            onboardingResponse.emit(bannerData)
        }
    }

    /**
     * A new value re-runs the combine, so bannerList switches to the matching item list using the
     * stored response.
     */
    fun updateLanguage(context: Context, language: String) {
        viewModelScope.launch {
            this@GuestLandingViewModel.language.emit(language)
        }
    }

}
