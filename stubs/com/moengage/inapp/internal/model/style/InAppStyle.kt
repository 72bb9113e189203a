// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Margin

/** Size of a widget in percent of the available area, and its margins. */
open class InAppStyle(val height: Double, val width: Double, val margin: Margin)
