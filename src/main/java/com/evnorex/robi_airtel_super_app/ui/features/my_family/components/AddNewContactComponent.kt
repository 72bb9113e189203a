/*
 * Renders a prompt that offers to add a given phone number: a rounded primary-coloured box holds a
 * row where formatted text and a pill-shaped plus card share the width. AddNewContact builds the
 * box and the text, then hands the same number and callback to AddNumberCard. That card draws
 * itself and, on a click, passes the number back through addNumber. The private plus icon is the
 * card's only content. Nothing here keeps state, so the caller decides what adding a number means.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * Stateless: each recomposition rebuilds the whole layout from number and addNumber alone.
 */
@Composable
fun AddNewContact(number: String, addNumber: (String) -> Unit) {
    Box(
        modifier = Modifier
            .background(primaryColor(), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // The background comes before the padding, so its fill reaches under the 16dp inset around
        // the text and the card.
        Row(
            modifier = Modifier
                .background(
                    colorResource(R.color.add_new_member_text_bg).let { if (isDarkTheme()) iconColor() else it },
                    RoundedCornerShape(4.dp)
                )
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            HtmlText(
                text = stringResource(R.string.add_new_contact_string, number.localizeComposable()),
                color = rowColor(),
                style = MaterialTheme.secondaryTextStyle(),
                modifier = Modifier.weight(1f)
            )
            // Both children are weighted, so the width left after padding splits 1 : 1.1; with
            // 210dp free, the text gets 100dp and the card 110dp.
            AddNumberCard(number = number, addNumber = addNumber, modifier = Modifier.weight(1.1f))
        }
    }
}

/**
 * Keeps the weight set by the caller's modifier and appends to it, so AddNewContact still controls
 * the card's slot width.
 */
@Composable
fun AddNumberCard(number: String, addNumber: (String) -> Unit, modifier: Modifier) {
    Card(
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(
            containerColor = primaryColor()
        ),
        border = BorderStroke(1.dp, backgroundColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        modifier = modifier.wrapContentWidth().wrapContentHeight().debouncedClickable(){
            // Passes the raw number it was given, not the localized copy shown in the text beside
            // it.
            addNumber(number)
        }
    ) {
        AddNewContactComponent()
    }
}

/** The add button's face: a plus sign on the card. */
@Composable
private fun AddNewContactComponent() {
    // A null contentDescription leaves the icon unlabelled for accessibility services, so the
    // tappable card has no spoken label of its own.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        tint = backgroundColor(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
