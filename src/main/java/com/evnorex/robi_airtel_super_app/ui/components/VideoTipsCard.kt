/*
 * Draws a rounded 9:16 video-tip card. A thumbnail fills the card, and a dark gradient at the
 * bottom keeps the white text readable. A play button in the centre is optional, and up to two
 * lines of text sit in the bottom-left corner. Tapping the whole card calls onClickBtn, and the
 * play button calls it too through its own debounced handler.
 */
package com.evnorex.robi_airtel_super_app.ui.components


import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun VideoTipsCard(
    modifier: Modifier,
    thumbnailImages: Images?,
    firstText: String?,
    secondText: String?,
    isPlayBtnVisible: Boolean,
    onClickBtn: () -> Unit,
) {
    // Box draws its children in the order they are declared, so the image is at the back, then the
    // gradient, the play button and the text on top. The width comes from the caller's modifier,
    // and the height follows from the ratio. For example, 180 dp wide gives 320 dp tall.
    Box(
        modifier = modifier
            .aspectRatio(9f / 16f)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClickBtn),
    ) {
        // FillBounds stretches the thumbnail to the card's exact size without keeping its own
        // proportions. The clip repeats the card's 16 dp corners.
        ToComposable(
            images = thumbnailImages,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.FillBounds,
        )
        // This is a 180 dp strip along the bottom. It fades from transparent to 88% black to fully
        // black, behind where the text is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.88f),
                            Color.Black,
                        ),
                    ),
                )
                .align(Alignment.BottomEnd),
        )
        if (isPlayBtnVisible) {
            // The button is a 60 dp translucent black circle with a faint white ring. Its click
            // goes through debouncedClickable, not the card's plain clickable.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(60.dp)
                    .background(Color.Black.copy(alpha = 0.4f), CircleShape)
                    .border(0.525.dp, Color.White.copy(alpha = 0.3f), CircleShape)
                    .debouncedClickable(onClick = onClickBtn),
                contentAlignment = Alignment.Center,
            ) {
                // The start padding moves the 20 dp icon 5 dp right of the circle's centre.
                Image(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(20.dp),
                )
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each line of text is left out when its value is null.
            if (firstText != null) {
                Text(
                    text = firstText,
                    color = Color.White,
                    style = MaterialTheme.titleTextStyle(),
                )
            }
            if (secondText != null) {
                // The 4 dp gap is added whenever secondText exists, even if firstText is null, so
                // a lone second line still gets this top gap.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = secondText,
                    color = Color.White,
                    style = MaterialTheme.captionTextStyle(),
                )
            }
        }
    }
}
