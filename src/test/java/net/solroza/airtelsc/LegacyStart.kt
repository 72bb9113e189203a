package net.solroza.airtelsc

import android.app.Activity
import android.content.Intent
import com.evnorex.robi_airtel_super_app.Start
import net.solroza.airtelsc.utils.PreferenceManager
import testsupport.TestServer

/** The legacy screens' own start, as a user reaches it: their launcher entry of the manifest, signed in as their login leaves it. */
object LegacyStart {
    fun launcherIntent(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Start.app.packageName)
        val entry = Start.app.packageManager.queryIntentActivities(main, 0).map { it.activityInfo }
            .firstOrNull { it.name.startsWith("net.solroza.") } ?: error("the manifest names no launcher entry of the legacy screens")
        return Intent(main).setClassName(entry.packageName, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The stand-in's token for [msisdn], stored where the legacy OTP login stores it. */
    fun signIn(msisdn: String = "8801812345678"): String {
        Start.startProcess()
        return TestServer.server.state.issueToken(msisdn).also { PreferenceManager.setAuthToken(it) }
    }

    /** The legacy launcher entry, then the screen it hands over to (the dashboard when signed in), running. */
    fun open(): Activity {
        val splash = Start.launch(launcherIntent())
        return Start.launch(Start.handOff(splash))
    }
}
