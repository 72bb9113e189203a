/*
 * Forwards EasyPlan purchase, recharge, status, terms, OTP and config calls to the API services
 * and returns each response's data field, so a null response or null data yields null. Config
 * results are also written to preference storage. Combination data fetched from the API is kept in
 * the local easy_plan_db table, keyed by a Double id. The next and previous lookups read that
 * table with raw SQL, so they find rows only after syncEasyPlanCombination has stored them.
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

@Singleton
class EasyPlanRepositoryImpl(
    private val easyPlanApiService: EasyPlanApiService,
    private val easyPlanDao: EasyPlanDao,
    private val packagesServices: PackageApiServices,
    private val preferenceStorage: PreferenceStorage
) : EasyPlanRepository {

    override suspend fun callEasyPlanWithRecharge(providingRequest: ProvisioningRequest): EasyPlanPurchaseResponse? {
        return easyPlanApiService.callEasyPlanWithRecharge(providingRequest)
            ?.data
    }

    override suspend fun callEasyPlanRechargePurchaseStatus(orderId: String): EasyPlanPurchaseSuccessResponse? {
        return easyPlanApiService.callEasyPlanRechargeStatus(orderId)?.data
    }

    override suspend fun getConfig(): EasyPlanConfig? {
        // The config is saved to preferences only when data is non-null, so a failed fetch leaves
        // the earlier stored value untouched.
        return easyPlanApiService.getEasyPlanConfiguration()?.data?.also {
            preferenceStorage.setEasyPlanConfig(it)
        }
    }

    override suspend fun getEasyPlanPackages(): List<Offer> {
        // A null response, null data or null item list gives an empty list, and null entries
        // inside the list are dropped.
        return packagesServices.getEasyPlanPackages()?.data?.items?.filterNotNull()
            ?: emptyList()
    }

    override suspend fun getNextBestCombination(
        providingRequest: Double,
        column: String,
        type: Int,
    ): EasyPlanEntity? {
        // Finds the row with the smallest id strictly above providingRequest among rows whose
        // named column equals type. For example, column "c", type 1 and providingRequest 5.0 build
        // "select * from easy_plan_db where c=1 AND id>5.0 ORDER BY id ASC LIMIT 1".
        val query = "select * from easy_plan_db where " + column + "=" + type + " AND id>" + providingRequest + " ORDER BY id ASC LIMIT 1"
        val simpleSQLiteQuery = SimpleSQLiteQuery(query)
        // Returns null when no row matches, such as when providingRequest is already the highest
        // id or the table is empty.
        return easyPlanDao.rawQuery(simpleSQLiteQuery).firstOrNull()
    }

    override suspend fun getPreviousBestCombination(
        providingRequest: Double,
        column: String,
        type: Int,
    ): EasyPlanEntity? {
        // Mirrors the next lookup with id< and descending order, so it returns the largest id
        // below providingRequest.
        val query = "select * from easy_plan_db where " + column + "=" + type + " AND id<" + providingRequest + " ORDER BY id Desc LIMIT 1"
        val simpleSQLiteQuery = SimpleSQLiteQuery(query)
        return easyPlanDao.rawQuery(simpleSQLiteQuery).firstOrNull()
    }

    override suspend fun getTermsAndCondition(): EasyPlanTNCResponse? {
        return easyPlanApiService.getEasyPlanTermsAndCondition()?.data
    }

    override suspend fun callEasyPlanPurchase(requestBody: ProvisioningRequest): EasyPlanPurchaseResponse? {
        return easyPlanApiService.callEasyPlanPurchase(requestBody)
            ?.data
    }

    override suspend fun sendGiftVerificationOtp():  SendOtpResponse? {
        return easyPlanApiService.sendGiftVerificationOtp()?.data
    }

    // Replaces the stored combinations with the fetched ones; true if any are stored afterwards.
    override suspend fun syncEasyPlanCombination() : Boolean {
        val resp = easyPlanApiService.getEasyPlanCombinationData()?.data

        val easyPlans = resp?.mapNotNull { (key, value) ->
            value?.let {
                EasyPlanEntity(
                    key.toDouble(),
                    it.validity.intOrZero(),
                    it.internet.intOrZero(),
                    it.voice.intOrZero(),
                    it.sms.intOrZero(),
                    it.price.floatOrZero(),
                    it.gift.floatOrZero(),
                    it.unlimited.intOrZero(),
                )
            }
        }

        // The table is cleared before the emptiness check, so a null or empty response wipes the
        // stored combinations and returns false.
        easyPlanDao.deleteAll()
        if (easyPlans.isNullOrEmpty()) return false

        easyPlanDao.insertAll(easyPlans)

        // Reads the table back after inserting, so the result reflects what the DAO actually
        // stored.
        return easyPlanDao.getAll().isNotEmpty()

    }

}
