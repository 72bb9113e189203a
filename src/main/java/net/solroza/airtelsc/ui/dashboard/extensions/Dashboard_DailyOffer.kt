/*
 * Loads the offer banner as a bitmap, then shows the daily offer dialog with the offer and the
 * banner URL in its arguments. After showing it, the code calls onCurrentAppVersionResponse2 and
 * stores the current time as the first-time daily offer timestamp. A failure in any step is caught
 * and printed, and the steps after it are skipped.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import android.os.Bundle
import net.solroza.airtelsc.extension.loadBitmapFromUrl
import net.solroza.airtelsc.model.daily_offer.Offer
import net.solroza.airtelsc.ui.dialogs.FirstTimeDailyOfferDialog
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.PreferenceManager

fun DashboardActivity.showDailyOfferPopUp(model: Offer) {
    val bannerPath = "https://portal.example${model.bannerPath}"

    loadBitmapFromUrl(bannerPath) { imageBitmap ->
        try {
            FirstTimeDailyOfferDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(FirstTimeDailyOfferDialog.offerKey, model)
                    putString(FirstTimeDailyOfferDialog.bannerPathKey, bannerPath)
                }
            }.show(supportFragmentManager, "DialogFirstTimeDailyOffer")

            onCurrentAppVersionResponse2()
            PreferenceManager.setFirstTimeDailyOffer(System.currentTimeMillis())
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }
}
