/*
 * Declares the suspend contract the dashboard layer uses for home-screen content, banners, CSO
 * lists and network-info reporting. Each getter that yields a response returns it as nullable, so
 * callers must treat null as no data. CSO items carry a per-offer hidden state through hideCso and
 * isCsoHidden, both keyed by a nullable offer id.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.QuickLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.HiddenCso
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.util.Calendar
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
/**
 * isCsoHidden returns a plain Boolean, not a nullable one, so an implementation must settle on a
 * value even when offerId is null.
 */
interface DashboardRepository {
    suspend fun getAppHomeGuiderAppData(): AppGuiderResponse?
    suspend fun isCsoHidden(offerId: String?): Boolean
    suspend fun getDashboardSections(): DashboardResponse?
    suspend fun hideCso(offerId: String?)
    suspend fun getDashboardMenus(): HomeMoreMenuResponse?
    suspend fun getDashboardQuickLinks(): QuickLinkResponse?
    suspend fun getCsoList(offer: Boolean, lat_lng: Pair<Double,Double>?, offer_id: String?): CsoResponse?
    suspend fun recordNetworkInfo(data: NetworkInfoData?)
    /**
     * The What's New banner needs no caller data, while the Just For You banner below takes a
     * balance and a profile, either of which may be null.
     */
    suspend fun requestWhatsNewBanner(): WhatsNewResponse?
    suspend fun requestJustForYouBanner(balance: BalanceResponse?, profile: ProfileResponse?): JustForYouResponse?
}
