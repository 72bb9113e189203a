/*
 * Renders the "send to" section of a purchase screen: a titled white rounded card holding a
 * single-line phone-number field, a contact-picker button and an optional error line. State is
 * hoisted. SectionSendTo takes the current number and the error flag from its caller and passes
 * them, with both callbacks, down to PhoneNumberInput, which uses ErrorText. The field never
 * stores text itself, so an edit appears only after the caller feeds the new value back as msisdn.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SectionTitleText
import net.solroza.airtelsc.utils.AppFonts

/**
 * Callers must keep msisdn in their own state and update it from onMsisdnChange, or typing has no
 * visible effect.
 */
@Composable
fun SectionSendTo(
    onMsisdnChange: (String) -> Unit,
    onFetchContactClick: () -> Unit,
    msisdn: String,
    isError: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionTitleText(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen._16dp)),
            title = stringResource(R.string.text_send_to),
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(16.dp),
        ) {
            Column {
                Text(
                    text = stringResource(R.string.mobile_number),
                    fontSize = 12.sp,
                    fontFamily = AppFonts.instance.fontFamily,
                    fontWeight = FontWeight(700),
                    color = colorResource(R.color._202939)
                )

                PhoneNumberInput(
                    phoneNumber = msisdn,
                    onPhoneNumberChange = onMsisdnChange,
                    onFetchContactClick = onFetchContactClick,
                    isError = isError
                )
            }
        }

    }
}

@Composable
fun PhoneNumberInput(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    onFetchContactClick: () -> Unit,
    isError: Boolean
) {
    // The shown text is always phoneNumber, so an edit that is rejected below leaves the old text
    // on screen.
    BasicTextField(
        value = phoneNumber,
        onValueChange = {
            // Input longer than 11 characters is ignored
            if (it.length <= 11) {
                onPhoneNumberChange(it)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(
            color = colorResource(R.color._202939),
            fontFamily = AppFonts.instance.fontFamily,
            fontSize = 14.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the text whatever width is left after the icon button is
                    // measured, so a long number never pushes the button off the row.
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        innerTextField()
                    }
                    // This only reports the tap. Picking a contact and filling in the number is
                    // left to the caller's callback.
                    IconButton(
                        onClick = { onFetchContactClick() },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_grey_contact_list),
                            contentDescription = "contact"
                        )
                    }
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.grey_400).copy(alpha = 0.5f)
                )

                // The message is fixed and the caller decides validity through isError. The line
                // sits under the divider inside the decoration, so it is part of the field's own
                // layout.
                if (isError) {
                    ErrorText(errorText = stringResource(R.string.please_enter_a_valid_airtel_number))
                }
            }
        })
}

@Composable
fun ErrorText(
    errorText: String?
) {
    // A null text renders nothing at all, so callers may pass an optional message directly.
    errorText?.let {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_alert_circle),
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = errorText,
                fontFamily = AppFonts.instance.fontFamily,
                color = colorResource(R.color.redlight),
                fontSize = 12.sp
            )
        }
    }
}
