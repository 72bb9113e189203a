/*
 * Defines the skeleton drawn inside NewsCardSurface: coloured boxes in the positions of NewsCard's
 * thumbnail, title, time, description and read-more label. It copies NewsCard's 8.dp padding, its
 * 20.dp outer spacing and its 8.dp spacing between text rows. Box heights are fixed numbers here
 * rather than values from NewsCardConfig. So when a config's image height or description line
 * count differs, the placeholder and the loaded card can differ in height.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * The lambda is stored once in an object, so NewsCardSurface passes the same content instance on
 * every composition.
 */
object NewsCardSingletons {
    /**
     * isDarkTheme and colorResource are called inside the lambda, so each box's colour is resolved
     * when the skeleton composes and follows the current theme. Every box picks one of two colour
     * resources this way. The widths step down, for example 0.9 for the title, 0.8 for the time
     * and 0.6 for the button, so the rows look like ragged text rather than one solid block.
     */
    val newsCardLambda: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Skeleton for thumbnail image
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .height(110.dp)
                            .background(
                                if (isDarkTheme()) colorResource(R.color.dark_text_tertiary) else colorResource(R.color.hint_text_color_default_text_input_layout),
                                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                            ),
                )

                // Skeleton for text content
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Skeleton for title (2 lines)
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(0.9f)
                                .height(40.dp) // Approximates 2 lines of text
                                .background(
                                    if (isDarkTheme()) colorResource(R.color.surface_dark_icon) else colorResource(R.color.shimmer_light),
                                    RoundedCornerShape(8.dp),
                                ),
                    )

                    // Skeleton for time (1 line)
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(0.8f)
                                .height(14.dp) // Approximates 1 line of text
                                .background(
                                    if (isDarkTheme()) colorResource(R.color.gray_track) else colorResource(R.color.gray_100),
                                    RoundedCornerShape(8.dp),
                                ),
                    )

                    // Skeleton for description
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(1f)
                                .height(80.dp)
                                .background(
                                    if (isDarkTheme()) colorResource(R.color.textFieldBorderFocused) else colorResource(R.color.disabledCtaContentColor),
                                    RoundedCornerShape(8.dp),
                                ),
                    )
                }

                // Skeleton for Read More button
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.6f)
                            .height(20.dp)
                            .background(
                                if (isDarkTheme()) colorResource(R.color.surface_dark_icon) else colorResource(R.color.shimmer_light),
                                RoundedCornerShape(8.dp),
                            ),
                )
            }
        }
}
