/*
 * Renders one fixed step of an app tour as a composable lambda. A header row shows the home
 * navigation icon beside a "Home" label, a description line follows, and a footer row pairs a step
 * counter with a "Try Now" label in the brand color. All strings and spacing are literals, and
 * neither footer label has a click handler here.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

object AppTourGuideInstance {
    /**
     * The lambda is built once as a property of the object, so every caller gets the same content,
     * and it takes no parameters for the text or the step.
     */
    val instance = @Composable {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // A null contentDescription lets screen readers skip the icon, leaving the
                    // "Home" text beside it as the only spoken label.
                    Icon(
                        painter = painterResource(R.drawable.ic_home_bottom_nav),
                        contentDescription = null
                    )

                    Text(text = "Home", color = hintColor(), style = MaterialTheme.typography.textSmBold)
                }
                Text(
                    text = "The best offers and savings for you",
                    color = textColor(),
                    style = MaterialTheme.typography.textSmMedium,
                    modifier = Modifier.padding(top = 16.dp)
                )

                // The 20 dp top padding separates the footer from the description, and spacedBy
                // puts 24 dp between the two labels.
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The counter is a literal string, so showing another step means editing this
                    // text.
                    Text(
                        text = "Next (1/6)",
                        color = textColor(),
                        style = MaterialTheme.typography.textSmBold
                    )
                    Text(
                        text = "Try Now",
                        color = colorResource(R.color.brand),
                        style = MaterialTheme.typography.textSmBold
                    )
                }
            }
    }
}
