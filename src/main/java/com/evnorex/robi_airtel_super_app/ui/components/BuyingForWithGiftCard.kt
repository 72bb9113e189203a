/*
 * Renders a card where the user chooses whether a purchase is for themselves or for another
 * number. BuyingForWithProfile collects the profile flow from ProfileViewModel and passes its
 * display name, picture URL and msisdn into BuyingForWithGiftCard, using empty strings until a
 * profile arrives. The card keeps no state of its own. selectedType and giftTo come from the
 * caller, and taps and edits go back out through onTypeChange and onValueChange, so the caller
 * must feed the new values back before anything changes on screen. A Crossfade switches between a
 * profile summary row for SELF and a phone input with a contact-picker icon for every other type.
 */
package com.evnorex.robi_airtel_super_app.ui.components



import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.BoxInputField
import com.evnorex.robi_airtel_super_app.ui.features.contact.contactPicker
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight

/**
 * Stateless card: the highlighted selector and the input text both come from parameters, and
 * giftToValidator is passed unchanged to BoxInputField as its validator.
 */
@Composable
fun BuyingForWithGiftCard(
    modifier: Modifier,
    giftToValidator: Pair<Boolean, String?>,
    name: String,
    profilePhotoUrl: String,
    phoneNumber: String,
    selectedType: BuyingForType,
    giftTo: String,
    onTypeChange: (BuyingForType) -> Unit,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The support message is resolved here, inside composition, so it can be handed to
    // contactPicker as a plain String.
    var contactPickerSupportMessage = stringResource(R.string.contact_picker_support_message)
    val contactPicker =
        contactPicker(contactPickerSupportMessage) { phone ->
            onValueChange(phone)
            // A number picked from contacts takes the same path as typed text, through
            // onValueChange, and focus is then cleared so the input no longer holds it after a
            // pick.
            focusManager.clearFocus()
        }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        color = cardColor(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp, 12.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.buying_for),
                style = MaterialTheme.titleTextStyle(),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both selectors use weight 1f, so each takes half of the row width left after the
                // 12dp gap; selected is derived from selectedType, so SELF and OTHERS can never
                // both be highlighted.
                Selector(
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp),
                    text = stringResource(R.string.self),
                    selected = selectedType == BuyingForType.SELF,
                    {
                        onTypeChange(BuyingForType.SELF)
                    })
                Selector(
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp),
                    text = stringResource(R.string.others),
                    selected = selectedType == BuyingForType.OTHERS,
                    onClick = {
                        onTypeChange(BuyingForType.OTHERS)
                    })
            }
            // The lambda switches on selectedTypeAnimated rather than selectedType, so during the
            // fade the outgoing and incoming layers each keep drawing their own branch.
            Crossfade(targetState = selectedType) { selectedTypeAnimated ->
                when (selectedTypeAnimated) {
                    BuyingForType.SELF -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    pickByTheme(
                                        colorResource(R.color.gray50),
                                        iconColor()
                                    ), RoundedCornerShape(12.dp)
                                )
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ProfileImage(
                                profilePhotoUrl, modifier = Modifier
                                    .size(36.dp)
                                    .clip(CircleShape)
                                    .border(1.dp, colorResource(R.color.gray100), CircleShape)
                            )
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // When the name is blank, both the name and its 4dp spacer are
                                // skipped and the phone number sits alone in the centred column;
                                // while the profile is loading all three values are empty, so only
                                // an empty phone Text is laid out.
                                if (name.isNotBlank()) {
                                    Text(
                                        text = name, color = hintColor(), style = MaterialTheme.buttonTextStyle()
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                }
                                Text(
                                    text = phoneNumber,
                                    color = rowColor(),
                                    style = MaterialTheme.typography.textXsLight,
                                )
                            }
                        }
                    }

                    else -> {
                        // Reached for OTHERS and for any other BuyingForType value. Each keystroke
                        // is forwarded through onValueChange, and the field shows only the giftTo
                        // that the caller passes back.
                        BoxInputField(
                            null,
                            value = giftTo,
                            onValueChange = { value ->
                                onValueChange(value)
                            },
                            placeholder = stringResource(R.string.enter_phone),
                            validator = giftToValidator,
                            null,
                            trailingIcon = {
                                Icon(
                                    modifier = Modifier.clickable {
                                        // Tapping the plus icon launches the picker created at the
                                        // top of this function; its result arrives in the callback
                                        // above.
                                        contactPicker()
                                    },
                                    painter = painterResource(id = R.drawable.plus),
                                    contentDescription = null,
                                    tint = colorResource(R.color.gray500)
                                )
                            },
                            { },
                            null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loads profile data for BuyingForWithGiftCard. The ProfileViewModel defaults to the Hilt-provided
 * instance, and every other argument is passed through unchanged.
 */
@Composable
fun BuyingForWithProfile(
    modifier: Modifier,
    profileViewModel: ProfileViewModel = hiltViewModel(),
    selectedType: BuyingForType,
    giftTo: String,
    giftToValidator: Pair<Boolean, String?>,
    onTypeChange: (BuyingForType) -> Unit,
    onValueChange: (String) -> Unit,
) {
    // The initial value is null, so the first composition always takes the empty-profile branch
    // below until the flow emits.
    val profile = profileViewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)

    // Until the profile has loaded, show the card with empty profile fields
    if (profile.value == null) {
        // Same call as at the end of this function, but with name, picture URL and phone number
        // all empty, so the card and its type selector stay usable while the profile loads.
        BuyingForWithGiftCard(modifier, giftToValidator, "", "", "", selectedType, giftTo, onTypeChange, onValueChange)
        return
    }

    // profile.value is a State getter and cannot be smart-cast after the null check, so the safe
    // calls are still needed; ?: "" also turns any null field into an empty string.
    val profileResponse = profile.value
    val name = profileResponse?.displayName ?: ""
    val profilePhotoUrl = profileResponse?.displayProfilePicture ?: ""
    val phoneNumber = profileResponse?.msisdn ?: ""

    BuyingForWithGiftCard(modifier, giftToValidator, name, profilePhotoUrl, phoneNumber, selectedType, giftTo, onTypeChange, onValueChange)
}

/**
 * A radio-style choice tile with a dot and a label; the caller decides selected, and the whole
 * Surface is clickable through onClick.
 */
@Composable
fun Selector(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = cardColor(),
    ) {
        // The outer border switches to accentBlue when selected and gray100 otherwise, giving the
        // same 12dp-rounded outline as the Surface shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, if (selected) colorResource(R.color.accentBlue) else colorResource(R.color.gray100), RoundedCornerShape(12.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot is a 16dp white circle. When selected, its 5dp accentBlue border leaves a
            // 6dp white centre (16 − 2×5); unselected, a 1dp gray100 ring leaves most of it white.
            Box(
                Modifier
                    .size(16.dp)
                    .background(Color.White, CircleShape)
                    .border(if (selected) 5.dp else 1.dp, if (selected) colorResource(R.color.accentBlue) else colorResource(R.color.gray100), CircleShape)
            )
            // Limited to one line with an ellipsis, so a long label cannot grow past the 50dp
            // height set by the caller.
            Text(
                text = text,
                color = hintColor(),
                style = MaterialTheme.typography.textMdMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
