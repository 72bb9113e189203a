/*
 * Shows the screen where a signed-in user enters a name: a logo, a single-line name field, a
 * confirmation row, a terms card and a submit button on the brand background. The typed text lives
 * in one saveable state object, and that same object is handed to AddNameSubmitAction together
 * with the focus manager, activity, loading manager and LoginViewModel when the button is tapped.
 * The loading manager reports progress through onLoading. That flips isLoading, which removes the
 * button's click handler and shows a progress indicator until it is reset.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.add_name

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.LoginBrandUi
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.BackGuard
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.LooksGoodRow
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

import unnamed.TnCCard

@Composable
fun AddNameScreen(modifier: Modifier) {
    // In previews no view model is built, so loginViewModel stays null and the submit button does
    // nothing.
    val inInspectionMode: Boolean = LocalInspectionMode.current;
    val activity = findActivity();
    // The view model is taken from the activity's ViewModelStore, so every caller in this activity
    // that uses the same owner gets the same LoginViewModel. If the activity is not a
    // ComponentActivity, the result is null.
    val loginViewModel =
        if (inInspectionMode) null else (activity as? ComponentActivity)?.let { viewModel<LoginViewModel>(viewModelStoreOwner = it) }
    val rootNavHostController = LocalRootNavHostController.current;

    // The screen title is reused as the message of the back guard.
    val title = stringResource(R.string.add_your_name)

    // Confirming the back guard pops the root navigation stack. When no root controller is
    // provided, nothing happens.
    BackGuard(
        message = title,
        onPrimaryClick = { rootNavHostController?.popBackStack() }
    )

    // Plain remember means a recreated screen starts with isLoading set to false.
    var isLoading by remember { mutableStateOf(false) }

    // Prefer the view model's scope so the request outlives this composition
    val coroutineScope = loginViewModel?.viewModelScope ?: rememberCoroutineScope()
    // The loading manager is passed to the submit action, and its onLoading callback is the only
    // place that changes isLoading.
    val loadingManager =
        autoUserActionConsumer(
            scope = coroutineScope,
            onLoading = {
                isLoading = it
            }
        )

    // The MutableState object itself is kept, not just its value, so the submit action reads the
    // current text. rememberSaveable lets the text survive configuration changes.
    val nameState = rememberSaveable { mutableStateOf("") }
    // Despite its name, this delegate holds the text of the name field.
    var currentNameFocused by nameState;

    // This is recomputed only when the text changes. For example, "A" gives true, while "" and "
    // " give false.
    val isNameValid by remember { derivedStateOf { currentNameFocused.isNotBlank() } }

    SimpleBox(
        modifier = modifier.background(LoginBrandUi.brandColor(), shape = RectangleShape),

        child = {
            val focusManager = LocalFocusManager.current
            Column(
                modifier = Modifier
                    .imePadding()
                    .fillMaxSize()
                    .padding(top = 128.dp)
                    .padding(horizontal = 40.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is decorative, so it has no content description.
                Image(
                    painter = painterResource(R.drawable.ic_logo),
                    contentDescription = null,
                )

                // No keyboard actions are set, so pressing Done on the keyboard does not submit.
                // Submission happens only through the button below.
                OutlinedTextField(
                    value = currentNameFocused,
                    onValueChange = { it: String ->
                        currentNameFocused = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    singleLine = true,
                    maxLines = 1,
                    label = {
                        Text(
                            text = stringResource(R.string.full_name),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    shape = RoundedCornerShape(12.dp),
                    textStyle = MaterialTheme.typography.bodyLarge,
                    colors = textFieldColors()
                )

                // The confirmation row appears whenever the text has a non-whitespace character.
                // It hides again when the text is cleared or becomes only spaces.
                AnimatedVisibility(
                    visible = isNameValid,
                    content = {
                        LooksGoodRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                        )
                    }
                )

                TnCCard(Modifier)

                // While isLoading is true, onClick is null, so taps during a request are not
                // handled by this button.
                PrimaryCta(
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 32.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    onClick = if (isLoading) null else ({
                        // A blank name only shows a message; otherwise the name is sent exactly as
                        // typed, without trimming. When there is no view model, as in previews, a
                        // tap does nothing.
                        loginViewModel?.let { AddNameSubmitAction(focusManager, activity, loadingManager, nameState, it)() }
                    }),
                    text = stringResource(R.string.enter_name),
                )
            }

            if (isLoading) {
                // The progress indicator is composed only while isLoading is true.
                CommonProgressComposable()
            }
        }
    )
}
