package com.evnorex.robi_airtel_super_app

import androidx.activity.ComponentActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job 1: the application starts as the OS starts it: Hilt injects it from its component, it schedules the daily azan
// re-scheduler and builds its image loader; an activity of the app gets its view models from the same component.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class ApplicationStartTest {
    /** An activity wired to the app's component the way Hilt's generated activity bases are. */
    class HiltHost : ComponentActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun theApplicationStartsFromItsComponent() {
        val app = ApplicationProvider.getApplicationContext<RobiAirtelSuperApplication>()
        assertTrue(app.workManagerConfiguration.workerFactory is HiltWorkerFactory)

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("robi.azan.re-scheduler").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        val diskCache = app.newImageLoader().diskCache!!
        assertEquals(250L * 1024 * 1024, diskCache.maxSize)
        assertEquals("rasa_cache", diskCache.directory.name)

        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        val viewModels = ViewModelProvider(activity)
        for (type in listOf(ThemeViewModel::class.java, RoamingViewModel::class.java, ReferralViewModel::class.java, VasViewModel::class.java)) {
            assertTrue(type.isInstance(viewModels[type]))
        }
    }
}
