// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.exceptions

class CouldNotCreateViewException(message: String) : Exception(message)
