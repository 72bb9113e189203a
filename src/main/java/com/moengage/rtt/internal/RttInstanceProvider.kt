/*
 * Lazily builds one RttController and one RttRepository and caches them in concurrent maps so that
 * later callers share them. Each getter first reads its map without locking. Only on a miss does
 * it synchronize on the provider class, check the map again and store the result, so two threads
 * that race on a miss still leave one stored object.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.RestUtilKt
import com.moengage.rtt.internal.repository.RttCache
import com.moengage.rtt.internal.repository.RttRepository
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl
import com.moengage.rtt.internal.repository.remote.ApiManager
import com.moengage.rtt.internal.repository.remote.RemoteRepositoryImpl
import java.util.concurrent.ConcurrentHashMap

internal object RttInstanceProvider {

  private val repositories = ConcurrentHashMap<String, RttRepository>()
  private val controllers = ConcurrentHashMap<String, RttController>()

  fun getController(
    sdkInstance: SdkInstance,
  ): RttController {

    // Both maps use one fixed key, so once an entry exists, later calls return it no matter which
    // sdkInstance they pass.
    return controllers["YOUR_APP_ID"] ?: synchronized(RttInstanceProvider::class.java) {
      (controllers["YOUR_APP_ID"] ?: RttController(sdkInstance)).also {
        controllers["YOUR_APP_ID"] = it
      }
    }
  }

  fun getRepository(
    context: Context,
    sdkInstance: SdkInstance,
  ): RttRepository {
    val context = CoreUtils.k(context)
    return repositories["YOUR_APP_ID"] ?: synchronized(RttInstanceProvider::class.java) {
      (repositories["YOUR_APP_ID"] ?: run {
        val requestHeader = RestUtilKt.g(context, sdkInstance)
        val remoteRepository = RemoteRepositoryImpl(sdkInstance, ApiManager(sdkInstance, requestHeader))

        val localRepository = LocalRepositoryImpl(
          context,
          CoreInternalHelper.a(context, sdkInstance),
          sdkInstance,
        )

        RttRepository(
          remoteRepository,
          localRepository,
          RttCache(),
          sdkInstance,
        )
      }).also {
        repositories["YOUR_APP_ID"] = it
      }
    }
  }
}
