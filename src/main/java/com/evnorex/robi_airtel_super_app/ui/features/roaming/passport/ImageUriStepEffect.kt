/*
 * Moves the shared passport step to SUBMIT whenever the image Uri changes to a non-null value; a
 * null Uri leaves the step untouched.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun ImageUriStepEffect(
    imageUri: MutableState<Uri?>, currentStep: MutableState<PassportStep>
) {
    LaunchedEffect(imageUri.value) {
        if (imageUri.value != null) currentStep.value = PassportStep.SUBMIT
    }
}
