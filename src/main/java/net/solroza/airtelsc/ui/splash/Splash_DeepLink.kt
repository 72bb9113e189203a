/*
 * Reads the links that can start the splash screen and turns each one into values in
 * GlobalVariable (or, for a referrer, a PreferenceManager call) for later screens. Links can come
 * from Facebook App Links read from the intent or fetched as deferred links, Firebase Dynamic
 * Links, Firebase notification extras, or plain intent data. The plain intent data is either
 * matched against fixed offer URLs or decoded from an AES-encrypted "ref" query parameter. The
 * Facebook deferred fetch and the Firebase lookup run asynchronously and write to the same
 * globals, so whichever result arrives last wins for fields they share, such as serviceId. Every
 * parser catches its own exceptions and only logs them.
 */
package net.solroza.airtelsc.ui.splash

import android.net.Uri
import android.util.Base64

import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logDefault
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

/**
 * Fetches the deferred App Link, meaning a link recorded before the app was installed, and stores
 * its URI host as GlobalVariable.serviceId. The callback runs asynchronously, so the value may
 * arrive after the splash screen has moved on.
 */
internal fun SplashActivity.fetchFacebookDeferredLink() {
    // The SDK is enabled and fully initialized first because the deferred fetch depends on an
    // initialized SDK.
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
    com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
        //Process App Link data or facebook link.
        try {
            // appLinkData is null when no deferred link exists; the safe calls turn that into an
            // empty host. An empty host only logs a warning and leaves serviceId unchanged.
            val uri = appLinkData?.targetUri
            var service_id = uri?.host
            if (service_id == null) service_id = ""
            if (service_id.isNotEmpty()) {
                GlobalVariable.serviceId = service_id
                logDebug("FB App Link Page Key: $service_id", TAG)
            } else logWarning("No FB App Link Page Key Found!", TAG)
        } catch (e: Exception) {
            e.printStackTrace()
            logWarning("No FB App Link Page Key Found!", TAG)
        }
    }
}

/**
 * Parse Facebook App Links here.
 */
internal fun SplashActivity.checkFacebookDynamicLink2() {
    try {
        // Builds App Link data from the extras of the launching intent; the result is null when
        // the intent carries none, which leads to the deferred fetch below.
        val appLinkDataFromIntent = AppLinkData.createFromAlApplinkData(intent)
        var service_id = appLinkDataFromIntent?.targetUri?.host
        if (service_id == null) service_id = ""
        logDebug(
            "checkFacebookDynamicLink() appLinkDataFromIntent: ${appLinkDataFromIntent?.targetUri?.host
                ?: "NULL"}",
            TAG
        )
        // A non-empty host is handled here. An empty host falls through to
        // fetchFacebookDeferredLink, so the asynchronous lookup only runs when the intent itself
        // had no App Link.
        if (service_id.isNotEmpty()) {
            // The buy-pack host carries a category and an id as path segments, for example path
            // "/data/42" sets selectedNumber to "42". Any other host is stored as serviceId
            // unchanged.
            if (service_id == getString(R.string.fb_host_buy_pack)) {
                val purchasedBundleCode: List<String>? = appLinkDataFromIntent?.targetUri?.pathSegments
                if (purchasedBundleCode != null) {
                    // This return leaves the whole function, so a buy-pack link with fewer than
                    // two segments sets nothing and skips the log at the end.
                    if (purchasedBundleCode.size < 2) return
                    // An unknown first segment sets nothing, but the link is still logged as
                    // found.
                    if (purchasedBundleCode[0].equals("data")) {
                        GlobalVariable.selectedNumber = purchasedBundleCode[1]
                    } else if (purchasedBundleCode[0].equals("entertainment")) {
                        GlobalVariable.selectedOffer = purchasedBundleCode[1]
                    } else if (purchasedBundleCode[0].equals("bundle")) {
                        GlobalVariable.lastPurchase = purchasedBundleCode[1]
                    } else if (purchasedBundleCode[0].equals("recharge_pack")) {
                        GlobalVariable.lastRecharge = purchasedBundleCode[1]
                    } else if (purchasedBundleCode[0].equals("redeem_pack")) {
                        GlobalVariable.lastRequest = purchasedBundleCode[1]
                    }
                }
            } else {
                GlobalVariable.serviceId = service_id
            }
            logWarning("FB App Link Page Key: $service_id", TAG)
        } else {
            //Initialize and resolve facebook deferred link
            fetchFacebookDeferredLink()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        logWarning("No FB App Link Page Key Found!", TAG)
    }
}

