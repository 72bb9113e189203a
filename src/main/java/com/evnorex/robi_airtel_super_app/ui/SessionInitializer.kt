/*
 * Records the app version when required, then collects session states until the session flow ends.
 */
package com.evnorex.robi_airtel_super_app.ui

class SessionInitializer(private val model: LoginViewModel) {

    suspend fun run() {
        model.preferenceStorage.recordAppVersionIfRequired()
        model.mainRepository.observeSession().collect(SessionStatesCollector(model))
    }
}
