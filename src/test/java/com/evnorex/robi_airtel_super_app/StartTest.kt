package com.evnorex.robi_airtel_super_app

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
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

    // Job 8: signed in on a device whose push token the host holds (in Firebase's store), the start hands the token to the
    // server (subscribing to the server's topics then needs Play services, which the tests don't have)
    @Test
    fun pushTokenReachesTheServer() {
        val version = Start.app.packageManager.getPackageInfo(Start.app.packageName, 0).versionCode
        java.io.File(Start.app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        Start.app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", """{"token":"device-8","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
        Start.signIn("8801812031012")
        Start.home()
        val account = TestServer.server.state.account("8801812031012")
        assertTrue(Ui.waitFor { account.profile.get("fcmToken")?.asString == "device-8" })
    }

    @Test
    fun newInstallReachesTheGuestStart() {
        val home = Start.home(ready = null)
        assertTrue(Ui.dump(home), Ui.waitFor(30_000) { Ui.find(home, "Get OTP") != null })
    }
}
