/*
 * Draws a rounded, tinted card with a title and description on the left and an auto-scaling
 * call-to-action button on the right. The title, description and button label fall back to empty
 * text when null. The click reads the button's link only when it fires. With no link the app
 * restarts at the splash screen, and with a link the root nav controller handles it. With no
 * button at all, nothing happens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import com.google.common.base.messageTitleStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.AutoScalingTextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import android.content.Intent
import com.evnorex.robi_airtel_super_app.ui.SplashActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

@Composable
fun GuestLoginCard(
    modifier: Modifier,
    data: GuestLoginCardUiData
) {
    Row(
        modifier = modifier
            .background(outlineColor(), RoundedCornerShape(16.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the 12dp spacer and the button,
        // so long text wraps instead of pushing the button aside.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                data.title ?: "",
                color = hintColor(),
                style = messageTitleStyle(
                    MaterialTheme
                )
            )
            Spacer(Modifier.height(4.dp))
            Text(
                data.description ?: "",
                color = hintColor(),
                style = MaterialTheme.typography.textXs
            )
        }
        Spacer(Modifier.width(12.dp))
        val activity = findActivity()
        // A graphless rememberNavController() could not navigate: the link goes through the root controller.
        val navController: NavHostController? = runUnlessInspecting { rootNavHostController() }
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current

        // Lowering the minimum interactive size to 1dp stops Material from enlarging the button to
        // its default touch target, so the 50dp height cap and the 110–170dp width range hold.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides 1.dp
        ) {
            // The click lambda is remembered against the data, context, activity, controller and
            // URI handler, so it is rebuilt only when one of them changes.
            AutoScalingTextCta(
                modifier = Modifier
                    .heightIn(max = 50.dp)
                    .widthIn(min = 110.dp, max = 170.dp),
                text = data.button?.label ?: "",
                onClick = remember(data, context, activity, navController, uriHandler) {
                    // ClickActionLambda kind 7: no link restarts at the splash screen; a link is
                    // handled by the nav controller (none: nothing happens).
                    click@{
                        val link = (data.button ?: return@click).link
                        if (link == null) {
                            // The splash screen is started before finishAffinity closes this
                            // activity and those below it with the same affinity, so back does not
                            // return to the old screens.
                            context.startActivity(Intent(activity, SplashActivity::class.java))
                            activity?.finishAffinity()
                        } else if (navController != null) {
                            link.handleLinkClick(navController, uriHandler, context, false)
                        }
                    }
                }
            )
        }
    }
}
