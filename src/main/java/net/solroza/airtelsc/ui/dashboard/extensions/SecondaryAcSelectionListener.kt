/*
 * Chains account switching: once the selection result arrives, it starts the prepaid or postpaid
 * bill load, whose callback then reloads the dashboard.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * Loads the data matching the user's account type after a secondary account is selected.
 */
internal class SecondaryAcSelectionListener(private val activity: DashboardActivity) :
    (LiveDataModel) -> Unit {
    override fun invoke(it: LiveDataModel) {
        // The received model is not read; only the token decides. Any other token value matches no
        // branch, so no bill loads and the dashboard is not reopened.
        when (GlobalVariable.token) {
            "prepaid" -> ApiManager.loadPrepaidBill(
                PrepaidAcSelectionCallback(
                    activity
                )
            )

            "postpaid" -> ApiManager.loadPostpaidBill(
                PostpaidAcSelectionCallback(activity)
            )
        }
    }
}
