// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.model.enums

/** Where on the screen a nudge sits. */
enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
