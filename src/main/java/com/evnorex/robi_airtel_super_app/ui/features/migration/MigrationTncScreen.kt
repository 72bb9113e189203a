/*
 * Draws terms and conditions as a bulleted list under an empty top bar. Every string in tnc
 * becomes its own paragraph, made of a bullet, a gap and the item text. A hanging indent lines
 * wrapped lines up past the bullet.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.bulletTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigrationTncScreen(
    tnc: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = {}) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(1f)
                .padding(16.dp)
        ) {
            // Wrapped lines are indented past the bullet
            val paragraphStyle = ParagraphStyle(
                textIndent = TextIndent(
                    restLine = (MaterialTheme.bulletTextStyle().fontSize.value + 4).sp
                )
            )
            Text(
                buildAnnotatedString {
                    // An empty list yields an empty string, so only the padded, blank column
                    // shows.
                    tnc.value.forEach { item: String ->
                        pushStyle(paragraphStyle)
                        append("•")
                        // The tab and space together separate the bullet from the item text.
                        append("\t ")
                        append(item)
                        // The newline ends each item, so the last item is also followed by a line
                        // break.
                        append('\n')
                        // pop closes the paragraph style pushed for this item; pushStyle and pop
                        // must stay paired, or later items would nest inside an unclosed style.
                        pop()
                    }
                },
                style = MaterialTheme.bodyTextStyle().copy(lineHeight = 18.sp),
                color = secondaryTextColor()
            )
        }
    }
}
