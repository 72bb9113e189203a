/*
 * Renders a rounded card of basic profile details: a title row with an optional edit icon, then
 * four label and value rows for name, birth date, gender and email. `InfoRow` draws a divider
 * above each row. `orDefault` turns any missing value into the not-set string. Tapping the icon
 * only calls the caller's `onEditClicked`, and nothing here changes the profile.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.domain.GenderMapper
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle
import com.evnorex.robi_airtel_super_app.ui.theme.bodyStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeWithContext

@Composable
fun BasicInfo(
    response: ProfileResponse?,
    model: AccountViewModel,
    onEditClicked: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor()
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 32.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 13.dp)
                    .padding(horizontal = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.basic_information),
                    style = MaterialTheme.titleStyle,
                    color = hintColor()
                )
                // The flag holder is nullable, so it is collected only when present;
                // `collectAsStateWithLifecycle` collects only while the lifecycle is at least
                // STARTED, and a missing holder or a false value hides the icon.
                val isProfileEditEnabled = model.isProfileEditEnabled?.collectAsStateWithLifecycle()
                if (isProfileEditEnabled != null && isProfileEditEnabled.value) {
                    Icon(
                        painter = painterResource(R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier
                            .debouncedClickable(onClick = { onEditClicked() }),
                        tint = hintColor()
                    )
                }
            }

            InfoRow(
                modifier = Modifier.padding(bottom = 12.dp),
                title = stringResource(R.string.full_name),
                value = (response?.name).orDefault()
            )
            InfoRow(
                modifier = Modifier.padding(bottom = 12.dp),
                title = stringResource(R.string.date_of_birth),
                value = response?.birthday?.localizeWithContext().orDefault()
            )
            InfoRow(
                modifier = Modifier.padding(bottom = 12.dp),
                title = stringResource(R.string.gender),
                value = response?.gender?.let { GenderMapper.genderValueToId[it] }?.let { stringResource(it) }.orDefault()
            )
            // The last row gets no bottom padding, so the card's 32.dp vertical padding closes the
            // content.
            InfoRow(
                title = stringResource(R.string.email),
                value = (response?.email).orDefault()
            )
        }
    }
}

/**
 * Emits the divider and the text column as siblings into the caller's layout, so the divider sits
 * above the text only when called inside a `Column`.
 */
@Composable
fun InfoRow(modifier: Modifier = Modifier, title: String, value: String) {
    // Divider line above each entry
    Spacer(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(if (isDarkTheme()) Color(0xFF343434) else Color(0xFFF5F5F5))
    )

    // The caller's modifier comes before the 22.dp inset, so its padding lies outside the inset.
    // The divider ignores that modifier and spans the card's full width while the text stays
    // indented.
    Column(
        modifier = modifier
            .padding(horizontal = 22.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = title,
            style = MaterialTheme.bodyStyle,
            color = hintColor()
        )
        Text(
            text = value,
            style = MaterialTheme.typography.textSmBold,
            color = hintColor()
        )
    }
}

/** Falls back to the "not set" label when the value is missing. */
@Composable
fun String?.orDefault(): String = this ?: stringResource(id = R.string.not_set)
