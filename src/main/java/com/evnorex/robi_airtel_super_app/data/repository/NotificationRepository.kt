/*
 * Declares the remote notification operations, fetching FCM topic names and submitting the
 * device's FCM token, as suspend calls with nullable results.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.FcmTokenSubmitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationReadBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationRemoveBody
import com.evnorex.robi_airtel_super_app.data.api.services.NotificationApiService
import com.google.gson.JsonElement
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
interface NotificationRepository {
    /**
     * Callers must handle a null list, and submitFcmToken returns an untyped JsonElement that
     * callers read themselves.
     */
    suspend fun fetchFcmTopics(): List<String>?
    suspend fun submitFcmToken(token: String): JsonElement?
}
