// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.enums.DisplaySize

/** Style of a container widget, with the size it is first shown at. */
class ContainerStyle(
    height: Double,
    width: Double,
    margin: Margin,
    val border: Border?,
    val displaySize: DisplaySize?,
) : InAppStyle(height, width, margin)
