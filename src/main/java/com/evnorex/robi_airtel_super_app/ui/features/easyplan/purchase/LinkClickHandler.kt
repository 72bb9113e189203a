/*
 * Forwards every link click in Compose text to a no-argument callback, ignoring which
 * LinkAnnotation was clicked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickHandler(val onClick: () -> Unit
    ) : LinkInteractionListener {
        override fun onClick(link: LinkAnnotation) {
            onClick.invoke()
        }
    }
