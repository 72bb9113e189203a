/*
 * Starts the network loads that run while the splash screen shows. Startup data is always
 * requested. Every other load runs only when an auth token is stored.
 */
package net.solroza.airtelsc.ui.splash

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.networking.utils.loadStartupData
import net.solroza.airtelsc.networking.utils.loadUserDetails
import net.solroza.airtelsc.networking.utils.loadPrepaidDetails
import net.solroza.airtelsc.networking.utils.loadPostpaidDetails
import net.solroza.airtelsc.networking.utils.preloadAccountData
import net.solroza.airtelsc.networking.utils.preloadPackData
import net.solroza.airtelsc.networking.utils.preloadOfferData
import net.solroza.airtelsc.networking.utils.preloadUsageData
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

class SplashViewModel : BaseViewModel() {

    fun callApi() {

        ApiManager.loadStartupData()

        if (PreferenceManager.authToken.isNotEmpty()) {
            // User details and the prepaid or postpaid details start only inside this callback,
            // after user info returns. This request is separate from the one SplashActivity makes
            // once its delay ends.
            ApiManager.loadUserInfo {
                ApiManager.loadUserDetails()

                // the connection type decides which account details are loaded
                when (GlobalVariable.token) {
                    "prepaid" -> ApiManager.loadPrepaidDetails()
                    "postpaid" -> ApiManager.loadPostpaidDetails()
                }
            }

            // These four preloads start right away and do not wait for the user info callback.
            ApiManager.preloadAccountData()
            ApiManager.preloadPackData()
            ApiManager.preloadOfferData()
            ApiManager.preloadUsageData()

        }
    }

}
