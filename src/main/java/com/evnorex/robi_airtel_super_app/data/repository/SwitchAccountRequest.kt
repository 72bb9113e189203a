/*
 * Adds account switching to AuthRepositoryImpl: the user id is wrapped in a SwitchAccountBody and
 * the response's data is returned.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.SwitchAccountBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse

/**
 * Because this is an extension function, accountApiService must be visible outside the class.
 */
internal suspend fun AuthRepositoryImpl.requestSwitchAccount(userId: String): LoginResponse? {
    return accountApiService.switchAccount(SwitchAccountBody(userId)).data
}
