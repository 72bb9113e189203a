package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

object ContactItemUiKt {

    /**
     * Badge content with an AnimatedVisibilityScope receiver, so it can be passed directly as
     * AnimatedVisibility content.
     */
    val contactItemLambda:
            @Composable (AnimatedVisibilityScope.() -> Unit) = {

        val shape = CircleShape

        val background = when (isDarkTheme()) {
            // Both theme branches resolve to the same color resource, so the badge looks identical
            // in dark and light mode.
            true -> colorResource(R.color.light_foundationHint)
            false -> colorResource(R.color.light_foundationHint)
        }

        val borderColor = when (isDarkTheme()) {
            true -> colorResource(R.color.light_destructive)
            false -> colorResource(R.color.light_destructive)
        }

        val text = stringResource(R.string.information)

        val textColor = when (isDarkTheme()) {
            true -> colorResource(R.color.light_surface)
            false -> colorResource(R.color.light_surface)
        }

        Box(
            modifier = Modifier
                .background(background, shape)
                .border(1.dp, borderColor, shape)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // Background and border share one CircleShape so the outline follows the fill, and
            // padding comes last so the 8 by 2 dp gap sits inside the border.
            Text(
                text = text,
                color = textColor,
                style = MaterialTheme.typography.textXsMedium
            )
        }
    }
}
