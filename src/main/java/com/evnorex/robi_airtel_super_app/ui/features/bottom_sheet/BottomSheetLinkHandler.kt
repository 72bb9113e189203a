/*
 * Turns a click payload into link navigation and bottom-sheet actions, with the behaviour chosen
 * by the integer variant fixed at construction. The handler is passed around as a function value.
 * invoke casts the payload to a nullable Link, or to an EBillLandingItem for any variant not
 * listed. It hands links to handleLinkClick together with the shared controller, URI handler and
 * context. The shared state must hold a BottomSheetStateHandler for variants 0 to 7, while the
 * e-bill branch writes a Boolean into it instead. The result is always Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import kotlin.system.exitProcess

class BottomSheetLinkHandler(
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val state: MutableState<Any>,
    private val variant: Int
) : (Any?) -> Any {

    /**
     * For variants 0 to 7 a payload that is not a Link or null fails the cast, and the sheet calls
     * also need state.value to be a BottomSheetStateHandler.
     */
    override fun invoke(data: Any?): Any {
        when (variant) {
            0, 1, 2, 4, 6 -> {
                // The sheet is dismissed before the null check, so a null payload still closes it
                // and then returns early without navigating.
                val link = data as Link?
                (state.value as BottomSheetStateHandler).dismissBottomSheet(false)
                link ?: return Unit
                link.handleLinkClick(
                    navController,
                    uriHandler,
                    context,
                    false
                )
            }

            // The sheet is only closed when there is no link to open
            3, 7 -> {
                val link = data as Link?
                if (link == null) {
                    (state.value as BottomSheetStateHandler).dismissBottomSheet(false)
                } else {
                    link.handleLinkClick(
                        navController,
                        uriHandler,
                        context,
                        false
                    )
                }
            }

            // Closes the sheet, opens the link and then terminates the process
            5 -> {
                val link = data as Link?
                (state.value as BottomSheetStateHandler).dismissBottomSheet(false)
                if (link != null) {
                    link.handleLinkClick(
                        navController,
                        uriHandler,
                        context,
                        false
                    )
                }
                // Runs after handleLinkClick returns and is reached whether or not a link was
                // present.
                exitProcess(0)
            }

            else -> {
                val item = data as EBillLandingItem
                val link = item.link
                val url = link?.url

                // A url such as ".../pay_ebill?x" takes the else branch. A null url takes the
                // first branch, where a non-null link with a null url is still passed to
                // handleLinkClick.
                when {
                    /**
                     * If the link is not pay_ebill, it opens that link normally
                     */
                    url == null || url.contains("pay_ebill").not() -> {
                        item.link?.let {
                            it.handleLinkClick(
                                navController,
                                uriHandler,
                                context,
                                false
                            )
                        }
                    }
                    /**
                     * If the link is pay_ebill, only the flag held in [state] is raised
                     */
                    else -> {
                        // Here the shared state holds a Boolean rather than the sheet handler, so
                        // one MutableState<Any> carries two types depending on the variant.
                        state.value = true
                    }
                }
            }
        }
        return Unit
    }
}