internal fun SplashActivity.checkFirebaseDynamicLink() {
    // Only the success callback is registered. It runs asynchronously with the pending link data
    // for this intent.
    FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener { pendingDynamicLinkData ->
        try {
            var deepLink: Uri? = pendingDynamicLinkData.link
            var hasDynamicLinkActive = false
            // A null link leaves hasDynamicLinkActive false and logs a warning. With a non-null
            // link, the first key present in the chain below wins, so a link with both "data" and
            // "bundle" only sets selectedNumber.
            if (deepLink != null) {
                // getBooleanQueryParameter returns false when the parameter is missing or its
                // value is "false" or "0" (case-insensitive). So "?data=0" skips this chain entry
                // and falls through to later keys.
                if (deepLink!!.getBooleanQueryParameter(
                        "easy_plan_pack_purchase",
                        false
                    )
                ) {
                    var value = deepLink!!.getQueryParameter(
                        "easy_plan_pack_purchase"
                    )
                    if (value != null) {
                        GlobalVariable.accountId = value
                        hasDynamicLinkActive = true
                    }
                } else if (deepLink!!.getBooleanQueryParameter(
                        "easy_plan_gift_pack_purchase",
                        false
                    )
                ) {
                    var value = deepLink!!.getQueryParameter(
                        "easy_plan_gift_pack_purchase"
                    )
                    if (value != null) {
                        GlobalVariable.phoneNumber = value
                        hasDynamicLinkActive = true
                    }
                } else if (deepLink!!.getBooleanQueryParameter(
                        "invitedby",
                        false
                    )
                ) {
                    // Unlike the other branches, the referrer is handed to PreferenceManager
                    // rather than to GlobalVariable, and it is passed even if null.
                    val referrerNumber = deepLink!!.getQueryParameter("invitedby")
                    PreferenceManager.setReferrerNumber(referrerNumber)
                    logWarning("referrer number: $referrerNumber", TAG)
                    hasDynamicLinkActive = true
                } else if (deepLink!!.getBooleanQueryParameter(
                        "smsLink",
                        false
                    )
                ) {
                    // The smsLink, data, entertainment and bundle branches store an empty string
                    // for a null value. The pack branches above and below skip the assignment
                    // instead.
                    var serviceId = deepLink!!.getQueryParameter("smsLink")
                    if (serviceId == null) serviceId = ""
                    GlobalVariable.serviceId = serviceId
                    logDebug("Dynamic Link Page Key: $serviceId", TAG)
                    hasDynamicLinkActive = true
                } else if (deepLink!!.getBooleanQueryParameter(
                        "data",
                        false
                    )
                ) {
                    var serviceId = deepLink!!.getQueryParameter("data")
                    if (serviceId == null) serviceId = ""
                    GlobalVariable.selectedNumber = serviceId
                    logDebug("Dynamic Link Data Pack Id: $serviceId", TAG)
                    hasDynamicLinkActive = true
                } else if (deepLink!!.getBooleanQueryParameter(
                        "entertainment",
                        false
                    )
                ) {
                    var serviceId = deepLink!!.getQueryParameter("entertainment")
                    if (serviceId == null) serviceId = ""
                    GlobalVariable.selectedOffer = serviceId
                    logDebug("Dynamic Link Entertainment Pack Id: $serviceId", TAG)
                    hasDynamicLinkActive = true
                } else if (deepLink!!.getBooleanQueryParameter(
                        "bundle",
                        false
                    )
                ) {
                    var serviceId = deepLink!!.getQueryParameter("bundle")
                    if (serviceId == null) serviceId = ""
                    GlobalVariable.lastPurchase = serviceId
                    logDebug("Dynamic Link Data Pack Id: $serviceId", TAG)
                    hasDynamicLinkActive = true
                } else if (deepLink!!.getBooleanQueryParameter(
                        "recharge_pack",
                        false
                    )
                ) {
                    val serviceId = deepLink!!.getQueryParameter("recharge_pack")
                    if (serviceId != null) {
                        GlobalVariable.lastRecharge = serviceId
                        logWarning("dynamic link bundle pack id: $serviceId", TAG)
                        hasDynamicLinkActive = true
                    }
                } else if (deepLink!!.getBooleanQueryParameter(
                        "redeem_pack",
                        false
                    )
                ) {
                    val serviceId = deepLink!!.getQueryParameter("redeem_pack")
                    if (serviceId != null) {
                        GlobalVariable.lastRequest = serviceId
                        logWarning("dynamic link bundle pack id: $serviceId", TAG)
                        hasDynamicLinkActive = true
                    }
                } else hasDynamicLinkActive = true
            }
            // The final else branch marks any link without a known key as active, so this warning
            // only appears for a null link or an exception.
            if (!hasDynamicLinkActive) logWarning("No Firebase Dynamic Link Found!", TAG)
        } catch (e: Exception) {
            e.printStackTrace()
            logWarning("No Firebase Dynamic Link Found!", TAG)
        }
    }
}

