/*
 * Suspends on the view model's logout use case call observeAndClearDataAndLogout.
 */
package com.evnorex.robi_airtel_super_app.ui

class LogoutOnInit(private val model: LoginViewModel) {

    suspend fun run() {
        model.logoutUseCase.observeAndClearDataAndLogout()
    }
}
