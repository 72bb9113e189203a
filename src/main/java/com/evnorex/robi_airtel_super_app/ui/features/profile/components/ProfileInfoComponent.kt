/*
 * Lays out a profile header: the picture, then the display name with an optional birthday cake and
 * edit pencil, then the phone number beside an elite badge. ProfileInfoComponent places the parts
 * in a ConstraintLayout as a vertical stack, with each part's top linked to the bottom of the one
 * above. The number row picks its anchor according to whether a display name is shown. The pencil
 * appears only with a non-empty name and editing enabled, and a debounced click on it navigates to
 * the profile edit route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteBadge
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun ProfileIcon() {
    // The description is null, so accessibility services skip the pencil, and the clickable box
    // around it sets no label either.
    Icon(
        painter = painterResource(R.drawable.pencil),
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = rowColor(),
    )
}

@Composable
fun MsisdnText(response: ProfileResponse?) {
    // With a null profile or a null msisdn nothing is emitted, so the number row then holds only
    // the badge.
    response?.msisdn?.let { msisdn ->
        val context = LocalContext.current
        Text(
            text = msisdn.localizeToAppLocale(),
            color = rowColor(),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
    }
}

@Composable
fun ProfileInfoComponent(
    modifier: Modifier,
    profile: ProfileResponse?,
    isEditEnabled: Boolean,
    isPhotoUploadEnabled: Boolean,
) {
    ConstraintLayout(modifier = modifier) {
        // editIconView and endSpacerView are constrained only inside the name branch below;
        // without a name they remain unused references.
        val (photoView, spacerViewStart, nameView, editIconView, endSpacerView, msisdnView) = createRefs()

        Box(
            modifier =
                Modifier.constrainAs(photoView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            ProfilePictureComponent(profile, isPhotoUploadEnabled)
        }

        // This zero-content spacer marks the line just under the photo, which the name or, with no
        // name, the number row hangs from.
        Spacer(
            modifier =
                Modifier
                    .width(6.dp)
                    .constrainAs(spacerViewStart) {
                        top.linkTo(photoView.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        )

        // Only null or "" hides the name block; a name made only of spaces still counts as
        // present.
        if (!profile?.displayName.isNullOrEmpty()) {
            UserNameWithEditIconComponent(
                Modifier.constrainAs(nameView) {
                    top.linkTo(spacerViewStart.bottom)
                    start.linkTo(parent.start, margin = 46.dp)
                    end.linkTo(parent.end, margin = 46.dp)
                    // preferredWrapContent lets the name row take its own width but shrink to fit
                    // within the 46dp side margins, so long names ellipsize instead of
                    // overflowing.
                    width = Dimension.preferredWrapContent
                },
                profile,
            )

            if (isEditEnabled) {
                // The controller is nullable here, and the safe call in the click handler skips
                // navigation when it is null.
                val navController = runUnlessInspecting { currentNavHostController() }

                Box(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .debouncedClickable(onClick = {
                                navController?.navigate(RootRoute.ProfileEditRoute)
                            })
                            .constrainAs(editIconView) {
                                top.linkTo(nameView.top)
                                bottom.linkTo(nameView.bottom)
                                end.linkTo(parent.end, margin = 16.dp)
                                // The box spans from 8dp after the name's end to 16dp before the
                                // parent's end, and fillToConstraints stretches it across that
                                // whole gap.
                                start.linkTo(nameView.end, margin = 8.dp)
                                width = Dimension.fillToConstraints
                            },
                ) {
                    ProfileIcon()
                }
            }

            Spacer(
                modifier =
                    Modifier
                        .width(6.dp)
                        .constrainAs(endSpacerView) {
                            top.linkTo(nameView.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
            )
        }

        Box(
            modifier =
                Modifier.constrainAs(msisdnView) {
                    // With a non-empty name, the row sits under endSpacerView. With a null or ""
                    // name, endSpacerView was never constrained, so the row falls back to the
                    // spacer under the photo.
                    val targetView = if (!profile?.displayName.isNullOrEmpty()) endSpacerView else spacerViewStart
                    top.linkTo(targetView.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MsisdnText(profile)
                EliteBadge()
            }
        }
    }
}

@Composable
fun UserNameWithEditIconComponent(
    modifier: Modifier,
    response: ProfileResponse?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = response?.displayName.orEmpty(),
            modifier = Modifier.weight(1f, fill = false),
            color = hintColor(),
            style = MaterialTheme.typography.textXlBold.copy(fontSize = 22.sp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // isBirthday is compared with true, so a null value or a null response shows no cake.
        if (response?.isBirthday == true) {
            Text(
                text = " 🎂",
                modifier = Modifier.offset(y = (-3).dp),
                color = hintColor(),
                style = MaterialTheme.typography.textXlBold.copy(fontSize = 22.sp),
            )
        }
    }
}
