/*
 * Calls the main repository's getUserDetails through the view model and ignores any result.
 */
package com.evnorex.robi_airtel_super_app.ui

suspend fun syncProfileWithContact(loginViewModel: LoginViewModel) {
    loginViewModel.mainRepository.getUserDetails()
}