/**
 * Parse the Firebase intent extras here.
 */
internal fun SplashActivity.checkFirebaseIntent2() {
    // Later checks overwrite earlier ones. With both pageNavigate and easy_plan_gift_pack_purchase
    // present, primaryNumber ends as "easy_plan_gift_pack_purchase" and secondaryNumber as that
    // extra's value.
    if (intent.hasExtra("pageNavigate")) {
        val navigateToPage = intent.getStringExtra("pageNavigate") ?: ""
        logWarning("checkFirebaseIntent() navigateToPage: $navigateToPage", TAG)
        GlobalVariable.primaryNumber = navigateToPage
    }
    if (intent.hasExtra("planId"))
        GlobalVariable.secondaryNumber = intent.getStringExtra("planId") ?: ""
    // The two purchase extras store a fixed marker in primaryNumber and the extra's value in
    // secondaryNumber. This replaces any page and plan id set above.
    if (intent.hasExtra("easy_plan_pack_purchase")) {
        GlobalVariable.primaryNumber = "easy_plan_pack_purchase"
        GlobalVariable.secondaryNumber = intent.getStringExtra("easy_plan_pack_purchase") ?: ""
    }
    if (intent.hasExtra("easy_plan_gift_pack_purchase")) {
        GlobalVariable.primaryNumber = "easy_plan_gift_pack_purchase"
        GlobalVariable.secondaryNumber = intent.getStringExtra("easy_plan_gift_pack_purchase") ?: ""
    }
}

/**
 * Picks one link source in priority order and passes it to a parser. A Facebook "al_applink_data"
 * bundle comes first, then intent data whose host equals the airtel_host string, then any other
 * intent data.
 */
