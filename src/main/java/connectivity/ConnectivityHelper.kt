package connectivity

import android.content.Context

/** Network state of the app, for the screen that holds it. */
class ConnectivityHelper(private val context: Context)
