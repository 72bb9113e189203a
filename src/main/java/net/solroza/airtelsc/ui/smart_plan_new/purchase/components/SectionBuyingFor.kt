/*
 * Renders a "buying for" section: a section title above a white card with rounded corners that
 * shows the user's round avatar, loaded from a URL, next to their name and number.
 * SectionBuyingFor holds no state and takes all its data as plain strings, so every recomposition
 * rebuilds the card, including its image request, from the current parameters.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SectionTitleText
import net.solroza.airtelsc.utils.AppFonts

@Composable
fun SectionBuyingFor(
    sectionTitle: String,
    imageUrl: String,
    userName: String,
    userMsisdn: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionTitleText(
            title = sectionTitle
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // Clip comes before background so the white fill gets the rounded corners. Padding comes
        // after background so the 8dp inset stays inside the white area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White)
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Centering vertically keeps the 32dp avatar and the single text line on one midline,
            // whatever the font height.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // ImageRequest.Builder needs an Android Context, so it is read from the
                // composition here rather than passed in.
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()
                // The same avatar drawable serves as placeholder and error, so the default avatar
                // shows while loading and stays after a failed load. Crop fills the 32dp square,
                // the clip trims it to a circle, and the white border is drawn along that same
                // circle.
                AsyncImage(
                    model = imageRequest,
                    placeholder = painterResource(id = R.drawable.avatar),
                    contentDescription = "",
                    error = painterResource(id = R.drawable.avatar),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.white),
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The name and number are joined with a space and parentheses. For example, name
                // "A" and number "123" give "A (123)".
                Text(
                    text = "$userName" + " ($userMsisdn)",
                    color = colorResource(id = R.color._202939),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.getQuickSand(),
                )
            }
        }

    }
}

@Preview(showBackground = true)
@Composable
fun SectionBuyingForPreview() {
    // The preview passes an empty image URL, so it makes no network request to load an avatar.
    SectionBuyingFor(
        sectionTitle = "Buying For",
        imageUrl = "",
        userName = "Jogn Doe",
        userMsisdn = "01000000000"
    )
}
