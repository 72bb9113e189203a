/*
 * Maps a popup button's link to navigation and dismissal, picking the order by an integer variant.
 * invoke casts the payload to a nullable Link. It opens the link through handleLinkClick only when
 * a controller is available and calls onDismiss before, after or instead of that, as described per
 * branch. It always returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

class CampaignLinkHandler(
    private val onDismiss: (() -> Unit)?,
    private val navController: NavHostController?,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val variant: Int
) : (Any?) -> Any {

    /**
     * Takes the same values in a different order and forwards them to the primary constructor.
     */
    constructor(
        navController: NavHostController?,
        uriHandler: UriHandler,
        context: Context,
        onDismiss: (() -> Unit)?,
        variant: Int
    ) : this(onDismiss, navController, uriHandler, context, variant)

    override fun invoke(data: Any?): Any {
        val link = data as Link?
        when (variant) {
            // Either opens the link or dismisses, never both
            0 -> {
                // With variant 0 a null navController also leads to dismissal even when a link is
                // present.
                if (link != null && navController != null) {
                    link.handleLinkClick(
                        navController,
                        uriHandler,
                        context,
                        false
                    )
                } else {
                    onDismiss?.invoke()
                }
            }

            // Opens the link when possible, then always dismisses
            1 -> {
                if (link != null && navController != null) {
                    link.handleLinkClick(
                        navController,
                        uriHandler,
                        context,
                        false
                    )
                }
                // Variant 1 requires a non-null onDismiss. A missing link or controller skips
                // navigation but still dismisses.
                onDismiss!!.invoke()
            }

            else -> {
                // Other variants require onDismiss, and they require navController whenever the
                // link is non-null.
                if (link == null) {
                    onDismiss!!.invoke()
                } else {
                    link.handleLinkClick(
                        navController!!,
                        uriHandler,
                        context,
                        false
                    )
                    onDismiss!!.invoke()
                }
            }
        }
        return Unit
    }
}