internal fun SplashActivity.checkReferredAppLink2() {
    try {
        // Facebook Ad/Story App Link
        val appLinkData: Uri? = intent.getBundleExtra("al_applink_data")?.let { args ->

            //Activity started by an Ad/Story/Video app link.
            Uri.parse(args.getString("target_url"))
        }
        // The Facebook bundle's target_url is treated like any other link and must carry the
        // encrypted "ref" parameter.
        if (appLinkData != null) {
            logInfo("checkReferredAppLink() From FB", TAG)
            parseGenericAppLink2(appLinkData)
        } else {
            // Website Link
            val action = intent.action

            val websiteLinkData: Uri? = intent.data
            // Only an exact host match goes to the offer-page table; every other URI goes to the
            // encrypted-reference parser.
            if (websiteLinkData != null && websiteLinkData.host == getString(R.string.airtel_host)) {
                logInfo("checkReferredAppLink() From Partner Website: $websiteLinkData", TAG)
                parseWebsiteOfferLink(websiteLinkData)
            } else {
                // From SMS, Viber, Facebook Notification, Web Browser,
                // Facebook News Feed, any other media, etc.
                if (websiteLinkData != null) {
                    logInfo("checkReferredAppLink() From Other Media", TAG)
                    parseGenericAppLink2(websiteLinkData)
                } else logWarning("checkReferredAppLink() No Referred App Link Found!", TAG)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Maps a known offer page to a serviceId taken from string resources.
 */
internal fun SplashActivity.parseWebsiteOfferLink(websiteLinkData: Uri) {
    try {
        // The whole URI string is compared, including scheme and query. A trailing slash or an
        // extra parameter misses every case, and serviceId is then reset to an empty string.
        when (websiteLinkData.toString()) {
            "https://www.bd.airtel.com/en/personal/offers"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_my_offer)

            "https://www.bd.airtel.com/en/personal/offers?offerTypes=bundle-offer"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_bundle)

            "https://www.bd.airtel.com/en/personal/offers?offerTypes=voice-offer"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_voice)

            "https://www.bd.airtel.com/en/personal/offers?offerTypes=recharge-offers"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_recharge_offer)

            "https://www.bd.airtel.com/en/personal/internet/internet-packages"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_internet_pack)

            "https://www.bd.airtel.com/en/personal/my-plan"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_my_plan)

            "https://www.bd.airtel.com/en/personal/support/airtel-recharge"
            -> GlobalVariable.serviceId = getString(R.string.fb_host_recharge)

            else
            -> GlobalVariable.serviceId = ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Decrypts the "ref" query parameter and routes the pack or news id to a global chosen by the type
 * field. Any failure, such as a missing ref, a ref shorter than 16 characters, bad Base64, a wrong
 * key or a wrong padding, is caught and logged as a parse error, and the globals stay unchanged.
 */
internal fun SplashActivity.parseGenericAppLink2(appLinkDataGeneric: Uri) {
    logVerbose("parseGenericAppLink() called with: appLinkDataGeneric = $appLinkDataGeneric", TAG)
    try {
        // The parameter holds the key and the ciphertext together; the non-null assertion below
        // turns a missing ref into an exception caught at the end.
        val encryptedMessageReceived = appLinkDataGeneric.getQueryParameter("ref")

        // The first 16 characters are the key. For ASCII characters this gives 16 UTF-8 bytes, an
        // AES-128 key; other lengths make init throw. The remainder is the ciphertext.
        val secretKeyPlain =
            encryptedMessageReceived!!.substring(0, 16) // SECRET_KEY
        val encryptedMessage = encryptedMessageReceived.substring(16)
        // create a AES/CBC block cipher with a PKCS#5 padding scheme:
        val secretKey = SecretKeySpec(
            secretKeyPlain.toByteArray(StandardCharsets.UTF_8),
            "AES/CBC/PKCS5PADDING"
        )
        // the CBC mode requires an IV with the size of the used algorithm's block size
        val c = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        // The IV is a zero-filled array of cipherBlockSize bytes, 128 / 8 = 16, which is the AES
        // block size that CBC requires.
        c.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            IvParameterSpec(ByteArray(cipherBlockSize))
        )
        // URL_SAFE matches the '-' and '_' alphabet used when the ciphertext travels in a query
        // string.
        val messageBody = Base64.decode(
            encryptedMessage,
            Base64.URL_SAFE
        )
        val decryptedMessage = c.doFinal(messageBody)

        // decryptedMessage = msisdn + "||" + packIdOrNewsId + "||" + type
        val decryptedMessageConverted = String(decryptedMessage, StandardCharsets.UTF_8)
        logDefault("parseGenericAppLink() \nencryptedMessage: $encryptedMessage \ndecryptedMessage: $decryptedMessageConverted")
        // Fewer than three "||" fields makes an index below throw. For example, "msisdn||55||data"
        // sets selectedNumber to "55".
        val msgStrings = decryptedMessageConverted.split(Regex("\\|\\|")).toTypedArray()
        val msisdn = msgStrings[0]
        val packIdOrNewsId = msgStrings[1]
        val type = msgStrings[2]
        logDebug("parseGenericAppLink: msisdn: $msisdn", TAG)
        logWarning("parseGenericAppLink: packId: $packIdOrNewsId", TAG)
        logVerbose("parseGenericAppLink: type: $type", TAG)
        // The full ref is kept for a recognized type. An unrecognized type clears it again in the
        // else branch, without setting any pack global.
        GlobalVariable.lastResponse = encryptedMessageReceived
        when (type) {
            "data" -> GlobalVariable.selectedNumber = packIdOrNewsId
            "entertainment" -> GlobalVariable.selectedOffer = packIdOrNewsId
            "bundle" -> GlobalVariable.lastPurchase = packIdOrNewsId
            "recharge_pack" -> GlobalVariable.lastRecharge = packIdOrNewsId
            "redeem_pack" -> GlobalVariable.lastRequest = packIdOrNewsId
            else -> GlobalVariable.lastResponse = ""
        }
    } catch (e: Exception) {
        logError("parseGenericAppLink() Parse Error!", TAG)
        e.printStackTrace()
    }
}

// constants:
private const val cipherBlockSize = 128 / Byte.SIZE_BITS
