// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.model.enums

enum class DisplaySize { DEFAULT, FULLSCREEN, MINIMISED, FIXED, FILL }
