/*
 * Declares the suspend contract for the Easy Plan feature: remote purchase and purchase-status
 * calls, config and terms, the package list, and lookups of stored combinations. The combination
 * lookups return EasyPlanEntity rows, and syncEasyPlanCombination reports its outcome as a
 * Boolean. getEasyPlanPackages is the only member returning a non-null value.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import androidx.sqlite.db.SimpleSQLiteQuery
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanTNCResponse
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import javax.inject.Singleton
interface EasyPlanRepository {
    /**
     * callRechargePurchaseStatus then takes a non-null orderId to query the outcome of a purchase.
     */
    suspend fun callEasyPlanWithRecharge(providingRequest: ProvisioningRequest): EasyPlanPurchaseResponse?
    suspend fun callEasyPlanRechargePurchaseStatus(orderId: String): EasyPlanPurchaseSuccessResponse?
    suspend fun getConfig(): EasyPlanConfig?
    suspend fun getEasyPlanPackages(): List<Offer>
    /**
     * The next and previous lookups share one signature: a Double value, a column name passed as
     * text, and an Int type. Both may return null.
     */
    suspend fun getNextBestCombination(providingRequest: Double, column: String, type: Int): EasyPlanEntity?
    suspend fun getPreviousBestCombination(providingRequest: Double, column: String, type: Int): EasyPlanEntity?
    suspend fun getTermsAndCondition(): EasyPlanTNCResponse?
    suspend fun callEasyPlanPurchase(requestBody: ProvisioningRequest): EasyPlanPurchaseResponse?
    suspend fun sendGiftVerificationOtp(): SendOtpResponse?
    suspend fun syncEasyPlanCombination(): Boolean
}
