/*
 * Builds the body of the confirmation prompt for removing family members: a header, a message that
 * depends on how many contacts are being removed, and a row with cancel and confirm buttons.
 * DeleteMemberPopUpContent picks the message and hands the caller's callbacks to
 * DeleteMemberPopUpButtons unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextStyles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun DeleteMemberPopUpButtons(cancel: () -> Unit, confirm: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons take weight 1f with fill, so they split the row's width evenly at a fixed
        // 40dp height; each click wraps the given callback in a new lambda.
        TextCta(Modifier.weight(1f, true).height(40.dp), { cancel() }) {
            Text(
                text = stringResource(R.string.cancel),
                color = rowColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyles.ctaTextStyle(MaterialTheme, currentComposer),
            )
        }
        val confirmText = stringResource(R.string.yes_remove)
        PrimaryCta(
            Modifier.weight(1f, true).height(40.dp),
            { confirm() },
            text = confirmText,
        )
    }
}

/**
 * The contacts list must hold at least one entry: any list that is not larger than one goes to the
 * else branch, where contacts[0] throws on an empty list.
 */
@Composable
fun DeleteMemberPopUpContent(contacts: List<Contact>, cancel: () -> Unit, confirm: () -> Unit) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.are_you_sure),
            modifier = Modifier.fillMaxWidth(),
            color = textColor(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyles.headerTextStyle(MaterialTheme, currentComposer),
        )
        Spacer(Modifier.height(16.dp))
        val message: String
        // With three contacts, the count is localized and passed as " 3", with a leading space,
        // into the multi-entry message; a single contact gets the named message instead.
        if (contacts.size > 1) {
            message = stringResource(
                R.string.several_entries_will_be_removed_from_your_family_circle_do_you_want_to_proceed,
                " " + localizeComposable(contacts.size.toString()),
            )
        } else {
            val name = contacts[0].name
            // The number goes through normalizeBdPhone and then localizeComposable; a null number
            // skips both calls.
            val number = contacts[0].number?.let { normalizeBdPhone(it) }
            val localizedNumber = number?.let { localizeComposable(it) }
            // The format argument joins the name and the localized number with " - " and starts
            // with a space, like the count in the multi-contact branch.
            message = stringResource(
                R.string.a_e_will_be_removed_from_your_family_circle_do_you_want_to_proceed,
                " $name - $localizedNumber",
            )
        }
        HtmlText(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = rowColor(),
            style = MaterialTheme.typography.textSmMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        // The button row sits below a 32dp gap; cancel and confirm are passed on as given, so this
        // composable keeps no state of its own.
        DeleteMemberPopUpButtons(cancel, confirm)
    }
}
