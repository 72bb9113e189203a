/*
 * Previews ExpandableText with a long multi-sentence body, themed body text and the same bold
 * colour for both its expand and collapse labels.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.brand_ui.R as BrandR
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

@Preview(showBackground = true)
@Composable
fun ExpandableTextPreview() {
    // The pieces join into one long string, and the break after "centuries," works because the
    // next piece starts with its own space. expandStyle and collapseStyle are built the same way:
    // textSmBold is copied with ghostColor, then toSpanStyle keeps only character-level attributes
    // such as colour, weight and size and drops paragraph settings like alignment.
    ExpandableText(
        text = "Lorem Ipsum is simply dummy text of the printing and " +
                "typesetting industry. Lorem Ipsum has been the industry's " +
                "standard dummy text ever since the 1500s, when an unknown " +
                "printer took a galley of type and scrambled it to make a " +
                "type specimen book. It has survived not only five centuries," +
                " but also the leap into electronic typesetting, remaining essentially unchanged. " +
                "It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, " +
                "and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.",
        style = MaterialTheme.typography.bodyMedium,
        color = rowColor(),
        expandStyle = MaterialTheme.typography.textSmBold.copy(
            color = colorResource(id = BrandR.color.ghostColor)
        ).toSpanStyle(),
        collapseStyle = MaterialTheme.typography.textSmBold.copy(
            color = colorResource(id = BrandR.color.ghostColor)
        ).toSpanStyle()
    )
}
