/*
 * Works as a callable wherever a () -> Unit is expected. It either sets the shared Boolean state
 * or passes the link on to handleLinkClick, together with the navigation controller, URI handler
 * and context it was built with.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

class CopyLinkAction(
    val link: Link?,
    val navController: NavHostController,
    val uriHandler: UriHandler,
    val context: Context,
    val state: MutableState<Boolean?>,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Every mode behaves alike: without a link the state is raised, otherwise the link is opened.
        if (link == null) {
            // Setting the value to true lets any observer of this state react when no link is
            // available.
            state.value = true
        } else {
            // The link is copied with a blank title before it is handled, so the held link keeps
            // its own title.
            link.copy(title = "").handleLinkClick(navController, uriHandler, context, false)
        }
    }
}
