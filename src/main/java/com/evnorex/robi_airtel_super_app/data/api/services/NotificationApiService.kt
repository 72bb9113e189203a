/*
 * Declares the notification Retrofit calls: listing notifications and FCM topics, marking
 * notifications read or removing them, and submitting the device FCM token. Results are loosely
 * typed. The list, read and remove calls use Any, the token submission returns a Gson JsonElement,
 * and the topic list items may be null strings.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.FcmTokenSubmitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationReadBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.notification.NotificationRemoveBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the notification endpoints; paths are resolved against the base URL setting.
 */
interface NotificationApiService {

    /**
     * The payload is untyped, so callers inspect whatever structure the converter builds. Every
     * call here returns a nullable ApiResponse that needs a null check before the wrapper is read.
     */
    @GET("/notification/api/v1/notifications")
    suspend fun getNotifications(): ApiResponse<Any>?

    @GET("/notification/api/v1/fcm-topics")
    suspend fun getFcmTopics(): ApiResponse<ItemListResponse<String?>>?

    @POST("/notification/api/v1/mark-as-read")
    suspend fun markAsRead(@Body notificationReadBody: NotificationReadBody): ApiResponse<Any>?

    @POST("/notification/api/v1/remove-notification")
    suspend fun removeNotification(@Body notificationRemoveBody: NotificationRemoveBody): ApiResponse<Any>?

    @POST("/notification/api/v1/submit-fcm-token")
    suspend fun submitFcmToken(@Body request: FcmTokenSubmitRequest): ApiResponse<JsonElement>?
}
