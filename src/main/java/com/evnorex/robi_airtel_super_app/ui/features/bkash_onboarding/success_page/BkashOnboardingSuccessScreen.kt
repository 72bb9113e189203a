/*
 * Shows the screen that follows a finished bKash onboarding and, on entry, asks the repository to
 * claim a gift for that onboarding. The ekycId and sessionKey come from the caller, while the
 * msisdn comes from the view model's profile flow, so the claim body mixes route data with live
 * profile state. The request runs inside a consumer built with HttpException as its
 * default-handled error type. The layout is a Scaffold with a locale-dependent title, a column of
 * text with two numbered steps drawn by BulletPoint, and a process image at the bottom.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.success_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.refreshBottomSheetBody
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.ClaimGiftBody
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.BkashOnboardingViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.typeStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utils

import net.solroza.airtelsc.R

import retrofit2.HttpException

/**
 * Needs ekycId and sessionKey from the onboarding flow; the view model defaults to the instance
 * hiltViewModel provides, and it also supplies the repository used for the claim.
 */
@Composable
fun BkashOnboardingSuccessScreen(
    ekycId: String,
    sessionKey: String,
    modifier: Modifier = Modifier,
    viewModel: BkashOnboardingViewModel = hiltViewModel()
) {
    // Profile is nullable, and a null profile sends a null msisdn in the claim body.
    val profile by viewModel.profileFlow.collectAsStateWithLifecycle()

    val claimGiftConsumer = autoUserActionConsumer(
        errorDefaultHandler = hashSetOf(HttpException::class)
    )

    // Keyed on Unit, so the claim is launched once when the screen enters composition and is not
    // repeated on recomposition or when profile changes later; profile is read only when the block
    // actually runs.
    LaunchedEffect(Unit) {
        claimGiftConsumer.consume {
            viewModel.ekycRepository.claimGift(
                ClaimGiftBody(
                    ekycId = ekycId,
                    msisdn = profile?.msisdn,
                    sessionKey = sessionKey
                )
            )
        }
    }


    // The title uses the English string only when the current locale language is exactly "en";
    // every other language gets the Bangla string.
    Scaffold(
        modifier = modifier,
        topBar = {
            val title = stringResource(
                if (Locale.current.language == "en") R.string.bkash_starting_bkash_onboarding
                else R.string.bkash_starting_bkash_onboarding_bangla
            )

            Text(
                text = title,
                style = MaterialTheme.typography.typeStyle
            )
        },
        content = { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The outer column uses SpaceBetween, so this text group sits at the top and the
                // image is pushed to the bottom.
                Column(modifier = Modifier.padding(16.dp)) {
                    Spacer(modifier = Modifier.height(18.dp))

                    Text(
                        text = stringResource(R.string.bkash_bkash_desc),
                        style = MaterialTheme.typography.typeStyle
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(vertical = 16.dp)
                            .background(
                                color = colorResource(R.color.black_100),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.bkash_how_to_receive),
                            color = primaryColor(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            style = MaterialTheme.typography.typeStyle
                        )
                    }

                    // Step numbers are passed by hand, so a new step must be given the next number
                    // explicitly.
                    BulletPoint(Modifier.fillMaxWidth(), 1, stringResource(R.string.bkash_step1))
                    Spacer(modifier = Modifier.height(16.dp))
                    BulletPoint(Modifier.fillMaxWidth(), 2, stringResource(R.string.bkash_step2))
                }

                // Crop scales the image to cover its bounds and cuts off whatever overflows.
                Image(
                    painterResource(R.drawable.iv_process_bkash),
                    contentDescription = "PROCESS THE BKASH",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    )
}

/**
 * Lays out a numbered badge followed by the step text in one row, with both centred vertically.
 */
@Composable
fun BulletPoint(modifier: Modifier, number: Int, content: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 32 dp box with a 50 percent corner radius, which makes it a circle that holds the
        // number.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = colorResource(R.color.black_300),
                    shape = RoundedCornerShape(50)
                ),
            contentAlignment = Alignment.Center
        ) {
            Compose_utils(Modifier.fillMaxSize()) {
                Text(
                    text = number.toString(),
                    modifier = Modifier,
                    color = primaryColor(),
                    style = MaterialTheme.refreshBottomSheetBody(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The horizontal padding keeps the text 16 dp clear of the badge.
        Text(
            text = content,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = primaryColor(),
            style = MaterialTheme.typography.typeStyle
        )
    }
}
