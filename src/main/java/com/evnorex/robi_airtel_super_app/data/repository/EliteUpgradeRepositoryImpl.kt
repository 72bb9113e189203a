/*
 * Fetches elite categories from LoyaltyApiService and returns null when the response or its data
 * is null. The interface declares nothing, so callers need the concrete class.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.EliteCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService

class EliteUpgradeRepositoryImpl(
    val loyaltyApiService: LoyaltyApiService
) : EliteUpgradeRepository {

    suspend fun getEliteCategories(): EliteCategoryResponse? {
        val response = loyaltyApiService.getEliteCategories()
        return response?.data
    }

}
