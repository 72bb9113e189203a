/*
 * Click handler that ignores every content item and does nothing when invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import com.vallevel.rbtsdkui.sdkexception.ContentDTO

internal class EmptyContentClickHandler : (ContentDTO) -> Unit {
    override fun invoke(content: ContentDTO) = Unit
}
