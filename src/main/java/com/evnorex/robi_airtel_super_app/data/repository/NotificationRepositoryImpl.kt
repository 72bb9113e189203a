/*
 * Wraps NotificationApiService calls in a singleton repository and returns only each response's
 * data field, so a null response or null data reaches callers as null. Notification listing, read
 * and remove calls sit beside the FCM topic and token calls that NotificationRepository overrides.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.google.gson.JsonElement
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.FcmTokenSubmitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationReadBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationRemoveBody
import com.evnorex.robi_airtel_super_app.data.api.services.NotificationApiService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class NotificationRepositoryImpl(
    ioDispatcher: CoroutineDispatcher,
    private val apiService: NotificationApiService
): NotificationRepository {

    suspend fun getNotifications() = apiService.getNotifications()?.data

    /**
     * Null entries in the topic list are dropped, but a null response, data or items gives null
     * rather than an empty list.
     */
    override suspend fun fetchFcmTopics(): List<String>? = apiService.getFcmTopics()?.data?.items?.filterNotNull()

    /**
     * The body always has ids set to null and read set to true, so no particular notification ids
     * are sent.
     */
    suspend fun markAsRead() = apiService.markAsRead(
        NotificationReadBody(ids = null, read = true)
    )?.data

    /**
     * As with markAsRead, ids is always null here.
     */
    suspend fun removeNotification() = apiService.removeNotification(
        NotificationRemoveBody(ids = null)
    )?.data

    /**
     * Only the token is sent, and apns is always null. Returns null if the response or its
     * data is null.
     */
    override suspend fun submitFcmToken(token: String): JsonElement? = apiService.submitFcmToken(
        request = FcmTokenSubmitRequest(
            apns = null,
            fcmToken = token
        )
    )?.data

}
