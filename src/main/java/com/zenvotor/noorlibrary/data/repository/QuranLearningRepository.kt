/*
 * Asks the dashboard service for a secure Quran class URL for the given url, inside callApi; a
 * null service yields null.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.data.rest.api.DashboardService

class QuranLearningRepository(private val dashboardService: DashboardService?) : ApiCall {
    suspend fun getDigitalQuranSecureUrl(url: String) = callApi {
        dashboardService?.getQuranClassSecureUrl(url = url)
    }
}
