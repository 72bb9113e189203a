/*
 * Draws a horizontally scrolling row of icon-and-label menu entries and reports which one the user
 * taps. TopMenuBar splits the icon/title pairs into two parallel lists and builds one MenuItem per
 * position. Each MenuItem picks its colors by checking whether its index equals selectedIndex.
 * Selection is not stored here: the caller holds selectedIndex and must pass the new value back
 * after onItemClick fires, or the highlight will not move.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isAppInDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.menuLabelStyle

@Composable
fun MenuItem(
    icon: Painter,
    title: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // One color is shared by the icon tint and the label
    val content = if (isSelected) colorResource(R.color.semiwhite) else {
        // Unselected items follow the app's dark-theme check, so the same entry shows white in
        // dark mode and black_bg in light mode.
        if (isAppInDarkTheme()) colorResource(R.color.white) else colorResource(R.color.black_bg)
    }

    Column(
        modifier = modifier.clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = icon,
            contentDescription = title,
            tint = content,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.menuLabelStyle,
            textAlign = TextAlign.Center,
            color = content
        )
    }
}

@Composable
fun TopMenuBar(
    modifier: Modifier = Modifier,
    iconToTitleList: List<Pair<Painter, String>> = listOf(
        painterResource(R.drawable.balance_line_top) to stringResource(R.string.balance),
        painterResource(R.drawable.ic_package_top_menu) to stringResource(R.string.package_txt),
        painterResource(R.drawable.ic_reward_top_menu) to stringResource(R.string.rewards),
        painterResource(R.drawable.ic_settings_top_menu) to stringResource(R.string.settings),
    ),
    paddingValues: PaddingValues = PaddingValues(start = 32.dp, end = 32.dp, bottom = 28.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    selectedIndex: Int = 0,
    onItemClick: (Int) -> Unit = {}
) {
    val icons = iconToTitleList.map { it.first }
    val titles = iconToTitleList.map { it.second }

    LazyRow(
        modifier = modifier,
        contentPadding = paddingValues,
        horizontalArrangement = horizontalArrangement
    ) {
        // Each index runs up to icons.size, and titles is the same length because both are mapped
        // from one list. For example, tapping the third default entry calls onItemClick(2).
        items(icons.size) { index ->
            MenuItem(
                icon = icons[index],
                title = titles[index],
                isSelected = selectedIndex == index,
                onClick = { onItemClick(index) }
            )
        }
    }
}
