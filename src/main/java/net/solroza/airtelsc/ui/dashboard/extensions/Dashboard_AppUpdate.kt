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
        // The dialog appears 500 ms later on the main thread. After the state is saved it is still
        // added (allowing state loss), so it appears when the screen starts again.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            val dialogAppUpdate = AppUpdateDialog.create(
                forceUpdate = forceUpdate,
                title = title,
                message = message,
                buttonText = buttonText,
                onOkButtonClicked = {
                    openPlayStore(applicationContext.packageName)
                })
            supportFragmentManager.beginTransaction().add(dialogAppUpdate, "DialogAppUpdate")
                .commitAllowingStateLoss()
        }, 500)
    } catch (exp: Exception) {
        exp.printStackTrace()
    }
}
