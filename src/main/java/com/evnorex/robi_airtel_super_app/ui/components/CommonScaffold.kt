/*
 * Wraps a Material 3 Scaffold around a branded top bar whose collapse state drives the rest of the
 * layout. The top bar reports its measured height through onPlaced, and whether it is small
 * through its navigationIcon callback. Both values are kept in remembered state that the outer Box
 * reads on the next composition. When the bar is small, a brand image is drawn behind the
 * Scaffold, the container turns transparent and the content gets rounded top corners. Callers
 * receive a prepared modifier and must apply it to their content, or the background and clipping
 * are lost.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findOnBackPressedDispatcher

/**
 * By default onBack calls onBackPressed on the dispatcher found from the composition, and does
 * nothing when none is found.
 */
@Composable
fun CommonScaffold(
    title: String,
    modifier: Modifier = Modifier,
    elevation: Dp = 16.dp,
    backDispatcher: OnBackPressedDispatcher? = findOnBackPressedDispatcher(),
    onBack: () -> Unit =  {backDispatcher?.onBackPressed()}, // Default back action
    backgroundColor: Color = primaryColor(), // Default background
    windowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets, // Default insets
    bottomContent: @Composable () -> Unit = {},
    topContent: (@Composable () -> Unit)? = null,
    content: @Composable (Modifier) -> Unit
) {
    Box {
        // Holds 0.dp until the top bar is first placed; a 64.dp bar makes the backdrop image 84.dp
        // tall.
        val topBarHeight  = remember { mutableStateOf(0.dp) }
        // Converts the bar's pixel height to dp inside onPlaced.
        val density = LocalDensity.current
        // Stays false until the navigationIcon callback runs, so the first frame uses the expanded
        // layout.
        val isSmallTopBar = remember { mutableStateOf(false) }

        // Behind the collapsed top bar, the brand image extends slightly below it
        if (isSmallTopBar.value) {
            // Drawn before the Scaffold so it sits underneath it; a null painter skips the image.
            TopAppBars.backgroundPainter()?.let { image ->
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(topBarHeight.value + 20.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Scaffold(
            modifier = modifier,
            topBar = {
                val image = TopAppBars.backgroundPainter()
                TopAppBar(
                    Modifier.onPlaced { coordinates ->
                        topBarHeight.value = with(density){coordinates.size.height.toDp()}
                    },
                    title = title,
                    backgroundPainter = image,
                    backgroundContent = topContent,
                    actions = {},
                    navigationIcon = { isSmall ->
                        isSmallTopBar.value = isSmall
                        if (!isSmall){
                            // In the expanded bar the icon slot holds only a spacer of elevation
                            // height, 16.dp by default.
                            Spacer(Modifier.height(elevation))
                        }
                     } , dispatcher = backDispatcher, onNavigate = onBack
                )
            },
            bottomBar = bottomContent,
            containerColor = if (isSmallTopBar.value) Color.Transparent else backgroundColor,
            contentWindowInsets = windowInsets
        ) { pad ->
            Box(
                modifier = Modifier
                    .background(primaryColor(), shape = RectangleShape)
                    .padding(pad)
            ) {
                // Clipping comes before background, so only the rounded shape is painted and the
                // primaryColor box shows in the corners.
                content(
                    Modifier
                        .fillMaxSize()
                        .clip(if (isSmallTopBar.value) RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp) else RectangleShape)
                        .background(backgroundColor, RectangleShape)
                )
            }
        }
    }

}
