/*
 * A Dagger Factory for FirebaseRemoteConfig that forwards to
 * RemoteConfigModule.provideFirebaseRemoteConfig. Both get() and the static companion function
 * return that module's result.
 */
package com.evnorex.robi_airtel_super_app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class RemoteConfigModule_ProvideFirebaseRemoteConfigFactory :
    Factory<FirebaseRemoteConfig> {
  override fun get(): FirebaseRemoteConfig {
    return provideFirebaseRemoteConfig()
  }

  object InstanceHolder {
    private val factory = RemoteConfigModule_ProvideFirebaseRemoteConfigFactory()
  }

  companion object {
    @JvmStatic
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
      // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
      // null never enters the graph.
      return Preconditions.checkNotNullFromProvides(RemoteConfigModule.provideFirebaseRemoteConfig())
    }

  }
}
