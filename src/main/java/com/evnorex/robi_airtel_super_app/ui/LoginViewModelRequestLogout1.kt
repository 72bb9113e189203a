package com.evnorex.robi_airtel_super_app.ui

import kotlinx.coroutines.CoroutineScope

internal class LoginViewModelRequestLogout1(
    private val viewModel: LoginViewModel,
    private val userRequestedLogout: Boolean,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A user-requested logout without force is only signalled; otherwise the logout runs right away.
        if (!userRequestedLogout || force) {
            // Clears the confirmation flag before logging out; the second logout argument is
            // always false here.
            viewModel.mutableFlagState.tryEmit(false)
            viewModel.mainRepository.logout(userRequestedLogout, false)
        } else {
            viewModel.mutableFlagState.emit(true)
        }
    }
}
