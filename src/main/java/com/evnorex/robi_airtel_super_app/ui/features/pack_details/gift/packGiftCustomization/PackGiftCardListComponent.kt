/*
 * Renders the selectable list of gift card designs on the gift customization step.
 * packGiftCardList reads the card list and the selected index from PackageGiftUiState and shows
 * each card through PackGiftCard. It reports taps back as an index through onSelect. Selection
 * lives only in uiState.cardIndex, so a card looks selected only after the caller updates that
 * state. Cards of type "default" show a placeholder icon with a grey border, while the others show
 * their thumbnail.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCard
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Draws one 80dp card inside a 6dp margin with a border and an optional check badge. The outer Box
 * exists so the badge can overlay the card.
 */
@Composable
 fun PackGiftCard(
    card: PackageGiftCard,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box {
        // Only the exact string "default" counts. Any other type, including null, is treated as a
        // picture card.
        val isDefault = card.type == "default"

        Box(
            modifier = modifier
                .padding(6.dp)
                .border(
                    1.6.dp,
                    when {
                        // Selection is tested first, so a selected default card gets the green
                        // border instead of the grey one.
                        selected -> Color(0xFF3ccb7f)
                        // Unselected non-default cards use Color.Unspecified, so no visible border
                        // is drawn for them.
                        isDefault -> Color(0xFF697586)
                        else -> Color.Unspecified
                    },
                    RoundedCornerShape(if (isDefault) 12.dp else 10.dp)
                )
                .padding(
                    if (isDefault) {
                        0.dp
                    } else {
                        1.6.dp
                    }
                )
                .width(80.dp)
                .height(80.dp)
                .background(Color(0xffeef2f6), RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
        ) {
            if (isDefault) {

                Image(
                    painter = painterResource(R.drawable.no_image_placeholder),
                    contentDescription = "default",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center)
                )
            } else {

                // FillBounds stretches the thumbnail to the full square, ignoring its aspect
                // ratio.
                ToComposable(
                    images = card.thumbnail,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // Check badge in the top end corner of the card
        if (selected) {
            // Declared after the card, so it draws on top of it. TopEnd of the outer Box places it
            // over the card's 6dp margin corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(
                        colorResource(R.color.gift_avatar_background),
                        RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.check),
                    contentDescription = "check",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}

/**
 * Vertical list of cards. The chosen card is taken from uiState.cardIndex and taps are passed back
 * to onSelect.
 */
@Composable
 fun ColumnScope.packGiftCardList(
    uiState: PackageGiftUiState,
    onSelect: (Int) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Keyed on cardIndex, so every selection change scrolls the chosen card into view. It also
    // runs once on first composition.
    LaunchedEffect(uiState.cardIndex) {
        lazyListState.animateScrollToItem(uiState.cardIndex)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Null items are dropped before indexing, so indices count only the remaining cards. For
        // example, with [A, null, B], B has index 1, and tapping it calls onSelect(1). cardIndex
        // must use the same filtered numbering for the highlight and the scroll to match.
        itemsIndexed(uiState.cardResponse?.items.orEmpty().filterNotNull()) { index, card ->
            PackGiftCard(
                card = card,
                selected = index == uiState.cardIndex,
                onClick = { onSelect(index) }
            )
        }
    }
}
