/*
 * Fetches dashboard data from three API services, returning each response's data field, and keeps
 * a per-day list of hidden CSO offers in preference storage. hideCso and isCsoHidden both read
 * through getHiddenCsoList, so entries from earlier days are dropped when read, and the next
 * hideCso writes back only today's entries plus the new one. recordNetworkInfo limits how often it
 * sends by storing a next-send time taken from the server reply. Calls that need credentials
 * return null or do nothing when authUtils reports none. Only the quick-link and what's-new calls
 * switch to ioDispatcher; the rest run in the caller's context.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@Singleton
class DashboardRepositoryImpl(
    private val cardsApiService: CardsApiService,
    private val packageApiServices: PackageApiServices,
    private val generalApiService: GeneralApiService,
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceStorage: PreferenceStorage,
    private val authUtils: AuthUtils
) : DashboardRepository {

    override suspend fun getAppHomeGuiderAppData(): AppGuiderResponse? {
        val apiCallingResponse = cardsApiService.getDashboardOnboarding()
        val result = apiCallingResponse?.data
        logMessage(result, "getAppHomeGuiderAppData")
        return result
    }

    /**
     * A null offerId matches stored entries whose offerId is also null, because hideCso accepts
     * and stores null.
     */
    override suspend fun isCsoHidden(offerId: String?): Boolean {
        return getHiddenCsoList().any {
            it.offerId == offerId
        }
    }

    override suspend fun getDashboardSections(): DashboardResponse? {
        return cardsApiService.getDashboardSection()?.data
    }

    override suspend fun hideCso(offerId: String?) {
        val cal=Calendar.getInstance()
        // Starting from the filtered list means entries from earlier days are removed from storage
        // on every write, not only skipped on read.
        val hiddenCso=getHiddenCsoList().toMutableList()
        hiddenCso.add(HiddenCso(cal.timeInMillis, offerId))
        preferenceStorage.setHiddenCso(hiddenCso)
    }

    // Only entries hidden on the current day of the year are kept
    private suspend fun getHiddenCsoList():List<HiddenCso>{
        // Capture today's day-of-year and year before cal is reused for each entry's hiddenAt below;
        // entries are compared by day of year and year, in the default time zone.
        val cal=Calendar.getInstance()
        val today=cal.get(Calendar.DAY_OF_YEAR)
        val year=cal.get(Calendar.YEAR)
        val hidden_cso_list=preferenceStorage.getHiddenCso()
        val final_list= mutableListOf<HiddenCso>()
        for (data in hidden_cso_list){
            cal.timeInMillis=data.hiddenAt
            if (today==cal.get(Calendar.DAY_OF_YEAR) && year==cal.get(Calendar.YEAR))
                final_list.add(data)
        }
        return final_list
    }

    override suspend fun getDashboardMenus(): HomeMoreMenuResponse? {
        return cardsApiService.getDashboardMenus()?.data
    }

    override suspend fun getDashboardQuickLinks(): QuickLinkResponse? =
        withContext(ioDispatcher) {
            cardsApiService.getDashboardQuickLinks()?.data
        }

    override suspend fun getCsoList(offer: Boolean, lat_lng: Pair<Double,Double>?, offer_id: String?): CsoResponse? {
        // Without credentials the API is not called and null is returned.
        if (!authUtils.hasCredentials()) return null
        // offer true sends 1 and false sends null; a null lat_lng sends null for both coordinates.
        return packageApiServices.getCsoList(if (offer) 1 else null, lat_lng?.first, lat_lng?.second, offer_id)?.data
    }

    override suspend fun recordNetworkInfo(data: NetworkInfoData?) {
        // first() reads only the currently stored value from the flow instead of collecting
        // further updates.
        val next_snd = preferenceStorage.getNetworkInfoNextSend().first()
        // The stored time is in epoch seconds, so milliseconds are divided by 1000; for example,
        // with next_snd 1000 and a current_epoch of 999 the call returns early, and at 1000 it
        // sends. A null next_snd means no time is stored, so it sends.
        val current_epoch = System.currentTimeMillis() / 1000
        if (next_snd != null && current_epoch < next_snd) return
        if (!authUtils.hasCredentials()) return
        // If the response, its data or nextSend is null, the stored time is left unchanged, so the
        // next call is not held back by a new value.
        generalApiService.recordNetworkInfo(data)?.data?.nextSend?.let {
            preferenceStorage.setNetworkInfoNextSend(it.toLong())
        }
    }

    override suspend fun requestWhatsNewBanner(): WhatsNewResponse? =
        withContext(ioDispatcher) {
            cardsApiService.getWhatsNewBanner()?.data
        }

    override suspend fun requestJustForYouBanner(balance: BalanceResponse?, profile: ProfileResponse?): JustForYouResponse? {
        // A missing balance, or a missing profile or pay type below, returns null without calling
        // the API.
        if (balance == null) return null
        val isPrepaid = profile?.paytype?.let {
            when (it) {
                PayType.prepaid -> true
                PayType.postpaid -> false
            }
        } ?: return null
        // Prepaid users send the date and balance from balance.main, postpaid users the top-level
        // fields; voice and data are taken the same way for both.
        val rawDate = if (isPrepaid) balance.main?.rawDate else  balance.rawDate
        val rawBalance = if (isPrepaid) balance.main?.rawBalance else balance.rawBalance
        val voice = balance.voice?.rawBalance
        val data = balance.data?.rawBalance
        return cardsApiService.getJustForYouBanner(rawBalance,voice,data,rawDate)?.data
    }
}
