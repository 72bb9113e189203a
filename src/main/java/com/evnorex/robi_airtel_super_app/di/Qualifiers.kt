package com.evnorex.robi_airtel_super_app.di

import javax.inject.Qualifier

/** The main-thread dispatcher; the unqualified CoroutineDispatcher is the IO one. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/** The Retrofit/OkHttp pair for the plain-HTTP header-enrichment endpoint. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NonHttps
