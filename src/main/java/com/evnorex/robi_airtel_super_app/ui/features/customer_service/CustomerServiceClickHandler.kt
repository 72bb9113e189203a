/*
 * Sends a tapped value to the right link handler based on a case number fixed at construction.
 * Each case casts the value to the model it expects (social item, notification, roaming option,
 * carousel item or plain Link) and passes that model's link to handleLinkClick with the stored
 * NavHostController, UriHandler and Context. A value of the wrong type for the case throws
 * ClassCastException. A null navController makes every case do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalItem
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.ui_utils.openInPlayStore

/**
 * Implements (Any?) -> Unit, so an instance can be passed directly wherever a click lambda is
 * expected.
 */
class CustomerServiceClickHandler(
    private val navController: NavHostController?,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // Non-null cast, so a null value throws here rather than being ignored.
                val item = value as SocialUiModel
                val link = item.deeplink
                if (link != null) {

                    try {
                        // The elvis return leaves invoke entirely, so a null controller skips the
                        // store fallback too; only an exception thrown by handleLinkClick reaches
                        // the catch.
                        link.handleLinkClick(navController ?: return, uriHandler, context, false)

                    } catch (e: Exception) {
                        // The target app is not available, so send the user to its store page
                        link.url?.let {
                            // The first matching substring wins, so a URL containing both
                            // "whatsapp" and "mail" opens the WhatsApp page; a URL matching none
                            // of them swallows the exception silently.
                            when {
                                it.contains("whatsapp") -> {
                                    context.openInPlayStore("com.whatsapp")
                                }
                                it.contains("messenger") -> {
                                    context.openInPlayStore("com.facebook.orca")
                                }
                                it.contains("mail") -> {
                                    context.openInPlayStore("com.google.android.gm")
                                }
                            }
                        }
                    }
                }


            }

            1 -> {
                val item = value as NotificationUiModel
                val link = item.link
                if (link != null) {
                    link.handleLinkClick(navController ?: return, uriHandler, context, false)
                }
            }

            2, 3 -> {
                // Nullable cast: a null value is ignored, but a non-Link value still throws.
                val item = value as Link?
                if (item != null) {
                    // Using let here has the same effect as the elvis return in other cases: a
                    // null controller means nothing happens.
                    navController?.let { nc ->
                        item.handleLinkClick(nc, uriHandler, context, false)
                    }

                }
            }

            4, 6 -> {
                val item = value as RoamingMoreOption
                val link = item.link
                if (link != null) {
                    link.handleLinkClick(navController ?: return, uriHandler, context, false)
                }
            }


            5 -> {
                val item = value as Link?
                if (item != null) {
                    item.handleLinkClick(navController ?: return, uriHandler, context, false)
                }
            }

            7 -> {
                // Unlike cases 5 and else, this cast is non-null, so a null value throws.
                val it = value as Link

                it.handleLinkClick(navController ?: return, uriHandler, context, false)

            }

            8, 9 -> {

                val item = value as CarousalItem
                navController?.let {
                    val itemLink = item.link
                    if (itemLink != null) {
                        itemLink.handleLinkClick(it, uriHandler, context, false)
                    }
                }
            }

            else -> {
                // Covers every caseId not listed above, including negative ones, and treats the
                // value as an optional Link.
                val item = value as Link?
                if (item != null) {
                    item.handleLinkClick(navController ?: return, uriHandler, context, false)
                }
            }

        }
    }
}
