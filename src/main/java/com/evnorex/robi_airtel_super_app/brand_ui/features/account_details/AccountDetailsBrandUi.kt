/*
 * Supplies the account details screen's fixed spacing, its theme-dependent colors and text style,
 * and a section divider drawn with those colors. Every color getter is composable, so it can only
 * be read during composition. Each one picks a value by calling isDarkTheme(). SectionDivider
 * reads separatorColor for each piece it draws.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.account_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

object AccountDetailsBrandUi {

    /**
     * Fixed 20dp spacing, exposed for callers and independent of the theme.
     */
    val spacing: Dp = 20.dp

    /**
     * Dark mode reads the gray900 resource; light mode returns a hard-coded color literal instead
     * of a resource, so changing the resource file leaves light mode unchanged.
     */
    val dividerColor: Color
        @Composable get() {
            val grayL900 = Color(0xFFEFF1FE)
            return if (isDarkTheme()) colorResource(R.color.gray900) else grayL900
        }

    /**
     * Light mode reads the gray400 resource and dark mode reads gray500.
     */
    val borderColor: Color
        @Composable get() {
            val grayL300 = colorResource(R.color.gray400)
            return if (isDarkTheme()) colorResource(R.color.gray500) else grayL300
        }

    val textStyle: androidx.compose.ui.text.TextStyle
        @Composable get() = MaterialTheme.typography.textSmMedium

    /**
     * Dark mode reads the gray50 resource and light mode reads gray500.
     */
    val separatorColor: Color
        @Composable get() {
            val gray500 = colorResource(R.color.gray500)
            return if (isDarkTheme()) colorResource(R.color.gray50) else gray500
        }

    /**
     * Both branches draw a full-width 10dp band filled with separatorColor. When compact is false,
     * a TopAppBarDivider in the same color is added above the band, so compact mode only drops
     * that thin line.
     */
    @Composable
    fun SectionDivider(compact: Boolean) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!compact) {
                TopAppBarDivider(color = separatorColor)
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .background(separatorColor, RectangleShape)
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .background(separatorColor, RectangleShape)
                )
            }
        }
    }
}
