/*
 * Turns an incoming intent's URL into an in-app deep link. An intent with no data, or whose host
 * differs from the place_host string, resumes with null. A matching URL is resolved through
 * Adjust, its https host prefix is stripped, and DeepLinksProvider builds the app link from the
 * rest.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.app.Activity
import android.content.Intent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.OnDeeplinkResolvedListener
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Activity.parseAdjustDeeplink(
    deepLinkArgument: Intent?
): String? {
    return suspendCancellableCoroutine { cont ->
        deepLinkArgument?.data.toString()
        deepLinkArgument?.type
        deepLinkArgument?.extras.toString()

        if (deepLinkArgument == null || deepLinkArgument.data == null) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }

        val hostString = getString(R.string.place_host)
        if (deepLinkArgument.data?.host != hostString) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }

        val adjustDeeplink = AdjustDeeplink(deepLinkArgument.data)
        // adjust-android 5.0.1 (the only 5.x served) has no referrer on AdjustDeeplink

        Adjust.processAndResolveDeeplink(adjustDeeplink, this, object: OnDeeplinkResolvedListener {
            override fun onDeeplinkResolved(deeplinkUrl: String?) {
                val subUrl = deeplinkUrl!!.removePrefix("https://$hostString/")
                val destinationUrl = DeepLinksProvider.instance!!.buildAppDeepLink(
                    urlPattern = subUrl
                )

                // On this path the coroutine resumes only from this callback, so the caller stays
                // suspended until Adjust reports the resolved link.
                cont.resume(destinationUrl)
            }
        })
    }
}
