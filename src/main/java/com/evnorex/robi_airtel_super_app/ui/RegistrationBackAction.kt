/*
 * Suspends on the registration use case's goBackFromRegistration call for the view model.
 */
package com.evnorex.robi_airtel_super_app.ui

class RegistrationBackAction(private val model: LoginViewModel) {

    suspend fun run() {
        model.registrationUseCase.goBackFromRegistration()
    }
}
