/*
 * Shows a swipeable carousel of VoLTE slider items, with each page a centred column holding an
 * optional image, title and summary. The caller's list sets both the pager's page count and the
 * items handed to HorizontalPagerWithIndicator, and nothing is drawn when the list is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderItem
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.HorizontalPagerWithIndicator
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun VoLTECarousel(
    modifier: Modifier,
    list: List<VoLTESliderItem>
){

    // An empty list renders nothing, so the pager never gets zero pages and the caller's modifier
    // goes unused.
    if(list.isNotEmpty()){
        // The page count is read through a lambda over list.size, so a list of 3 gives pages 0 to
        // 2.
        val state = rememberPagerState { list.size }
        Box(
            modifier.fillMaxSize()
        ) {
            // The same list goes in as pagerDataItems, and pageContent gets one item as it. The
            // indicator appears only for two or more items, since a single page has nowhere to
            // swipe.
            HorizontalPagerWithIndicator(
                state = state,
                modifier = Modifier.fillMaxSize(),
                pagerDataItems = list,
                verticalSpacing = 12.dp,
                showIndicator = list.size > 1,
                pageContent = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Image, title and summary are each skipped when null, so the column
                        // closes up rather than leaving gaps. The image is fixed at 56 by 56 dp
                        // and scaled to fill its height.
                        it.images?.ToComposable(
                            Modifier
                                .height(56.dp)
                                .width(56.dp),
                            contentScale = ContentScale.FillHeight
                        )
                        // Here the inner it shadows the item and names the title string. The 46 dp
                        // top padding sets the title well below the image.
                        it.title?.let {
                            Text(
                                text = it,
                                color = hintColor(),
                                style = MaterialTheme.typography.textXlBold,
                                modifier = Modifier.padding(top = 46.dp)
                            )
                        }
                        // Only the summary is centred across wrapped lines; the title keeps the
                        // default alignment.
                        it.summary?.let {
                            Text(
                                text = it,
                                color = rowColor(),
                                style = MaterialTheme.typography.textMdMedium,
                                modifier = Modifier.padding(top = 4.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            )

        }
    }

}
