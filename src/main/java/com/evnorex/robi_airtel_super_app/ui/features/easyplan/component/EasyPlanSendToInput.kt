/*
 * Builds the mobile-number input for sending an easy plan, shown inside a rounded container with a
 * label, an underline text field and a contact icon. The field holds no text of its own: it shows
 * the value it is given and reports typed edits and picked contact numbers through onValueChange.
 * Validation comes from the shared dispatch lambda at arity 2, which checks the text with the
 * current Context. The section composable only wraps that input in a titled container.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.containerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconTintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputField
import com.evnorex.robi_airtel_super_app.ui.features.contact.rememberContactPickerLauncher
import com.evnorex.robi_airtel_super_app.ui.theme.fieldLabelStyle
import com.evnorex.robi_airtel_super_app.ui.theme.inputTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.sectionTitleStyle

/**
 * Because the text is hoisted, the caller must store what onValueChange reports and pass it back
 * as value, or the field will not change.
 */
@Composable
internal fun SendToInput(value: String, onValueChange: (String) -> Unit) {
    // The focus manager is read here during composition because the picker's result callback runs
    // outside composition, where CompositionLocals cannot be read.
    val focusManger = LocalFocusManager.current
    val context = LocalContext.current

    // Picking a contact fills in its number and drops the field's focus
    val launchContactPicker = rememberContactPickerLauncher(
        stringResource(R.string.select_contact),
    ) { number ->
        onValueChange(number)
        focusManger.clearFocus()
    }

    Surface(
        shape = RoundedCornerShape(16.dp),
        color = containerColor()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.mobile_number),
                color = primaryTextColor(),
                style = MaterialTheme.typography.fieldLabelStyle(),
            )
            // The picker opens only from a tap on the trailing contact icon, not from a tap on the
            // field itself.
            UnderlineInputField(
                modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
                value = value,
                onValueChange = onValueChange,
                validator = remember(context) {
                     // Arity 2 makes the shared lambda validate the text as a mobile number;
                     // remembering it keyed on context keeps one validator across recompositions
                     // until the Context changes.
                     EasyPlanDispatchLambda(
                        context,
                        2
                    )
                },
                null,
                trailingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_contact),
                        contentDescription = null,
                        modifier = Modifier.clickable { launchContactPicker() },
                        tint = iconTintColor()
                    )
                },
                null,
                style = MaterialTheme.typography.inputTextStyle().copy(
                    color = primaryTextColor(),
                ),
            )
        }
    }
}

/**
 * The default title is read from the send_to string resource only when the caller leaves title
 * out; stringResource can run there because the default is evaluated in composition.
 */
@Composable
internal fun SendToInputSection(
    modifier: Modifier,
    title: String = stringResource(R.string.send_to),
    value: String,
    onValueChange: (String) -> Unit,
) {
    TitledContainer(
        modifier = modifier,
        title = {
            Text(text = title, style = MaterialTheme.typography.sectionTitleStyle(), color = primaryTextColor())
        },
    ) {
        // Value and onValueChange pass straight through, so the section keeps no state of its own.
        SendToInput(
            value = value,
            onValueChange = onValueChange
        )
    }
}
