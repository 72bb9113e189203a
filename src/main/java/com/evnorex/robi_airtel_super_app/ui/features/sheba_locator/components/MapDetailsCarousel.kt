/*
 * Shows a swipeable strip of images with an optional dot indicator, in a box whose height follows
 * from its width. A pager state takes its page count from the image list. Each page draws one
 * Images entry through ToComposable, with a fallback drawable. The dots read the pager's current
 * page, so they follow each swipe. The indicator appears only when there is more than one image.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.DotIndicator
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun MapDetailsCarousel(
    modifier: Modifier = Modifier,
    images: List<Images>,
) {
    // pageCount is a lambda, so the pager reads images.size when it needs it. An empty list gives
    // zero pages, and no page content is composed.
    val pagerState = rememberPagerState(pageCount = { images.size })
    // The aspect ratio fixes the height from the width: a 354dp-wide box is about 222dp tall (354
    // / 1.5932204).
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .aspectRatio(1.5932204f),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1f) gives the pager whatever column height is left after the indicator is
            // measured. The dots therefore share the fixed box height and do not add to it.
            // Padding comes before clip, so the rounded corners cut the inset image, not the full
            // page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                ToComposable(
                    images = images[page],
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, end = 16.dp)
                            .clip(RoundedCornerShape(10.dp)),
                    placeholder = R.drawable.thumbnail_glitch,
                )
            }

            // With a single image there is nothing to page to, so the dots are left out.
            if (images.size > 1) {
                // numberOfDots equals images.size through the pager state, and selectedIndex
                // changes as the user swipes.
                DotIndicator(
                    selectedIndex = pagerState.currentPage,
                    numberOfDots = pagerState.pageCount,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}
