/*
 * Keeps this device's Firebase Cloud Messaging registration in step with the login session.
 * startFcmSequence watches session states. For a logged-in adult account it gets a token through
 * getFcmTokenFlow and passes it to Adjust. When the token/user hash changed or an update is
 * forced, it also passes the token to MoEngage and the backend, then refreshes topic
 * subscriptions. The "FCM_TOPICS" preference set is the state shared between subscribing and the
 * logout path, which resets the hash and unsubscribes those topics.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.content.Context
import com.adjust.sdk.Adjust
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.NotificationRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@Singleton
class FcmUseCase(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val notificationRepository: NotificationRepository,
    private val preferenceStorage: PreferenceStorage,
) {
    suspend fun startFcmSequence(forceTokenUpdate: Boolean) {
        // Holds the topics from the latest subscription in this call. It starts empty, so a logout
        // unsubscribes the stored topics when any are saved.
        var subbedPlaces: List<String>? = listOf()
        // collectLatest cancels the block still running for the previous state when a new one
        // arrives, so a logout during token fetching abandons that login's pending work.
        authRepository.observeSession().collectLatest { sessionState ->
            when {
                sessionState is LoginSessionStates.LoggedIn && !sessionState.isChildAccount -> {
                    withContext(Dispatchers.IO) {
                        // The callback flow sends exactly one value, so first() returns the token,
                        // or null when fetching failed, which skips every step below.
                        val token = getFcmTokenFlow().first()

                        token?.let {
                            Adjust.setPushToken(it, context)
                            val profile =
                                profileRepository.observeProfileChanges().filterNotNull().first()
                            // filterNotNull guarantees a profile here, so the id is read from the
                            // first non-null profile emitted.
                            val userId = profile?.userId.toString()

                            val hashChanged = preferenceStorage.isFcmHashChanged(it, userId)

                            // Token and topics are only pushed again when the token/user pair changed or an update is forced
                            if (hashChanged || forceTokenUpdate) {
                                MoEFireBaseHelper.getInstance().passPushToken(context, token)

                                // Any failure here is swallowed, so saveFcmHash is skipped and the
                                // stored hash stays as before, yet topic subscription below still
                                // runs.
                                try {
                                    logMessage(token, "FCM")

                                    notificationRepository.submitFcmToken(token)

                                    preferenceStorage.saveFcmHash(
                                        token,
                                        userId
                                    )
                                } catch (_: Throwable) {
                                }

                                // Receives the freshly fetched topics, or an empty list when
                                // fetching threw, so a later logout can fall back to it.
                                subbedPlaces = subscribeToFcmTopic()
                            }
                        }
                    }
                }

                sessionState is LoginSessionStates.LoggedOut -> {
                    preferenceStorage.resetFcmHash()

                    // Topics saved in preferences take precedence; subbedPlaces is used only when
                    // the key holds no set.
                    val savedTopics = preferenceStorage.sharedPreferencesStorage.preferences
                        .getStringSet("FCM_TOPICS", null)?.toList()
                    unsubscribeToFcmSequence(savedTopics ?: subbedPlaces)
                }

                else -> {}
            }
        }
    }

    private suspend fun unsubscribeToFcmSequence(topics: List<String>?) {
        unSubscribeTopics(topics)
    }

    /**
     * Replaces the saved topic subscriptions with the backend's list and returns that list, which
     * is null when the backend gives none or empty when fetching throws.
     */
    private suspend fun subscribeToFcmTopic(): List<String>? {
        var futureTopics: List<String>? = emptyList()
        try {
            futureTopics = notificationRepository.fetchFcmTopics()

            val preferenceStorage = preferenceStorage.sharedPreferencesStorage

            // Checking contains first makes alreadySaved null on a first run, so nothing is
            // unsubscribed then.
            val alreadySaved = if (preferenceStorage.preferences.contains("FCM_TOPICS")) {
                preferenceStorage.preferences.getStringSet("FCM_TOPICS", mutableSetOf())
            } else {
                null
            }

            val alreadySavedList = alreadySaved?.toList()

            alreadySavedList?.let {
                unSubscribeTopics(it)
            }
            // Topics are subscribed one at a time; a failed one is logged and the loop moves on.
            futureTopics?.forEach {
                try {
                    FirebaseMessaging.getInstance().subscribeToTopic(it).await()
                    logMessage(
                        "Subbed",
                        "FCM_SUB"
                    )
                } catch (e: Exception) {
                    logMessage(
                        "Not Subbed ${e.stackTraceToString()}",
                        "FCM_SUB"
                    )
                }
            }

            // A null list removes the key, so logout falls back to the in-memory list; otherwise
            // commit writes the set synchronously before returning.
            if (futureTopics == null) {
                preferenceStorage.remove("FCM_TOPICS")
            } else {
                val editor = preferenceStorage.preferences.edit()
                editor.putStringSet("FCM_TOPICS", futureTopics.toSet())
                editor.commit()
            }
        } catch (e: Throwable) {
            // A failure anywhere in this block only logs, leaving futureTopics at whatever value
            // it last held.
            logMessage(e.stackTraceToString(), "AutoConsumed")
        }

        return futureTopics
    }

    /**
     * A null list does nothing; each unsubscribe failure is logged and the rest still run.
     */
    private suspend fun unSubscribeTopics(futureTopics: List<String>?) {
        futureTopics?.forEach {
            try {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(it).await()
                logMessage(
                    "UnSubbed",
                    "FCM_SUB"
                )
            } catch (e: Exception) {
                logMessage(
                    "Not UnSubbed ${e.stackTraceToString()}",
                    "FCM_SUB"
                )
            }
        }
    }
}

/**
 * Emits a single value, the current FCM token or null on any failure, then closes.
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
                close()
            }
        // Runs when the collector stops early, for example after first(), cancelling both the
        // pending Firebase task and the launched job.
        awaitClose {
            cancellationTokenSource.cancel()
            job.cancel()
        }
    }
