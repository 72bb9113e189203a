package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import androidx.sqlite.db.SimpleSQLiteQuery
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.usecase.EasyPlanUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 58 (build your own plan): the plan chosen on the sliders is priced from the stored combinations; a gift uses the gift price.
@RunWith(RobolectricTestRunner::class)
class EasyPlanPriceTest {
    /** The stored combinations, kept in a list as the plan table would keep them. */
    private class Combinations(val rows: MutableList<EasyPlanEntity>) : EasyPlanDao {
        override suspend fun getAll() = rows.toList()
        override suspend fun getById(id: Double?) = rows.firstOrNull { it.id == id }
        override suspend fun rawQuery(query: SimpleSQLiteQuery): List<EasyPlanEntity> = throw UnsupportedOperationException()
        override suspend fun insertAll(plans: List<EasyPlanEntity>) { rows.addAll(plans) }
        override suspend fun findMatching(id: Double, internet: Int, voice: Int, sms: Int, validity: Int) =
            rows.firstOrNull { it.id == id && it.internet == internet && it.voice == voice && it.sms == sms && it.validity == validity }
        override suspend fun findByAttributes(internet: Int, voice: Int, sms: Int, validity: Int, unlimited: Int) =
            rows.firstOrNull { it.internet == internet && it.voice == voice && it.sms == sms && it.validity == validity && it.unlimited == unlimited }
        override suspend fun deleteAll() = rows.clear()
    }

    @Test
    fun theChosenPlanIsPricedFromTheStoredCombinations() = runBlocking<Unit> {
        val dao = Combinations(mutableListOf(
            EasyPlanEntity(1.0, validity = 7, internet = 1024, voice = 50, sms = 0, price = 99f, gift = 109f, unlimited = 0),
            EasyPlanEntity(2.0, validity = 30, internet = 2048, voice = 100, sms = 20, price = 299f, gift = 319f, unlimited = 0),
        ))
        val repository = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), dao, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        val useCase = EasyPlanUseCase(repository, CommerceApi.preferences(), dao)
        val sliders = SliderUiData(hashMapOf("validity" to 30, "internet" to 2048, "voice" to 100, "sms" to 20))
        val plan = EasyPlanCommonModel.fromHashMap(sliders.sliderMap)

        assertEquals(299f, useCase.getEasyPlanPrice(plan, false))
        assertEquals(319f, useCase.getEasyPlanPrice(plan, true))
        assertNull(useCase.getEasyPlanPrice(plan.copy(sms = 25), false))
    }
}
