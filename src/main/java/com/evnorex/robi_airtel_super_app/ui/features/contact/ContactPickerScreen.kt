/*
 * Shows a full-screen contact picker that can be searched, with contacts loaded page by page
 * through Paging, plus a small launcher that opens it. ContactPickerDialog first checks contact
 * permission. It then keeps two copies of the search text: the typed text and a debounced copy,
 * and it builds a new Pager over ContactsPagingSource each time the debounced copy changes. Each
 * tapped number is checked once by validateSelection and the result is cached. In multi mode the
 * tap then toggles the contact in the shared selectedContacts set, which a Continue button
 * confirms; in single mode the contact is reported at once. ContactPickerLauncher owns the
 * dialog's visibility and returns a function that asks for permission and opens the picker.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.permission.contactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactNumbers
import com.evnorex.robi_airtel_super_app.domain.usecase.ContactsPagingSource
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val ContactPickerPadding = 12.dp

@Composable
fun ContactPickerDialog(
    modifier: Modifier = Modifier.fillMaxSize(),
    title: String,
    selectedContacts: MutableState<Set<Contact>> = remember { mutableStateOf<Set<Contact>>(LinkedHashSet()) },
    errorState: State<String>? = null,
    searchErrorText:  suspend( String, LazyPagingItems<NameWiseContact> ) -> String? = { _,_ -> null },
    itemContent: (@Composable (String, MutableState<Set<Contact>>) -> Unit)? = null,
    requestPermission: Boolean,
    searchDebounceDelay: Long = 500,
    onDismiss: () -> Unit,
    maxSelection: Int,
    minSelection: Int = 1,
    allowMultiple: Boolean = false,
    validateSelection: suspend (Contact, State<Set<Contact>>) -> ContactSelectionValidationData =
        {_,_ -> ContactSelectionValidationData(canSelect = true, hasError = false, errorMessage = null)},
    onContactSelected: (List<Contact>) -> Unit,
) {
    if (requestPermission) {
        // The handler returns a state holding whether permission is granted, plus a function that
        // asks for it.
        val (permissionGranted, permissionRequesterCallback) = contactPermissionHandler()

        // Auto-request permission when UI shows up
        LaunchedEffect(Unit) {
            permissionRequesterCallback()
        }

        // While permission is missing, nothing is drawn: no dialog and no back handler. Reading
        // the state here makes the function recompose and show the dialog once permission is
        // granted.
        if(!permissionGranted.value) return
    }
    // Multi mode applies when more than one contact may be chosen or the caller asks for it. For
    // example, maxSelection 3 gives multi mode; maxSelection 1 with allowMultiple false gives
    // single mode; maxSelection 1 with allowMultiple true gives multi mode capped at one contact.
    val isMultiSelectionEnable = maxSelection > 1 || allowMultiple

    BackHandler {
        onDismiss()
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // query is the debounced copy that drives the pager. It only changes in the LaunchedEffect
        // at the bottom of the dialog.
        val query = remember { mutableStateOf("") }
        // searchQuery follows every keystroke in the text field.
        val searchQuery = remember { mutableStateOf("") }
        val context = LocalContext.current
        val pagingScope = rememberCoroutineScope()
        val currentQuery = query.value
        // Keyed on the debounced query, so a new Pager and flow are built only after typing
        // pauses. The paging source gets the context, the query and a scope that lives as long as
        // the dialog.
        val pagingFlow = remember(currentQuery) {
            Pager(
                config = PagingConfig(pageSize = 20, prefetchDistance = 4, initialLoadSize = 20),
                pagingSourceFactory = { ContactsPagingSource(context, currentQuery, pagingScope) }
            ).flow
        }
        val lazyPagingItems = pagingFlow.collectAsLazyPagingItems()

        // Caches validation results by contact number. ContactNumbers also reads this map, so rows
        // can show the outcome once a number has been checked.
        val contactSelectionValidationMap = remember {
            mutableStateOf(mapOf<String, ContactSelectionValidationData>())
        }
        // Remembered without keys, so it keeps the lambdas and limits given on the dialog's first
        // composition. It always works on the latest selectedContacts value.
        val selectionCallback = remember<suspend (Contact) -> Unit> {
            { contact ->
                var validation = contactSelectionValidationMap.value[contact.number]
                // validateSelection runs only for a number that has no cached result. Later taps
                // on that number reuse the first result, even if the selection has changed since.
                if (validation == null) {
                    validation = validateSelection(contact, selectedContacts)
                    // The map is copied and then reassigned, not changed in place. The new map is
                    // not equal to the old one, so the state notices the change and readers
                    // recompose.
                    val updatedMap = HashMap(contactSelectionValidationMap.value)
                    updatedMap[contact.number] = validation
                    contactSelectionValidationMap.value = updatedMap
                }
                val current = selectedContacts.value
                // A LinkedHashSet copy keeps the order of insertion, so the list sent on Continue
                // follows the order in which contacts were tapped.
                val updated = LinkedHashSet(current)
                if (isMultiSelectionEnable) {
                    if (!current.contains(contact)) {
                        // A new contact is added only if it passes validation and the cap has
                        // room. With maxSelection 2 and two contacts already chosen, a third tap
                        // changes nothing.
                        if (validation.canSelect && updated.size < maxSelection) {
                            updated.add(contact)
                            selectedContacts.value = updated
                        }
                    } else {
                        // Tapping a contact that is already selected removes it, and this skips
                        // validation and the cap.
                        updated.remove(contact)
                        selectedContacts.value = updated
                    }
                } else if (maxSelection == 1 && validation.canSelect) {
                    onContactSelected(listOf(contact))
                }
            }
        }
        // Launches the suspend selection callback from row clicks. It is cancelled when the dialog
        // leaves composition.
        val coroutineScope  = rememberCoroutineScope()
        Scaffold(modifier = modifier,
            topBar = {
                val painter = TopAppBars.backgroundPainter()
                TopAppBar(title = title, backgroundPainter = painter, onNavigate = onDismiss) },
            ) { paddingValues ->
            Surface(modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize(),
                color = primaryColor()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    val focusManager = LocalFocusManager.current

                    OutlinedTextField(modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                        value = searchQuery.value,
                        onValueChange = {
                            searchQuery.value = it
                        },
                        label = {
                            Text(text = "Search")
                        },
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        maxLines = 1,
                        colors = textFieldColors(),
                    )
                    // Holds the most recent message from searchErrorText. It is only updated after
                    // the debounce delay.
                    val searchErrorTxt = remember { mutableStateOf<String?>(null) }
                    // A message from the caller's errorState wins; the search error shows only
                    // when errorState is absent or blank.
                    if (errorState != null && errorState.value.isNotBlank()) {
                        ErrorText(
                            errorMessage = errorState.value,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 24.dp),
                            style = MaterialTheme.typography.textXsMedium
                        )
                    } else if (!searchErrorTxt.value.isNullOrEmpty()) {
                        ErrorText(
                            errorMessage = searchErrorTxt.value!!,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 24.dp),
                            style = MaterialTheme.typography.textXsMedium
                        )
                    }

                    Spacer(modifier = Modifier.height(28.dp))

                    // Each keystroke restarts this effect and cancels the pending delay. So
                    // searchErrorText runs only after the text has stayed the same for
                    // searchDebounceDelay milliseconds.
                    LaunchedEffect(searchQuery.value) {
                        delay(searchDebounceDelay)
                        searchErrorTxt.value = searchErrorText(searchQuery.value, lazyPagingItems)
                    }

                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The optional caller item goes first in the list and gets the live search
                        // text and the shared selection.
                        itemContent?.let { content ->
                            item {
                                content(searchQuery.value, selectedContacts)
                            }
                        }
                        // One row per loaded paging index. Reading lazyPagingItems[index] also
                        // makes Paging load nearby pages, and the item may be null while it is
                        // still loading.
                        items(lazyPagingItems.itemCount) { index ->
                            val contact = lazyPagingItems[index]
                            // Per-row flag that is true while validation for that row's tap is
                            // running.
                            val isSelecting = remember { mutableStateOf(false) }
                            Box(
                                modifier = Modifier.height(IntrinsicSize.Min)
                            ) {
                                ContactNumbers(
                                    Modifier.fillMaxWidth(),
                                    contact,
                                    selectedContacts.value,
                                    contactSelectionValidationMap.value,
                                    isMultiSelectionEnable
                                ) { selected ->
                                    coroutineScope.launch {
                                        // The flag wraps the suspend callback, so the overlay
                                        // below stays up while validateSelection is working.
                                        isSelecting.value = true
                                        selectionCallback(selected)
                                        isSelecting.value = false
                                    }
                                }

                                // Draws a half-transparent shimmer over the row, sized to the row
                                // by IntrinsicSize.Min on the parent Box.
                                if (isSelecting.value) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .rasaShimmer()
                                            .background(
                                                color = backgroundColor().copy(alpha = 0.5f),
                                                shape = RectangleShape
                                            )
                                    )
                                }
                            }
                        }
                    }

                    // The Continue button appears only in multi mode; single mode finishes from
                    // inside the selection callback.
                    if(isMultiSelectionEnable){
                        // Confirm button for multi selection
                        BottomSheetLikeContainer(
                            modifier = Modifier.fillMaxWidth(),
                        )
                        {
                            val isEnabled = remember {
                                // derivedStateOf recomposes only when the size crosses
                                // minSelection, not on every change to the selection. For example,
                                // with minSelection 2 the button turns on at the second contact.
                                derivedStateOf { selectedContacts.value.size >= minSelection }
                            }
                            val onContinue: (() -> Unit)? = if (isEnabled.value) {
                                { onContactSelected(selectedContacts.value.toList()) }
                            } else {
                                // A null onClick is what PrimaryCta gets while too few contacts
                                // are selected.
                                null
                            }
                            PrimaryCta(
                                modifier = Modifier
                                    .padding(horizontal = 24.dp, vertical = 44.dp)
                                    .fillMaxWidth(),
                                onClick = onContinue,
                                text = stringResource(id = R.string.continue_text),
                            )
                        }

                    }
                }
            }
        }
        // Copies the typed text into query after the debounce. Typing "ab" quickly cancels the
        // effect started for "a", so query becomes "ab" 500 ms after the last key and only one new
        // Pager is built.
        LaunchedEffect(searchQuery.value) {
            delay(searchDebounceDelay)
            query.value = searchQuery.value
        }
    }
}

/**
 * Caption-styled heading that callers can use above groups of contacts, with a bottom gap by
 * default.
 */
