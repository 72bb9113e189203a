/*
 * Shows a corporate landing banner card that is loaded through the Axentec view model.
 * AxentecB2bLandingBannerSection binds a consumer to the view model's cached banner fetch once. It
 * then passes the consumer's current state to commonRetryWrapper, with a content lambda that draws
 * AxentecB2bLandingBanner from the response and a shimmer lambda that draws
 * AxentecB2bLandingBannerPlaceholder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components

import androidx.compose.foundation.background
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProfileResponse
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.AxentecViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@Composable
fun AxentecB2bLandingBannerSection(
    modifier: Modifier
) {
    val viewModel = hiltViewModel<AxentecViewModel>()
    // The consumer is given the view model's scope, so its work follows the view model's lifetime
    // rather than this composable's, and it is told to handle any Exception subclass.
    val corporateLandingBanner = autoUserActionConsumer<CorporateProfileResponse>(
        scope = viewModel.viewModelScope,
        exceptions = hashSetOf(Exception::class)
    )
    // With Unit as the key, the effect runs once when the section enters composition and is not
    // re-run on recomposition, so the fetch action is bound only once per entry.
    LaunchedEffect(Unit) { corporateLandingBanner.bindAction { viewModel.cachedBannerFetcher.fetchData(false) } }

    commonRetryWrapper(
        state = corporateLandingBanner.consumerState().value,
        content = {
            AxentecB2bLandingBanner(modifier = modifier, it?.banner, it?.corporateName.orEmpty())
        },
        shimmer = {
            AxentecB2bLandingBannerPlaceholder(modifier = modifier)
        }
    )
}

@Composable
fun AxentecB2bLandingBanner(
    modifier: Modifier,
    image: Images?,
    title: String
) {
    // The fixed 80dp height and 16dp corners match the placeholder, so switching between the two
    // keeps the same height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Box stacks its children in order, so the image is drawn first and the title sits on
            // top of it; when the image is null, only the title is shown.
            image?.ToComposable(Modifier.fillMaxWidth().fillMaxHeight())
            // The title is limited to one line with an ellipsis, so a long corporate name cannot
            // grow past the fixed 80dp card.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 28.dp),
                color = colorResource(R.color.text_dark),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// Loading placeholder with two shimmering text bars.
@Composable
fun AxentecB2bLandingBannerPlaceholder(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(
                colorResource(R.color.grey_light),
                shape = RoundedCornerShape(16.dp)
            )
            .rasaShimmer()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Padding comes after width and before background, so the 24dp start inset is taken
            // from the 150dp width and the grey bar is only 126dp wide.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(150.dp)
                    .padding(start = 24.dp)
                    .background(
                        colorResource(R.color.grey_lighter),
                        shape = RoundedCornerShape(4.dp)
                    )
            )
            // By the same modifier order, this bar is 170 − 24 = 146dp wide; the two 24dp bars
            // fill 48dp of the 80dp box, from its top.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(170.dp)
                    .padding(start = 24.dp)
                    .background(
                        colorResource(R.color.grey_lighter),
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
    }
}
