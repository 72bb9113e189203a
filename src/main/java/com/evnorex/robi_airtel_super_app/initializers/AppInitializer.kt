/*
 * Prepares logging, injects shared dependencies and starts network monitoring at app start-up.
 * create adds a Logger adapter, then fills the three lateinit fields through
 * InitializerEntryPoint. Only after that does it launch monitor registration, because reading
 * those fields earlier throws UninitializedPropertyAccessException.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.evnorex.robi_airtel_super_app.di.InitializerEntryPoint
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppInitializer : Initializer<Unit> {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var networkMonitor: NetworkMonitor


    override fun create(context: Context) {
        // Uses the pretty format without thread info and shows three method lines for each log
        // entry.
        Logger.addLogAdapter(AndroidLogAdapter(PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(3).build()))

        (context.applicationContext ?: throw IllegalStateException()).also {
            EntryPointAccessors.fromApplication(it, InitializerEntryPoint::class.java).inject(this)
        }

        // register runs in a coroutine on the injected dispatcher inside the injected scope, so
        // create returns without waiting for it.
        coroutineScope.launch(ioDispatcher) {
            networkMonitor.register()
        }

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // DependencyGraphInitializer is declared here so that it runs before this initializer.
        return listOf(
            DependencyGraphInitializer::class.java
        )
    }
}
