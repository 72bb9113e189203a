package com.zenvotor.noorlibrary

/** Told how Noor.authNoor ended: onAuthSuccess() signed in, onAuthFailed() failed. */
interface NoorAuthCallback {
    fun onAuthSuccess()

    fun onAuthFailed()
}
