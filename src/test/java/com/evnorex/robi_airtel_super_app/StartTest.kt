package com.evnorex.robi_airtel_super_app

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Ui

// Jobs 1, 2, 4, 5: the process starts (the daily azan re-scheduler is queued), the launcher (SplashActivity) loads the
// settings from the stand-in server and hands over to HomeActivity: with a stored session to the signed-in home and
// its balance, on a new install to the guest start (login).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class StartTest : ByUse() {
    @Test
    fun storedSessionReachesHomeSignedIn() {
        Start.signIn("8801812031010")
        val home = Start.home() // fails unless the signed-in home shows the balance
        assertEquals("com.evnorex.robi_airtel_super_app.ui.HomeActivity", home.javaClass.name)
        assertTrue(Ui.find(home, "৮৮০১৮১২০৩১০১০") != null)
        val work = WorkManager.getInstance(Start.app).getWorkInfosForUniqueWork("robi.azan.re-scheduler").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun newInstallReachesTheGuestStart() {
        val home = Start.home(ready = null)
        assertTrue(Ui.dump(home), Ui.waitFor(30_000) { Ui.find(home, "Get OTP") != null })
    }
}
