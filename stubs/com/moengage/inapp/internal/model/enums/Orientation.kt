// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.model.enums

enum class Orientation { PORTRAIT, LANDSCAPE }
