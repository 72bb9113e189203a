package net.solroza.airtelsc.application

import android.content.Context

/**
 * The application context of the legacy screens. AppContextProvider sets it when the process
 * starts (it is registered in the manifest), before any activity, service or receiver runs;
 * init() sets it too.
 */
object AppManager {

    private var app: Context? = null

    fun init(context: Context) {
        app = context.applicationContext ?: context
    }

    val appContext: Context
        get() = app ?: throw IllegalStateException("AppManager is not initialised")

    val instance: Context get() = appContext
    val context: Context get() = appContext

    @JvmName("appContextOf")
    fun getAppContext(): Context = appContext

    @JvmName("instanceOf")
    fun getInstance(): Context = appContext

    fun applicationContext(): Context = appContext

    /** The same context, for the callers that read it as appContextProvider.context. */
    val appContextProvider: AppManager get() = this
}