@Composable
fun ContactPickerTitle(
    modifier: Modifier = Modifier
        .padding(bottom = 8.dp)
        .fillMaxWidth(),
    title: String,
    ) {
    Text(
        text = title,
        style = MaterialTheme.captionTextStyle(),
        modifier = modifier,
    )
}

@SuppressLint("ComposableNaming")
@Composable
fun ContactPickerLauncher(
    title: String,
    onContactSelected: (List<Contact>) -> Unit
): () -> Unit {
    // Decides whether the dialog is in composition. Dismissing the dialog or picking a contact
    // sets it back to false.
    val showPicker = remember { mutableStateOf(false) }
    val permission = contactPermissionHandler()

    if (showPicker.value) {
        // Fixed to single selection, so one tap on a valid contact reports it and closes the
        // picker. Because requestPermission is true, the dialog also asks for permission itself
        // and stays hidden until it is granted.
        ContactPickerDialog(
            title = title,
            requestPermission = true,
            onDismiss = { showPicker.value = false },
            maxSelection = 1,
            minSelection = 1,
            onContactSelected = { contacts ->
                onContactSelected(contacts)
                showPicker.value = false
            }
        )
    }

    // Returns a stable opener that is rebuilt only when the permission handler's result changes.
    return remember(permission) {
        {
            // Asks for permission first if it is missing, then marks the picker as shown either
            // way; the dialog's own check decides whether anything is drawn.
            if (!permission.first.value) permission.second()
            showPicker.value = true
        }
    }
}
