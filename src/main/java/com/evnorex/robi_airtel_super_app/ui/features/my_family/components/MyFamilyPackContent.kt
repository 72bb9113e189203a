/*
 * Lays out a family-pack card as a padded full-width column holding one TitledContainer. Its title
 * row is built by TitleRow from title and body. Its content stacks the content slot above an
 * optional footer. A divider separates the two only when a footer is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
fun MyFamilyPackContent(
    title : String,
    body: @Composable () -> Unit,
    content : @Composable () -> Unit,
    footer: (@Composable (() -> Unit))? = null,
) {
    // The modifiers give a 20dp inset on both sides, 20dp above and 24dp below, and the column
    // fills the width left inside that padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TitledContainer(
            contentPadding = 8.dp,
            title = { TitleRow(title,body) },
            content = {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {

                    content()

                    // When footer is null, neither the divider nor any footer is drawn.
                    footer?.let {
                        // The divider has 16dp of padding above and below. Its color comes from
                        // passing the main screen background color through pickByTheme with the
                        // theme's divider color.
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 16.dp),
                            color = (colorResource(R.color.main_screen_bg).pickByTheme(MaterialTheme.colorScheme.dividerColor))
                        )

                        footer()
                    }
                }
            }
        )
    }
}
