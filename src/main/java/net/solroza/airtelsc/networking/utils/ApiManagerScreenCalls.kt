package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.model.profile.UserProfileInfo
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

fun ApiManager.setProfileInfo(value: UserProfileInfo?) { profileInfo = value }

/** The client is rebuilt with the token saved by then. */
fun ApiClient.refreshClient() = reset()

fun ApiClient.reinitialize() = reset()

fun ApiClient.resetSession() = reset()

fun ApiManager.clearCachedData() = clearCachedResponses()

/** Sends the stored referrer's code once the user is registered. */
fun ApiManager.submitReferral(referrerCode: String) {
    CoroutineScope(Dispatchers.IO).launch { sendReferrerCode(referrerCode) }
}

// The login / OTP calls the OTP screen makes on ApiClient itself.
suspend fun ApiClient.createOTPForLogin(msisdn: String?) = apiService.createOTPForLogin(msisdn)

suspend fun ApiClient.loginTokenFromOTP(msisdn: String?, otp: String?) = apiService.loginTokenFromOTP(msisdn, otp)

/** Gender comes fifth here; the service takes it after the social fields. */
suspend fun ApiClient.updateProfile(
    nickname: String?,
    pictureContents: String?,
    pictureName: String?,
    pictureExt: String?,
    gender: String?,
    socialNetworkUid: String?,
    provider: String?,
    googleToken: String?,
    email: String?,
    dob: String?
) = apiService.updateProfile(nickname, pictureContents, pictureName, pictureExt, socialNetworkUid, provider, googleToken, email, gender, dob, null)

suspend fun ApiClient.verifyBalanceTransferRequest(otp: String?) = apiService.verifyBalanceTransferRequest(otp)

suspend fun ApiClient.verifyEBillEmail(verificationCode: String?) = apiService.verifyEBillEmail(verificationCode)

/** Drops the cached user info, so the next read loads it from the server. */
fun ApiManager.clearUserInfoCache() = updateUserInfo(null)
