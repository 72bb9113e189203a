/*
 * Gives the app-wide Hilt graph one Google Pay PaymentsClient. It is built from the application
 * context, so this provider holds no activity, and every injection point shares the same
 * singleton.
 */
package com.evnorex.robi_airtel_super_app.di

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the Google Pay client; installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
object GooglePayModule {

    @Provides
    @Singleton
    fun providePaymentsClient(@ApplicationContext context: Context): PaymentsClient = PaymentsClient(context)
}
