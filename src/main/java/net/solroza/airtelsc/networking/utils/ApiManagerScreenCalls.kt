package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.user_info.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.networking.ApiClient

// The names the legacy screens call for ApiManager / ApiClient loads, on the existing members.

/** Start: the navigation settings (slides, menus) load whether signed in or not. */
fun ApiManager.loadStartupData() = getAppNavigationSettingsData(null)

/** After user info: the user's secondary accounts. */
fun ApiManager.loadUserDetails() = loadSecondaryAccounts(null)

fun ApiManager.loadPrepaidDetails() = loadPrepaidBill(null)

fun ApiManager.loadPostpaidDetails() = loadPostpaidBill(null)

fun ApiManager.preloadAccountData() = loadSubscribedPlans(null)

fun ApiManager.preloadPackData() = getBundlePacks(null)

fun ApiManager.preloadOfferData() = loadMergedOffers(null)

fun ApiManager.preloadUsageData() = getDataUsage(null)

fun ApiManager.resetUserInfo(value: UserInfo?) = updateUserInfo(value)

fun ApiManager.setUserInfo(value: UserInfo?) = updateUserInfo(value)

/** The client is rebuilt with the token saved by then. */
fun ApiClient.refreshClient() = reset()

fun ApiClient.reinitialize() = reset()

fun ApiClient.resetSession() = reset()

fun ApiManager.clearCachedData() = clearCachedResponses()

/** Sends the stored referrer's code once the user is registered. */
fun ApiManager.submitReferral(referrerCode: String) {
    CoroutineScope(Dispatchers.IO).launch { sendReferrerCode(referrerCode) }
}
