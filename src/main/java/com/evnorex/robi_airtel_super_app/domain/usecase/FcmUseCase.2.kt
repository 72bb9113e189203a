package com.evnorex.robi_airtel_super_app.domain.usecase

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred

/**
 * Emits exactly one value, the token or null if fetching fails, then completes.
 */
fun getFcmTokenFlow(): Flow<String?> =
    callbackFlow {
        val cancellationTokenSource = CancellationTokenSource()
        val job =
            launch {
                try {
                    val token =
                        FirebaseMessaging.getInstance().token
                            .asDeferred(cancellationTokenSource)
                            .await()
                    send(token)
                } catch (e: Throwable) {
                    send(null)
                }
                // Closing here lets awaitClose finish once the single value is sent.
                close()
            }
        awaitClose {
            // Cancels the pending Firebase task if the collector stops before the token arrives.
            cancellationTokenSource.cancel()
            job.cancel()
        }
    }
