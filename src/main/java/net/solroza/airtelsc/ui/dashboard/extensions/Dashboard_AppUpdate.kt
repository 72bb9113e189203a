package net.solroza.airtelsc.ui.dashboard.extensions

import android.os.Handler
import android.os.Looper
import dialogs.AppUpdateDialog
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.openPlayStore
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

fun DashboardActivity.showAppUpdateDialog(
    forceUpdate: Boolean,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null
) {
    logDebug("showAppUpdateDialog() called with: forceUpdate = $forceUpdate", TAG)

    try {
        // The dialog appears 500 ms later on the main thread. The try only covers posting the
        // runnable, so anything thrown by show() happens later, outside it.
        Handler(Looper.getMainLooper()).postDelayed({
            val dialogAppUpdate = AppUpdateDialog.create(
                forceUpdate = forceUpdate,
                title = title,
                message = message,
                buttonText = buttonText,
                onOkButtonClicked = {
                    openPlayStore(applicationContext.packageName)
                })
            dialogAppUpdate.show(this.supportFragmentManager, "DialogAppUpdate")
        }, 500)
    } catch (exp: Exception) {
        exp.printStackTrace()
    }
}
