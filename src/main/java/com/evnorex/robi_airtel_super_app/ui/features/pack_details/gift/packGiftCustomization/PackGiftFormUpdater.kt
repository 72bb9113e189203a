/*
 * Turns single field edits of a pack gift form into whole new states passed to onChange, and adds
 * the form's rows to a lazy list. Every handler copies the state given to the constructor, so the
 * owner must build a new updater from each new state. Reusing an old updater would drop the
 * earlier edits. main adds the content row, and cardList adds either loading placeholders or one
 * row per gift card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

class PackGiftFormUpdater(val onChange: (PackageGiftUiState) -> Unit, val state: PackageGiftUiState) {

    val onTitleChange: (String) -> Unit = { title ->
        onChange(state.copy(title = title))
    }

    /**
     * A message over 160 characters never reaches onChange, so the field keeps its last accepted
     * text. A 161st keystroke simply has no effect.
     */
    val onMessageChange: (String) -> Unit = { msg ->
        if (msg.length <= 160)
            onChange(state.copy(message = msg))
    }

    val onSenderChange: (String) -> Unit = { sender ->
        onChange(state.copy(sender = sender))
    }

    val onEnabledStateChange: (Boolean) -> Unit = { isEnabled ->
        onChange(
            state.copy(isEnabled = isEnabled)
        )
    }

    val onCardSelect: (Int) -> Unit = { index ->
        onChange(state.copy(cardIndex = index))
    }

    fun main(content: LazyListScope) {
        content.item {
            PackageGiftContentItemLambda(
                state = state,
                onChange = onChange,
            )
        }
    }

    fun cardList(content: LazyListScope) {
        val cardResponse = state.cardResponse
        if (cardResponse == null) {
            // Placeholders while the cards are not loaded yet
            content.items(3) {
                GiftCardPlaceholder()
            }
        } else {
            // A loaded response whose items is null shows no rows at all, not the placeholders.
            val cards = cardResponse.items ?: emptyList()
            content.itemsIndexed(
                items = cards,
                itemContent = PackGiftCardListItemLambda(
                    cardResponse = cards,
                    uiState = state,
                    onCardSelect = onCardSelect,
                ),
            )
        }
    }
}
