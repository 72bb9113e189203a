/*
 * Draws an hours, minutes and seconds readout as three dark rounded boxes with white text,
 * separated by a dots image, in one horizontal row. The composable keeps no state and does no time
 * arithmetic. The caller recomputes the three strings and recomposes it for each tick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

/**
 * Shows the three strings as given with no formatting, so callers must pad them, e.g. "05" rather
 * than "5".
 */
@Composable
fun Timer(
    hour: String,
    minute: String,
    seconds: String,
) {
    // Centring vertically lines the dots image up with the middle of the 42 dp boxes, and the 8 dp
    // spacing applies between all five children.
    Row(
        modifier = Modifier.padding(horizontal = 11.5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is fixed at 40 by 42 dp and does not grow with its text. contentColor makes the
        // Text inside default to white without setting a colour itself.
        Surface(
            modifier = Modifier.size(40.dp, 42.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFF4B5565),
            contentColor = Color.White
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = hour)
            }
        }
        // The separator has a null content description, so accessibility services skip it and read
        // only the three values.
        Image(
            painterResource(R.drawable.ic_timer_till_expiry_dots),
            contentDescription = null
        )
        // This block copies the hour box's size, shape and colours, so a style change has to be
        // made in all three boxes.
        Surface(
            modifier = Modifier.size(40.dp, 42.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFF4B5565),
            contentColor = Color.White
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = minute)
            }
        }
        Image(
            painterResource(R.drawable.ic_timer_till_expiry_dots),
            contentDescription = null
        )
        Surface(
            modifier = Modifier.size(40.dp, 42.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFF4B5565),
            contentColor = Color.White
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = seconds)
            }
        }
    }
}
