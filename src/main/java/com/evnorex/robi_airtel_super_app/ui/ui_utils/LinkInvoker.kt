package com.evnorex.robi_airtel_super_app.ui.ui_utils

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

/**
 * Opens a link the way the app handles link clicks; a null link does nothing.
 */
interface LinkInvoker {
    fun openLink(link: Link?)
}
