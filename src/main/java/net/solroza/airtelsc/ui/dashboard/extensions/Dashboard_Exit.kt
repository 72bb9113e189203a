/*
 * Shows the exit confirmation dialog. Only on confirm are the global state, the API client cache
 * and the API manager state reset and the activity finished. A failure to show the dialog is
 * caught and printed.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.dialogs.SimpleAppExitDialog
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable

fun DashboardActivity.handleAppExit() {
    SimpleAppExitDialog.create().apply {

        setOnExitConfirmed {
            GlobalVariable.instance.reset()
            ApiClient.clearCache()
            ApiManager.resetState()
            finish()
        }

        try {
            show(supportFragmentManager, "DialogSimpleAppExit")
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }
}
