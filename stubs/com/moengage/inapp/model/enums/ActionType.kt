// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.model.enums

enum class ActionType { DISMISS, NAVIGATE, SHARE, COPY_TEXT, CALL, SMS, TRACK_DATA, CUSTOM_ACTION }
