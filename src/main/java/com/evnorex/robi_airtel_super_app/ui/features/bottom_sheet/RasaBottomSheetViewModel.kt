/*
 * Backs a bottom sheet by turning the shared settings stream into two state flows, one for the
 * force-update flag and one for the version-update popup, and by loading home pop-up data on
 * demand. Both flows keep collecting upstream until five seconds after their last subscriber
 * leaves. getPopUpData is a suspend call run in the caller's coroutine, and it records a
 * per-msisdn call only after a non-null response. resetBalance starts its own coroutine in
 * viewModelScope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.location.createLocationFetcher
import com.evnorex.robi_airtel_super_app.ui.components.hasLocationPermission
import com.evnorex.robi_airtel_super_app.ui.components.isLocationEnabled
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
internal class RasaBottomSheetViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val customerSpecificRepository: CustomerSpecificRepository,
    private val preferenceStorage: PreferenceStorage,
    internal val packageRepository: PackageRepository,
    private val profileRepository: ProfileRepository,
    @ApplicationContext
    private val context: Context,
) : ViewModel() {
    /**
     * Null settings map to false, so the UI never sees a null flag.
     */
    internal val forceUpdate: StateFlow<Boolean> = mainRepository.observeSettings().map { data ->
        data?.isForceUpdate == true
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Settings without the version-update flag, or with a null popup, are dropped rather than
     * emitted. The value stays null until a match arrives, then keeps the last popup.
     */
    internal val versionUpdatePopup: StateFlow<CommonSettings.VersionUpdatePopup?> = mainRepository.observeSettings().filter { data ->
        (data?.isVersionUpdate == true)
    }.mapNotNull { data ->
        data?.versionUpdatePopup
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * The msisdn is looked up only when a login response is stored. A null repository result
     * returns early, so nothing is recorded for that call.
     */
    suspend fun getPopUpData(callFromHomePage: Boolean): HomePopUpResponse? {
        var msisdn: String? = null

        if (preferenceStorage.getLoginResponse() != null) {
            msisdn = (profileRepository.getProfile(false))?.msisdn
        }

        // For example, a home-page call with a known msisdn whose isFirstTime returns false sends
        // flag = true. Any call not from the home page sends false.
        val shownToday = if (callFromHomePage && msisdn != null) {
            !preferenceStorage.bottomSheetApiCallPref.isFirstTime(msisdn)
        } else {
            false
        }
        // Location is optional: any failure (except cancellation) is logged and treated as no location
        val location: Location? = try {
            if (isLocationEnabled(context) && hasLocationPermission(context)) {
                // Suspends until the fetcher's first location update arrives.
                context.createLocationFetcher().getLocationUpdates(2000L, true).first()
            } else {
                null
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of continuing
            // without a location.
            if (e is CancellationException) {
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

        val result = customerSpecificRepository.getPopUpInfo(
            flag = shownToday,
            lat = location?.latitude,
            lon = location?.longitude
        )
        val homePopUpResponse = result ?: return null

        // These are the same conditions that set shownToday, so only home-page calls with a known
        // msisdn are counted.
        if (callFromHomePage && (msisdn != null)) {
            preferenceStorage.bottomSheetApiCallPref.recordCallCount(msisdn)
        }
        return homePopUpResponse
    }

    fun resetBalance() {
        // The balance result is discarded, and the call is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            profileRepository.getBalance(true)
        }
    }
}
