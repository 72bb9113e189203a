/*
 * Renders a billing address form: house and road text fields, a chain of division, district and
 * thana dropdowns, and a post code field, stacked in one scrolling column. The composable holds no
 * form data of its own. Each value and selection comes in from the caller, and each edit or pick
 * goes back out through a callback. So the caller owns the state and must pass district and thana
 * lists that match the current selection. The only local state is four focus flags, which decide
 * the asterisk colour in labels built by buildHighlightedText.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.District
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Division
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Thana
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledDropdownInput
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

@Composable
fun BillingAddressPromptContent(
    modifier: Modifier,
    houseNo: String,
    onHouseNoChange: (String) -> Unit,
    roadNo: String,
    onRoadNoChange: (String) -> Unit,
    divisions: List<Division>,
    selectedDivision: Division?,
    onDivisionSelected: (Division) -> Unit,
    districts: List<District>,
    selectedDistrict: District?,
    onDistrictSelected: (District) -> Unit,
    thanas: List<Thana>,
    selectedThana: Thana?,
    onThanaSelected: (Thana) -> Unit,
    postCode: String,
    onPostCodeChange: (String) -> Unit,
) {
    // These focus flags live across recompositions but are reset if the form leaves composition. A
    // label's asterisk uses hintColor only while its field is both empty and unfocused. For
    // example, an empty house field that gains focus switches the asterisk to mainColor at once.
    val houseNoFocused = remember { mutableStateOf(false) }
    val roadNoFocused = remember { mutableStateOf(false) }
    val divisionFocused = remember { mutableStateOf(false) }
    val districtFocused = remember { mutableStateOf(false) }

    // Scrolling plus imePadding lets the lower fields, such as post code, be scrolled into view
    // while the keyboard is open, instead of being covered.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        Text(
            text = stringResource(R.string.add_or_update_your_billing_address),
            modifier = Modifier.wrapContentWidth(),
            style = MaterialTheme.typography.textMd,
            color = primaryColor()
        )

        // The field shows houseNo as passed in, so typed text only appears after the caller stores
        // it from onHouseNoChange and recomposes. ImeAction.Next moves focus on to the road field.
        OutlinedTextField(
            value = houseNo,
            onValueChange = { onHouseNoChange(it) },
            modifier = Modifier.fillMaxWidth()
                .onFocusChanged { houseNoFocused.value = it.isFocused },
            textStyle = MaterialTheme.typography.textMd,
            label = {
                Text(
                    text = buildHighlightedText(
                        R.string.house_name_no,
                        if (houseNo.isEmpty() && !houseNoFocused.value) hintColor()
                        else colorResource(R.color.mainColor)
                    ),
                    style = MaterialTheme.typography.textMd
                )
            },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            maxLines = 1,
            shape = RoundedCornerShape(4.dp),
            colors = textFieldColors(),
        )
        // This works like the house field: the caller must store roadNo for edits to show, and its
        // own focus flag sets the asterisk colour.
        OutlinedTextField(
            value = roadNo,
            onValueChange = { onRoadNoChange(it) },
            modifier = Modifier.fillMaxWidth()
                .onFocusChanged { roadNoFocused.value = it.isFocused },
            textStyle = MaterialTheme.typography.textMd,
            label = {
                Text(
                    text = buildHighlightedText(
                        R.string.road_no,
                        if (roadNo.isEmpty() && !roadNoFocused.value) hintColor()
                        else colorResource(R.color.mainColor)
                    ),
                    style = MaterialTheme.typography.textMd
                )
            },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            maxLines = 1,
            shape = RoundedCornerShape(4.dp),
            colors = textFieldColors(),
        )

        // Null titles map to empty strings rather than being dropped, so option positions stay
        // aligned with divisions. This lets the index from onItemSelected pick the matching
        // Division. The dropdown is disabled while the list is empty.
        LabeledDropdownInput(
            label = buildHighlightedText(
                R.string.division_,
                if (selectedDivision == null && !divisionFocused.value) hintColor()
                else colorResource(R.color.mainColor)
            ),
            options = divisions.mapTo(ArrayList()) { it.title ?: "" },
            value = selectedDivision?.title ?: "",
            onItemSelected = { _, index -> onDivisionSelected(divisions[index]) },
            enabled = divisions.isNotEmpty(),
            modifier = Modifier
                .onFocusChanged { divisionFocused.value = it.isFocused }
        )
        // This needs both a selected division and a non-empty districts list. For example, a
        // division that is picked while its districts are still empty gives a disabled dropdown.
        // The picked index is read from the same districts list that built the options.
        LabeledDropdownInput(
            label = buildHighlightedText(
                R.string.district_,
                if (selectedDistrict == null && !districtFocused.value) hintColor()
                else colorResource(R.color.mainColor)
            ),
            options = districts.mapTo(ArrayList()) { it.title ?: "" },
            value = selectedDistrict?.title ?: "",
            onItemSelected = { _, index -> onDistrictSelected(districts[index]) },
            enabled = selectedDivision != null && districts.isNotEmpty(),
            modifier = Modifier
                .onFocusChanged { districtFocused.value = it.isFocused }
        )
        // The thana label is a plain AnnotatedString, so it gets no asterisk colouring and needs
        // no focus flag. It is enabled only after a district is chosen and thanas is non-empty.
        LabeledDropdownInput(
            label = AnnotatedString(stringResource(R.string.thana_upazila)),
            options = thanas.mapTo(ArrayList()) { it.title ?: "" },
            value = selectedThana?.title ?: "",
            onItemSelected = { _, index -> onThanaSelected(thanas[index]) },
            enabled = selectedDistrict != null && thanas.isNotEmpty()
        )

        // KeyboardType.Number only asks for a numeric keyboard; whatever text arrives still goes
        // straight to onPostCodeChange. ImeAction.Done marks this as the last field.
        OutlinedTextField(
            value = postCode,
            onValueChange = { onPostCodeChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.textMd,
            label = {
                Text(
                    text = stringResource(R.string.post_code),
                    style = MaterialTheme.typography.textMd
                )
            },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
            ),
            maxLines = 1,
            shape = RoundedCornerShape(4.dp),
            colors = textFieldColors(),
        )
    }
}

/**
 * Builds the string resource's text with its first "*" drawn in [asteriskColor].
 * Text without an asterisk is returned unstyled.
 */
@Composable
fun buildHighlightedText(
    @StringRes stringRes: Int,
    asteriskColor: Color
): AnnotatedString {
    val text = stringResource(stringRes)
    // indexOf gives -1 when the text has no asterisk, which sends it to the unstyled branch below.
    val starPosition = text.indexOf("*")
    return buildAnnotatedString {
        // For example, with "Road No*" starPosition is 7. take(7) gives "Road No", the styled "*"
        // follows, and substring(8) is empty. Any later asterisks stay inside the unstyled tail.
        if (starPosition >= 0) {
            append(text.take(starPosition))
            withStyle(SpanStyle(color = asteriskColor)) {
                append("*")
            }
            // Skipping one character past starPosition drops the original asterisk, so the styled
            // one replaces it rather than doubling it.
            append(text.substring(starPosition + 1))
        } else {
            append(text)
        }
    }
}
