/*
 * Tests EasyPlan pricing and offer selection over Combinations, an in-memory EasyPlanDao whose
 * queries filter a mutable list. The first test prices slider choices through EasyPlanUseCase
 * against two stored rows, for normal and gift purchases and for a combination that is not stored.
 * The second builds EasyPlanViewModel in a real activity's store and waits while the plan
 * configuration loads rows into the DAO. It then offers one stored plan as a ready-made package
 * and clicks it on EasyPlanHorizontalPagerSection. The sliders must then hold that plan's
 * validity, internet, voice and SMS values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.EasyPlanUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSection
import com.evnorex.robi_airtel_super_app.ui.features.profile.unused
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.Ui

// Job 58 (build your own plan): the plan chosen on the sliders is priced from the stored combinations; a gift uses the gift price.
@RunWith(RobolectricTestRunner::class)
class EasyPlanPriceTest {
    /** The stored combinations, kept in a list as the plan table would keep them. */
    private class Combinations(val rows: MutableList<EasyPlanEntity>) : EasyPlanDao {
        /**
         * Returns a copy, so callers cannot change the stored rows through it.
         */
        override suspend fun getAll() = rows.toList()
        override suspend fun getById(id: Double?) = rows.firstOrNull { it.id == id }
        /**
         * Throws for any raw SQL, so a code path that needs it fails the test.
         */
        override suspend fun rawQuery(query: SimpleSQLiteQuery): List<EasyPlanEntity> = throw UnsupportedOperationException()
        /**
         * Appends without replacing, so inserting the same id twice leaves two rows and getById
         * returns the first.
         */
        override suspend fun insertAll(plans: List<EasyPlanEntity>) { rows.addAll(plans) }
        /**
         * Matches on the id and all four amounts.
         */
        override suspend fun findMatching(id: Double, internet: Int, voice: Int, sms: Int, validity: Int) =
            rows.firstOrNull { it.id == id && it.internet == internet && it.voice == voice && it.sms == sms && it.validity == validity }
        /**
         * Matches on the four amounts and the unlimited flag, ignoring the id.
         */
        override suspend fun findByAttributes(internet: Int, voice: Int, sms: Int, validity: Int, unlimited: Int) =
            rows.firstOrNull { it.internet == internet && it.voice == voice && it.sms == sms && it.validity == validity && it.unlimited == unlimited }
        override suspend fun deleteAll() = rows.clear()
    }

    @Test
    fun theChosenPlanIsPricedFromTheStoredCombinations() = runBlocking<Unit> {
        // Two plans that differ in every amount, each with a normal and a gift price.
        val dao = Combinations(mutableListOf(
            EasyPlanEntity(1.0, validity = 7, internet = 1024, voice = 50, sms = 0, price = 99f, gift = 109f, unlimited = 0),
            EasyPlanEntity(2.0, validity = 30, internet = 2048, voice = 100, sms = 20, price = 299f, gift = 319f, unlimited = 0),
        ))
        val repository = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), dao, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        val useCase = EasyPlanUseCase(repository, CommerceApi.preferences(), dao)
        // 30 days, 2048 internet, 100 voice and 20 SMS: exactly the second stored row.
        val sliders = SliderUiData(hashMapOf("validity" to 30, "internet" to 2048, "voice" to 100, "sms" to 20))
        val plan = EasyPlanCommonModel.fromHashMap(sliders.sliderMap)

        assertEquals(299f, useCase.getEasyPlanPrice(plan, false))
        // The gift flag picks the row's gift price, 319 instead of 299.
        assertEquals(319f, useCase.getEasyPlanPrice(plan, true))
        // Changing only SMS to 25 matches no stored row, so no price is returned.
        assertNull(useCase.getEasyPlanPrice(plan.copy(sms = 25), false))
    }

    // Job 58, the ready-made plans above the sliders: "Select this package" on an offer sets the sliders to that offer's plan.
    @Test
    fun aSelectedOfferSetsTheSlidersToItsPlan() {
        CommerceApi.signIn()
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        // Starts empty; the view model's loading fills it.
        val dao = Combinations(mutableListOf())
        val server = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), dao, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        // The override reads this on each call, so assigning it later changes what the view model
        // gets next.
        var offers = emptyList<Offer>()
        // the stand-in server has no ready-made plans: this one offers the given ones
        val repository = object : EasyPlanRepository by server { override suspend fun getEasyPlanPackages() = offers }
        // A proxy of type whose every method returns null.
        fun <T> nothing(type: Class<T>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
        val he = unused(HETokenRefreshHelper::class.java)
        val profile = CommerceApi.profileRepository()
        val switch = AccountSwitchUseCase(nothing(AuthRepository::class.java), profile, Dispatchers.IO, CommerceApi.preferences(), CommerceApi.cache(),
            nothing(NewSimOfferRepository::class.java), nothing(LoyaltyRepository::class.java), he)
        // setup() drives the activity through create, start and resume, so content can be set and
        // clicked.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // kept in the activity's store, where the section finds it
        val model = ViewModelProvider(activity, viewModelFactory { initializer {
            EasyPlanViewModel(EasyPlanUseCase(repository, CommerceApi.preferences(), dao), CommerceApi.packageRepository(profile), repository, profile, CommerceApi.preferences(), switch)
        } })[EasyPlanViewModel::class.java]
        // the sliders are watched, as the screen does; the plan configuration and its combinations load, the sliders at their defaults
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { model.sliderState.slider.collect {} }
        assertTrue(Ui.waitFor { model.sectionData != null && model.sliderState.getSliderState().sliderMap.isNotEmpty() })
        // Kept for the failure message, to show the sliders before and after the click.
        val current = model.sliderState.getSliderState().sliderMap
        // A stored row with 0 SMS from the loaded combinations; first throws if none was loaded.
        val plan = dao.rows.first { it.validity == 30 && it.internet == 2048 && it.voice == 100 && it.sms == 0 }
        // packId is the row's Double id as text; for example, 2.0 becomes "2.0".
        offers = listOf(Offer(packId = plan.id.toString(), title = "Monthly 2 GB"))

        activity.setContent { EasyPlanHorizontalPagerSection() }
        Ui.click(activity, "Select this package")

        val chosen = mapOf("validity" to 30, "internet" to 2048, "voice" to 100, "sms" to 0)
        // Only the four chosen keys are compared; any other slider keys are ignored.
        val sliders = { model.sliderState.getSliderState().sliderMap.filterKeys { it in chosen } }
        assertTrue("sliders $current -> ${sliders()}", Ui.waitFor { sliders() == chosen })
        watch.cancel()
    }
}
