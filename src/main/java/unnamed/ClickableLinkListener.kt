/*
 * Wraps a no-argument callback as a Compose LinkInteractionListener, so clicking any
 * LinkAnnotation runs that callback; neither the link nor variant changes the outcome.
 */
package unnamed

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ClickableLinkListener(
    val onClick: () -> Unit,
    val variant: Int,
) : LinkInteractionListener {

    override fun onClick(link: LinkAnnotation) {
        // Every variant runs the same click callback.
        when (variant) {
            0 -> onClick.invoke()
            1 -> onClick.invoke()
            else -> onClick.invoke()
        }
    }
}
