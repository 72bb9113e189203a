/*
 * Callback for a postpaid bill load: it ignores the result, hides the dashboard loader and reopens
 * DashboardActivity with clearTop.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.extension.navigateToActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

internal class PostpaidAcSelectionCallback(private val activity: DashboardActivity) :
    (LiveDataModel) -> Unit {
    override fun invoke(it: LiveDataModel) {
        with(activity) {
            dismissLoader()
            // Runs the same way whether the bill response succeeded or failed.
            navigateToActivity(DashboardActivity::class.java, clearTop = true)
        }
    }
}
