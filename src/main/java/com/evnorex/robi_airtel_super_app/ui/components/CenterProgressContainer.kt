/*
 * Composables that draw their content inside a centered box and lay a shared progress indicator
 * over it while loading. The first takes a plain loading flag. The second combines any number of
 * boolean states into one derived loading value. In both, the content lambda receives the same
 * loading value that decides whether the indicator appears.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CenterProgressContainer(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isOverlay: Boolean = true,
    isCentered: Boolean = true,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Content is emitted before the indicator, so the indicator is drawn on top of it.
        content(isLoading)
        if (isLoading) {
            CommonProgressComposable()
        }
    }
}

@Composable
fun CenterProgressContainerForStates(
    modifier: Modifier = Modifier,
    vararg progressStates: State<Boolean>,
    isVisible: Boolean = true,
    isEnabled: Boolean = true,
    content: @Composable BoxScope.(Boolean) -> Unit
) {

    //keeping the progress states in a state list
    val progress = remember(progressStates) {
        mutableStateListOf<State<Boolean>>().apply {
            addAll(progressStates)
        }
    }

    //calculating the loading state based on any loading state from list
    val isLoading by remember(progress) {
        // derivedStateOf recomposes readers only when the combined result flips, not on every
        // change to an input state; with no states passed, any() yields false and nothing loads.
        derivedStateOf { progress.any { it.value } }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        content(isLoading)
        if (isLoading) {
            CommonProgressComposable()
        }
    }
}
