/*
 * Sequences a guided tour over appGuideIds: showNextAnchor picks the first registered, unhidden
 * id, sets appGuideState, awaits the callback and listeners, then publishes the id on
 * currentAnchorId, which isAppGuideVisible maps per guide. hideGuideAnchor advances the tour and
 * dismissAppGuide ends it.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class AppGuideStateManager(
    val appGuideIds: ArrayList<String>,
    val onAppGuideFinished: () -> Unit,
    private val onNextAnchorRequested: suspend (String?) -> Unit
) {

    val registeredIds = hashSetOf<String>()
    val currentAnchorId = MutableStateFlow<String?>(null)
    private val hiddenAnchorIds = hashSetOf<String>()
    private val anchorShownListeners = hashSetOf<suspend (String?) -> Unit>()
    val appGuideState = MutableStateFlow(AppGuideState.Loading)

    /**
     * True while this guide's anchor is the one shown.
     */
    fun isAppGuideVisible(guideId: String): Flow<Boolean> = currentAnchorId.map { it == guideId }

    /**
     * Clearing the order makes later showNextAnchor calls find nothing, and onAppGuideFinished
     * runs even when no guide was showing.
     */
    fun dismissAppGuide() {
        appGuideIds.clear()
        currentAnchorId.value = null
        onAppGuideFinished()

        if (appGuideState.value == AppGuideState.AppGuideShowing) {
            appGuideState.value = AppGuideState.NoAppGuide
        }
    }

    suspend fun hideGuideAnchor(anchorId: String) {
        // Read before showNextAnchor changes the state, so hiding a from [a] while it shows ends
        // in NoAppGuide and fires the callback.
        val wasShowing = appGuideState.value == AppGuideState.AppGuideShowing
        appGuideIds.remove(anchorId)
        hiddenAnchorIds.add(anchorId)
        showNextAnchor()

        // The tour is finished only once no anchor is left to show.
        if (wasShowing && appGuideState.value == AppGuideState.NoAppGuide) onAppGuideFinished()
    }

    suspend fun showNextAnchor() {
        // First guide id that is registered and not yet hidden
        val nextAnchorId = appGuideIds.firstOrNull {
            registeredIds.contains(it) && !hiddenAnchorIds.contains(it)
        }

        if (nextAnchorId == null) {
            // A Loading state is left unchanged when nothing is eligible.
            if (appGuideState.value == AppGuideState.AppGuideShowing) {
                appGuideState.value = AppGuideState.NoAppGuide
            }
        } else {
            appGuideState.value = AppGuideState.AppGuideShowing
        }

        onNextAnchorRequested(nextAnchorId)

        anchorShownListeners.forEach { listener ->
            listener(nextAnchorId)
        }

        // Updated last, so visibility collectors see the new id only after the callback and
        // listeners return.
        currentAnchorId.value = nextAnchorId
    }
}
