/*
 * Opens the Binge host screen with a content address, or returns to the dashboard as the root of a
 * new task.
 */
package net.solroza.airtelsc.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.solroza.airtelsc.ui.binge_host.BingeHostActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

/** Binge content opens in the Binge host screen with its address. */
fun Context.navigateToBinge(url: String?) {
    // NEW_TASK is added only outside an Activity, where a start without it is refused; 0 adds no
    // flag.
    startActivity(Intent(this, BingeHostActivity::class.java).putExtra("KEY_BINGE_CONTENT_URL", url)
        .addFlags(if (this is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
}
fun Context.openBinge() = navigateToBinge(null)
fun Context.openAirtelBinge() = navigateToBinge(null)

/**
 * With finish=true and clear=true, the back stack is cleared and a calling Activity is finished.
 */
fun Context.navigateHome() = startScreen(this, DashboardActivity::class.java, null, true, true, false)
